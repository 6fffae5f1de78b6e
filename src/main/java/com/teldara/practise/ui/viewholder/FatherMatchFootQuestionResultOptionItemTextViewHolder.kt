/*
 * Binds one text child option row on the parent question's result page as soon as it is built.
 * setView, called from init, sets a one-based number, renders the option text into the stem text
 * container, and shows the key of the picked option.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.util.PracticeCommonUtil

/**
 * 父题结果页的文字子选项
 */
class FatherMatchFootQuestionResultOptionItemTextViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PractiseBean

) : BaseMatchOptionItemViewHolder() {

    init {
        setView()
    }

    private fun setView() {
        val item = this.item
        holder.setText(R.id.tv_father_text_number, "${item.practicalPosition + 1}.")
        PracticeCommonUtil.setCommChildOptionTextDisplay(
            item.contentText,
            item.wordExplain,
            holder.getView(R.id.stemTextContainer),
            R.color.white,
            3,
            3
        )
        item.childSelectedParentStemPractiseOption?.let {
            holder.setText(R.id.tv_father_text_option_answer, it.optionKey)
        } ?: let {
            // With no option picked the label is set empty, so a reused row drops its previous
            // key.
            holder.setText(R.id.tv_father_text_option_answer, "")
        }
    }
}
