/*
 * Binds one text-and-audio child option row on the parent question's result page, entirely from
 * setView during construction. It numbers the row, renders the option text into the audio text
 * container, shows or hides the translation line, and shows the key of the option the learner
 * picked.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.util.PracticeCommonUtil

/**
 * 父题结果页的文字音频子选项
 */
class FatherMatchFootQuestionResultOptionItemTextAudioViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PractiseBean
) : BaseMatchOptionItemViewHolder() {

    init {
        setView()
    }

    private fun setView() {
        val item = this.item
        // Position is zero-based, so practicalPosition 0 is shown as 1.
        holder.setText(R.id.tv_father_audio_text_number, "${item.practicalPosition + 1}.")
        PracticeCommonUtil.setCommChildOptionTextDisplay(
            item.contentText,
            item.wordExplain,
            holder.getView(R.id.audioTextContainer),
            R.color.white,
            3
        )
        if (item.contentTextEn.isNullOrEmpty()) {
            // Visibility is set in both branches because rows are reused, so a null or empty
            // translation must hide a line that an earlier item may have shown.
            holder.setGone(R.id.tv_audio_text_translate, true)
        } else {
            holder.setGone(R.id.tv_audio_text_translate, false)
            holder.setText(R.id.tv_audio_text_translate, item.contentTextEn)
        }

        item.childSelectedParentStemPractiseOption?.let {
            holder.setText(R.id.tv_father_text_audio_option_answer, it.optionKey)
        } ?: let {
            // Clearing the label keeps a reused row from showing an earlier item's key.
            holder.setText(R.id.tv_father_text_audio_option_answer, "")
        }
    }
}
