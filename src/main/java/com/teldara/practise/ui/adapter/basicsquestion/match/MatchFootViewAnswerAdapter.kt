/*
 * Lists match-question options in one view-answer layout. Each bind builds a view holder class
 * from the item and the current item count, and taps on the left and right option areas reach
 * child click listeners.
 */
package com.teldara.practise.ui.adapter.basicsquestion.match

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeMatchOptionBean
import com.teldara.practise.ui.viewholder.basicsquestion.match.MatchFootViewAnswerItemViewHolder

class MatchFootViewAnswerAdapter : BaseQuickAdapter<PracticeMatchOptionBean, BaseViewHolder>(R.layout.item_match_foot_viewanswer) {
    init {
        addChildClickViewIds( R.id.ll_option_left, R.id.ll_option_right)
    }

    override fun convert(holder: BaseViewHolder, item: PracticeMatchOptionBean) {
        MatchFootViewAnswerItemViewHolder(context, holder, item, data.size)
    }
}
