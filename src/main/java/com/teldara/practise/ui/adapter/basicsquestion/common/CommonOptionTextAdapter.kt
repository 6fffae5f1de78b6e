/*
 * Binds text options of a question into one of two row layouts, chosen per item from its
 * optionStyle, and hands each row to a long or short view holder class that does the drawing.
 * Answer display state is held here and set through showAnswer. Convert reads that state on every
 * bind, so a change only shows once rows are rebound.
 */
package com.teldara.practise.ui.adapter.basicsquestion.common

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.enums.PracticeOptionStyleType
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonLongOptionTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonShortOptionTextViewHolder

/**
 * Des :选项为文字的适配器
 */
class CommonOptionTextAdapter : BaseDelegateMultiAdapter<PractiseOption, BaseViewHolder>() {
    /**
     * Passed only to the short-option holder; the long layout does not receive it.
     */
    private var isOptionContentTextEnglish = false
    private var isShowAnswer: Boolean = false
    private var answerOptionIdList: List<String>? = null

    init {
        // Registers the option frame for child clicks, so the click listener set on this adapter
        // receives taps on it.
        addChildClickViewIds(R.id.fl_option_text)
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<PractiseOption>() {
            override fun getItemType(data: List<PractiseOption>, position: Int): Int {
                // A missing optionStyle counts as 0; any value other than the long type, such as
                // 0, falls to the short layout.
                val optionStyleType = data[position].optionStyle ?: 0
                return if (optionStyleType == PracticeOptionStyleType.TYPE_LONG.type) {
                    PracticeOptionStyleType.TYPE_LONG.type
                } else {
                    PracticeOptionStyleType.TYPE_SHORT.type
                }
            }
        })
        getMultiTypeDelegate()?.let {
            it.addItemType(PracticeOptionStyleType.TYPE_LONG.getKey(), R.layout.item_single_choice_long_options_text)
            it.addItemType(PracticeOptionStyleType.TYPE_SHORT.getKey(), R.layout.item_single_choice_short_options_text)
        }
    }

    fun setIsOptionContentTextEnglish(isEnglish : Boolean){
        isOptionContentTextEnglish = isEnglish
    }

    /**
     * Stores whether answers are shown and which option ids are correct. With haveToNotify false
     * the caller must refresh the list itself, or rows keep their old look until they are rebound.
     */
    fun showAnswer(rightAnswer: Boolean, optionIds: List<String>?, haveToNotify: Boolean = true) {
        isShowAnswer = rightAnswer
        answerOptionIdList = optionIds
        if (haveToNotify) {
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: PractiseOption) {
        if (holder.itemViewType == PracticeOptionStyleType.TYPE_LONG.getKey()) {
            // The long holder gets its own mutable copy of the id list, or null when none is set.
            CommonLongOptionTextViewHolder(context, holder, item, isShowAnswer, answerOptionIdList?.toMutableList())
        } else {
            CommonShortOptionTextViewHolder(context, holder, item, isShowAnswer, answerOptionIdList, isOptionContentTextEnglish)
        }
    }


}
