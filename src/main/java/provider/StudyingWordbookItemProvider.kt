/*
 * Binds a wordbook being studied for view type 2. It fills in the book name, a count line such as
 * the progress label followed by ':30/120', a rounded percentage on the progress bar and the cover
 * image. Nothing is bound when the item has no wordbook.
 */
package provider

import kotlin.math.roundToInt
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.wordbook.my.MyWordbookItem
import image.ImageLoader

/**
 * Item provider for displaying wordbooks being studied
 */
class StudyingWordbookItemProvider : BaseItemProvider<MyWordbookItem>() {

    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.wordbook_my_item_wordbook_studying

    override fun convert(helper: BaseViewHolder, item: MyWordbookItem) {
        item.wordbook?.let { wordbook ->
            helper.setText(R.id.tv_book_name, wordbook.bookName)
                .setText(
                    R.id.tv_study_progress,
                    String.format(
                        R.string.wordbook_study_progress.getStringResource() + ":%d/%d",
                        wordbook.studiedWordCount,
                        wordbook.wordCount
                    )
                )

            val progressIndicator = helper.getView<LinearProgressIndicator>(R.id.lpi_progress)
            val imageView = helper.getView<ShapeableImageView>(R.id.iv_book)

            // Set progress
            val progress =
                wordbook.studiedWordCount.toFloat() * 100 / wordbook.wordCount.toFloat()
            // 30 of 120 words gives 25.0 and so 25; 0 of 0 gives NaN, which roundToInt would throw
            // on, so 0 is shown instead.
            progressIndicator.setProgress(if (progress.isNaN()) 0 else progress.roundToInt())

            // Load book cover image
            ImageLoader.with(context)
                .load(wordbook.picUrl)
                .placeholder(R.drawable.wordbook_ic_book_cover)
                .error(R.drawable.wordbook_ic_book_cover)
                .into(imageView)
        }
    }
}
