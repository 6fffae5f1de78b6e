/*
 * Binds the paraphrase row, showing the English explanation text and an optional image, both read
 * from the item's explanation; items of other types are left untouched.
 */
package feat.vocabulary

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import image.ImageLoader
import vocabulary.VocabularyParaphrase

/**
 ** Description：推导词义提供者
 */
class VocabularyParaphraseProvider : BaseItemProvider<Any>() {

    companion object {
        const val TAG = "VocabularyParaphraseProvider"
    }

    override val layoutId: Int = R.layout.item_vocabulary_paraphrase
    override val itemViewType: Int = 1004

    override fun convert(helper: BaseViewHolder, item: Any) {
        val holder: BaseViewHolder = helper
        val obj: Any = item
        if (obj is VocabularyParaphrase) {
            val paraphraseContentTv = holder.getView<TextView>(R.id.paraphraseContentTv)
            // A missing explanation sets empty text rather than leaving a recycled row's old
            // value.
            paraphraseContentTv.text = obj.explanation?.explanationEn ?: ""

            val paraphraseIv = holder.getView<ImageView>(R.id.paraphraseIv)
            val explanationUrl = obj.explanation?.explanationUrl ?: ""
            // Visibility follows the URL: a null or empty URL hides the image view, and any other
            // value shows it while loadImage fills it.
            paraphraseIv.visibility = if (explanationUrl.isEmpty()) View.GONE else View.VISIBLE
            loadImage(explanationUrl, paraphraseIv)
        }
    }

    /**
     * Loads url into the view with center crop; the parameter named errorView is the target image
     * view itself.
     */
    private fun loadImage(url: String, errorView: ImageView) {
        ImageLoader.with(errorView.context)
            .placeholder(0)
            .error(0)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(errorView)
    }
}
