/*
 * Placeholder row for view type 98 that inflates an empty layout and binds nothing.
 */
package app.practice.reply

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

/*
 * 空白占位题型，不展示任何内容。
 */
class EmptyReplyProvider : BaseReplyProvider() {
    override val itemViewType: Int
        get() = 98

    override val layoutId: Int
        get() = R.layout.practice_item_reply_empty

    override fun convert(helper: BaseViewHolder, item: PracticeReplyItem) {
        // 空布局不绑定任何内容。
    }
}
