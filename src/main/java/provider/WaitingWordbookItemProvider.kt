/*
 * Binds a waiting wordbook for view type 3 with the same name and studied/total count line as the
 * studying row, but without a progress bar. Besides the text, only the cover image is loaded. An
 * item without a wordbook leaves the row's views as they are.
 */
package provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.wordbook.my.MyWordbookItem
import image.ImageLoader

/**
 * Item provider for displaying waiting wordbooks
 */
class WaitingWordbookItemProvider : BaseItemProvider<MyWordbookItem>() {

    override val itemViewType: Int = 3

    override val layoutId: Int = R.layout.wordbook_my_item_wordbook_waiting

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

            val imageView = helper.getView<ShapeableImageView>(R.id.iv_book)

            // Load book cover image
            ImageLoader.with(context)
                .load(wordbook.picUrl)
                .placeholder(R.drawable.wordbook_ic_book_cover)
                .error(R.drawable.wordbook_ic_book_cover)
                .into(imageView)
        }
    }
}
