/*
 * Binds the row that shows a video thumbnail for a vocabulary explanation and reports taps on it.
 * convert only loads the image, using the bundled default background when the item has no
 * thumbnail URL. Click handling is attached once per holder in onViewHolderCreated and reads the
 * holder's current layout position on each tap, so recycled holders report the row they now show.
 */
package feat.vocabulary

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import image.ImageLoader
import vocabulary.VocabularyExplain

/**
 ** Description：推导词义提供者
 */
class VocabularyExplainProvider(
    val onItemExplainClickListener: (View, Int) -> Unit
) : BaseItemProvider<Any>() {

    companion object {
        const val TAG = "VocabularyExplainProvider"
    }

    override val layoutId: Int = R.layout.item_vocabulary_explain
    override val itemViewType: Int = 1007

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is VocabularyExplain) {
            val thumbImage = item.videoImage
            val explainIv = helper.getView<ImageView>(R.id.explainIv)
            // A null or empty thumbnail falls back to the bundled default video background,
            // center-cropped like the remote image.
            if (thumbImage.isNullOrEmpty()) {
                ImageLoader.with(explainIv.context)
                    .placeholder(0)
                    .error(0)
                    .load(R.mipmap.word_default_video_bg)
                    .scaleType(ScaleType.CENTER_CROP)
                    .into(explainIv)
            } else {
                ImageLoader.with(explainIv.context)
                    .placeholder(0)
                    .error(0)
                    .load(thumbImage)
                    .scaleType(ScaleType.CENTER_CROP)
                    .into(explainIv)
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        super.onViewHolderCreated(viewHolder, position)
        val explainIv = viewHolder.getView<View>(R.id.explainIv)
        val explainPlayTv = viewHolder.getView<TextView>(R.id.explainPlayTv)
        // The image and the play label both invoke the same callback, so either tap is handled the
        // same way.
        explainIv.setDebouncingClick {
            onItemExplainClickListener(it, viewHolder.layoutPosition)
        }

        explainPlayTv.setDebouncingClick {
            onItemExplainClickListener(it, viewHolder.layoutPosition)
        }
    }
}
