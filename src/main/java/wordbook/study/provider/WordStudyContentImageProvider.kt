/*
 * Shows a picture row: for PictureItem items it loads item.url into siv_pic through ImageLoader
 * with the provider's context, and other items are ignored.
 */
package wordbook.study.provider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import eh.PictureItem
import image.ImageLoader

class WordStudyContentImageProvider: BaseItemProvider<Any>() {

    companion object {
        const val TAG = "WordStudyContentImageProvider"
    }

    /**
     * View type 1002, distinct from the other providers' types, routes picture rows here.
     */
    private val viewType = 1002

    override val layoutId = R.layout.item_word_study_content_image

    override fun convert(helper: BaseViewHolder, item: Any) {

        if (item is PictureItem){
            val picture = helper.getView<ImageView>(R.id.siv_pic)
            ImageLoader.with(context)
                .load(item.url)
                .into(picture)
        }

    }

    override val itemViewType: Int
        get() = viewType

}
