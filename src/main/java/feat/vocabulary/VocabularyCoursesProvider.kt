/*
 * Binds vocabulary course rows for a multi-type list adapter under view type 1009. convert fills
 * in the title, introduction and cover of VocabularyCourses items and ignores every other item
 * type. A debounced click on the card passes the view and its position to the callback given to
 * the constructor.
 */
package feat.vocabulary

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import image.ImageLoader
import vocabulary.VocabularyCourses

class VocabularyCoursesProvider(
    private val onItemCoursesClickListener: (view: View, position: Int) -> Unit
) : BaseItemProvider<Any>() {
    override val itemViewType: Int
        get() = 1009

    override val layoutId: Int
        get() = R.layout.item_vocabulary_courses


    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)

    }


    override fun convert(helper: BaseViewHolder, item: Any) {
        when (item) {
            is VocabularyCourses -> {
                val iv = helper.getView<ImageView>(R.id.vocabularyCourseIv)
                val tv = helper.getView<TextView>(R.id.vocabularyCourseTitleTv)
                val space = helper.getView<View>(R.id.vocabularyCourseSpace)
                val tvSub = helper.getView<TextView>(R.id.vocabularyCourseSubTv)

                // A missing courseModuleData or field becomes an empty string. The empty string
                // hides the matching view below instead of showing blank text.
                val itemTitle = item.courseModuleData?.title ?: ""
                val itemSub = item.courseModuleData?.introduce  ?: ""
                val itemCover = item.courseModuleData?.coverImg ?: ""

                tv.visibility = if (itemTitle.isNotEmpty()) View.VISIBLE else View.GONE
                tv.text = itemTitle

                // The spacer only separates two visible texts. For example, a title with no
                // introduction shows the title alone, and the spacer and subtitle are gone.
                space.visibility = if (itemTitle.isNotEmpty() && itemSub.isNotEmpty()) View.VISIBLE else View.GONE

                tvSub.visibility = if (itemSub.isNotEmpty()) View.VISIBLE else View.GONE
                tvSub.text = itemSub

                loadImage(itemCover, iv)


                // The position is read when the click happens, so it is the holder's current
                // layout position and not the one at bind time. The clicked view is asserted
                // non-null.
                helper.getView<CardView>(R.id.vocabularyCourseCv2).setDebouncingClick { onItemClick(helper, it) }
            }
        }
    }

    private fun loadImage(url: String?, imageView: ImageView) {
        imageView.let {
            ImageLoader.with(it.context)
                .placeholder(0)
                .error(0)
                .load(url)
                .scaleType(ScaleType.CENTER_CROP)
                .into(it)
        }
    }

    protected fun onItemClick(helper: BaseViewHolder, view: View?) {
        onItemCoursesClickListener(view!!, helper.layoutPosition)
    }


    companion object {
        private const val TAG = "VocabularyCoursesProvider"
    }
}
