/*
 * Lists match-question options in a single result layout. Each row is handed to a view holder
 * class along with the current item count, and the left and right option areas are registered for
 * child clicks.
 */
package com.teldara.practise.ui.adapter.basicsquestion.match

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeMatchOptionBean
import com.teldara.practise.ui.viewholder.basicsquestion.match.MatchFootQuestionResultItemViewHolder

class MatchFootQuestionResultAdapter : BaseQuickAdapter<PracticeMatchOptionBean, BaseViewHolder>(R.layout.item_match_foot_display_answers) {
    init {
        addChildClickViewIds( R.id.ll_option_left, R.id.ll_option_right)
    }

    override fun convert(holder: BaseViewHolder, item: PracticeMatchOptionBean) {
        MatchFootQuestionResultItemViewHolder(context, holder, item, data.size)
    }
}
