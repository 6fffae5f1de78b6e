/*
 * Fills one answer row for an audio match question as soon as it is built. The row gets a 1-based
 * number and the key of the option the child picked for the parent stem. Setup runs once in init,
 * and nothing updates the row afterwards.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean

/**
 * 搭配题扣题选项UI(带音频的)
 */
class FatherMatchFootQuestionResultOptionItemAudioViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PractiseBean
) : BaseMatchOptionItemViewHolder() {

    init {
        setView()
    }

    private fun setView() {
        val model = item
        // practicalPosition is zero-based, so 0 shows as "1.".
        holder.setText(R.id.tv_father_audio_number, "${model.practicalPosition + 1}.")

        // With no selected option, "" is written so the answer view never keeps earlier text.
        model.childSelectedParentStemPractiseOption?.let { selectedOption ->
            holder.setText(R.id.tv_father_audio_option_answer, selectedOption.optionKey)
        } ?: holder.setText(R.id.tv_father_audio_option_answer,"")
    }

}
