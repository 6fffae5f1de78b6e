/*
 * Fills one answer row for a match question with both an image and audio. Setup runs once in init:
 * it writes a 1-based number, loads the item's image through the base class's loadImage, and shows
 * the chosen option's key. The row is never refreshed later.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean

/**
 * 搭配题扣题题选项UI(带图片的和音频的)
 */
class FatherMatchFootQuestionResultOptionItemImageAudioViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PractiseBean
) : BaseMatchOptionItemViewHolder() {

    init {
        setView()
    }



    private fun setView() {
        val model = item

        // practicalPosition is zero-based, so position 4 shows as "5.".
        holder.setText(R.id.tv_father_audio_image_number, "${model.practicalPosition + 1}.")

        // The image URL and target view go to the inherited loader unchanged, including a null
        // URL.
        loadImage(model.imageUrl, holder.getView(R.id.iv_option_pic_audio))


        // With no selected option, "" is written so the answer view never keeps earlier text.
        model.childSelectedParentStemPractiseOption?.let { selectedOption ->
            holder.setText(R.id.tv_father_image_audio_option_answer, selectedOption.optionKey)
        } ?: holder.setText(R.id.tv_father_image_audio_option_answer,"")

    }

}
