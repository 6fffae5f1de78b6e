/*
 * Shows text answer options in a long or short layout per item. Each row's drawing is handed to
 * OptionLongTextViewHolder or OptionShortTextViewHolder, along with the answer mode and the
 * correct option ids stored by showAnswer. TypeDelegate picks the type from each option's
 * optionStyle, and init maps each type key to its layout. Taps on fl_option_text are reported as
 * child clicks.
 */
package com.teldara.practise.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.enums.PracticeOptionStyleType
import com.teldara.practise.ui.viewholder.OptionLongTextViewHolder
import com.teldara.practise.ui.viewholder.OptionShortTextViewHolder

class OptionTextAdapter : BaseDelegateMultiAdapter<PractiseOption, BaseViewHolder>() {

    private var isShowAnswer = false
    private var answerOptionIdList: List<String>? = null

    init {
        // 添加点击事件
        addChildClickViewIds(R.id.fl_option_text)
        setMultiTypeDelegate(TypeDelegate())
        getMultiTypeDelegate()?.apply {
            addItemType(PracticeOptionStyleType.TYPE_LONG.getKey(), R.layout.item_options_long_text)
            addItemType(PracticeOptionStyleType.TYPE_SHORT.getKey(), R.layout.item_options_text)
        }
    }

    fun showAnswer(
        isShowAnswer: Boolean,
        answerOptionIdList: List<String>?,
        isNotify: Boolean = true
    ) {
        this.isShowAnswer = isShowAnswer
        this.answerOptionIdList = answerOptionIdList
        // When isNotify is true, every row is rebound. With false, the new state takes effect only
        // on the next bind.
        if (isNotify) notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PractiseOption) {
        // The view type decides which helper binds the row, and any type other than the long key
        // is bound as short.
        if (holder.itemViewType == PracticeOptionStyleType.TYPE_LONG.getKey()) {
            OptionLongTextViewHolder(
                context,
                holder,
                item,
                isShowAnswer,
                answerOptionIdList
            )
        } else {
            OptionShortTextViewHolder(
                context,
                holder,
                item,
                isShowAnswer,
                answerOptionIdList
            )
        }
    }

    private class TypeDelegate : BaseMultiTypeDelegate<PractiseOption>() {
        override fun getItemType(data: List<PractiseOption>, position: Int): Int {
            // A null optionStyle counts as 0, and any value other than the long type falls back to
            // the short type.
            return if ((data[position].optionStyle
                    ?: 0) == PracticeOptionStyleType.TYPE_LONG.type
            ) PracticeOptionStyleType.TYPE_LONG.type else PracticeOptionStyleType.TYPE_SHORT.type
        }
    }
}
