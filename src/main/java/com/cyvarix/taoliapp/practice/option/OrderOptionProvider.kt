/*
 * Binds the order option item by filling a FlowLayout with practice cards, which replaces the slot
 * binding inherited from AudioOptionProvider.
 */
package com.cyvarix.taoliapp.practice.option

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.practice.widget.addPracticeCard
import org.apmem.tools.layouts.FlowLayout

class OrderOptionProvider : AudioOptionProvider() {

    override val itemViewType: Int
        get() = PRACTICE_OPTION_ORDER
    override val layoutId: Int
        get() = R.layout.practice_item_option_order

    override fun convert(helper: BaseViewHolder, item: PracticeOptionWrapper) {
        helper.getViewOrNull<FlowLayout>(R.id.orderOptionContainer)?.run {
            // Clearing first matters because a recycled holder keeps the cards from its earlier
            // bind; without it, cards would pile up.
            removeAllViews()
            // Fills the container with five fixed sample cards
            for (i in 1..5) {
                addPracticeCard(this@OrderOptionProvider.context, "tàocān\n套餐", "tàocān\n套餐")
            }
        }
    }
}
