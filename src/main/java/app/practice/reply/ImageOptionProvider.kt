/*
 * Binds the four image options: the cards use the result-mask colouring (isResult true), each
 * image view loads the URL at the same position in imageUrls, and each result icon is updated.
 */
package app.practice.reply

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

/*
 * 图片选项题，A–D 各选项显示一张图片。
 */
abstract class ImageOptionProvider : OptionReplyProvider() {
    override fun convert(helper: BaseViewHolder, item: PracticeReplyItem) {
        bindCard(helper, item, R.id.imageCardA, 0, true)
        bindCard(helper, item, R.id.imageCardB, 1, true)
        bindCard(helper, item, R.id.imageCardC, 2, true)
        bindCard(helper, item, R.id.imageCardD, 3, true)
        // getOrNull turns a list shorter than four into empty-string URLs for the missing options
        // instead of throwing.
        bindOptionImage(
            helper, R.id.imageOptionA,
            item.imageUrls.getOrNull(0) ?: ""
        )
        bindOptionImage(
            helper, R.id.imageOptionB,
            item.imageUrls.getOrNull(1) ?: ""
        )
        bindOptionImage(
            helper, R.id.imageOptionC,
            item.imageUrls.getOrNull(2) ?: ""
        )
        bindOptionImage(
            helper, R.id.imageOptionD,
            item.imageUrls.getOrNull(3) ?: ""
        )
        bindResultIcon(helper, item, R.id.imageResultA, 0)
        bindResultIcon(helper, item, R.id.imageResultB, 1)
        bindResultIcon(helper, item, R.id.imageResultC, 2)
        bindResultIcon(helper, item, R.id.imageResultD, 3)
    }
}
