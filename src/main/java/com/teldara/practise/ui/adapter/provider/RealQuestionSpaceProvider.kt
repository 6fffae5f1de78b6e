/*
 * Binds a spacer row whose height comes from the item.
 */
package com.teldara.practise.ui.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.ui.adapter.model.RealQuestionSpace

class RealQuestionSpaceProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int = 1006
    override val layoutId: Int = R.layout.practice_item_real_question_space

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is RealQuestionSpace) {
            val targetHeight = item.height
            // Layout params heights are in pixels; the height is set and a layout requested only
            // when it changes, so rebinding a row at its current height does not cause another
            // layout pass.
            if (targetHeight != helper.itemView.layoutParams.height) {
                helper.itemView.layoutParams.height = targetHeight
                helper.itemView.requestLayout()
            }
        }
    }
}
