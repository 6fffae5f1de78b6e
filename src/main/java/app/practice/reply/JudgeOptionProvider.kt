/*
 * Binds a two-option row for view type 71, colouring the cards and result icons for options 0 and
 * 1 through the OptionReplyProvider helpers.
 */
package app.practice.reply

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

class JudgeOptionProvider() : OptionReplyProvider() {
    override val itemViewType: Int
        get() = 71

    override val layoutId: Int
        get() = R.layout.practice_item_option_judge

    override fun convert(helper: BaseViewHolder, item: PracticeReplyItem) {
        bindCard(helper, item, R.id.judgeCardA, 0)
        bindCard(helper, item, R.id.judgeCardB, 1)
        bindResultIcon(helper, item, R.id.judgeResultA, 0)
        bindResultIcon(helper, item, R.id.judgeResultB, 1)
    }

}
