/*
 * Shows match-question options in three layouts, not matched, matched and answer display, chosen
 * per item from its matchOptionItemStateType. The same state picks both the layout in the delegate
 * and the view holder class in convert. Changing an item's state and notifying the adapter
 * therefore redraws that row in the new form. Left, right and matched areas are registered for
 * child clicks.
 */
package com.teldara.practise.ui.adapter.basicsquestion.match

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeMatchOptionBean
import com.teldara.practise.enums.MatchOptionItemStateType
import com.teldara.practise.inter.IPracticeAudioPlayListener
import com.teldara.practise.ui.viewholder.basicsquestion.match.MatchOptionItemDisplayAnswersViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.match.MatchOptionItemMatchedViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.match.MatchOptionItemNotMatchedViewHolder

class MatchOptionAdapter() : BaseDelegateMultiAdapter<PracticeMatchOptionBean, BaseViewHolder>() {
    /**
     * Null until setPracticeAudioPlayListener is called.
     */
    private var mPracticeAudioPlayListener: IPracticeAudioPlayListener? = null
    init {
        addChildClickViewIds( R.id.ll_option_left, R.id.ll_option_right,R.id.ll_option_matched)
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<PracticeMatchOptionBean>() {
            override fun getItemType(data: List<PracticeMatchOptionBean>, position: Int): Int {
                // Only the matched and display-answer states get their own type; any other state,
                // null included, falls to not matched.
                return when(data[position].matchOptionItemStateType){
                    MatchOptionItemStateType.STATE_OPTION_MATCHED->{
                        MatchOptionItemStateType.STATE_OPTION_MATCHED.getKey()
                    }
                    MatchOptionItemStateType.STATE_OPTION_DISPLAY_ANSWER->{
                        MatchOptionItemStateType.STATE_OPTION_DISPLAY_ANSWER.getKey()
                    }
                    else ->{
                        MatchOptionItemStateType.STATE_OPTION_NOT_MATCHED.getKey()
                    }
                }

            }
        })

        // Each key gets a layout here, so the delegate must only return these three keys.
        getMultiTypeDelegate()?.let {
            it.addItemType(MatchOptionItemStateType.STATE_OPTION_NOT_MATCHED.getKey(), R.layout.item_match_options_not_matched)
            it.addItemType(MatchOptionItemStateType.STATE_OPTION_MATCHED.getKey(), R.layout.item_match_options_matched)
            it.addItemType(MatchOptionItemStateType.STATE_OPTION_DISPLAY_ANSWER.getKey(), R.layout.item_match_options_display_answers)
        }
    }

    fun setPracticeAudioPlayListener(practiceAudioPlayListener: IPracticeAudioPlayListener){
        mPracticeAudioPlayListener = practiceAudioPlayListener
    }

    override fun convert(holder: BaseViewHolder, item: PracticeMatchOptionBean) {
        // Branches on the view type the delegate gave this row, not on the item's current state.
        // The two agree as long as the row was rebound after the state changed, and every holder
        // gets the list size.
        when(holder.itemViewType){
            MatchOptionItemStateType.STATE_OPTION_MATCHED.getKey()->{
                MatchOptionItemMatchedViewHolder(context, holder, item, data.size)
            }
            MatchOptionItemStateType.STATE_OPTION_DISPLAY_ANSWER.getKey()->{
                MatchOptionItemDisplayAnswersViewHolder(context, holder, item, data.size)
            }
            else ->{
                MatchOptionItemNotMatchedViewHolder(context, holder, item, data.size)
            }
        }
    }
}
