/*
 * Fills one answer row for an image match question once, in init. It writes a 1-based number,
 * passes imageUrl to the inherited loadImage, and shows the key of the option the child selected,
 * or an empty string. Nothing re-renders the row after construction.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean

/**
 * 搭配题选项UI(带图片)
 */
class FatherMatchFootQuestionResultOptionItemImageViewHolder(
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
        holder.setText(R.id.tv_father_image_number, "${model.practicalPosition + 1}.")

        // The image URL and view go to the base class's loader as given.
        loadImage(model.imageUrl, holder.getView(R.id.iv_option_pic))

        // With no selected option, "" is written so the answer view never keeps earlier text.
        model.childSelectedParentStemPractiseOption?.let { selectedOption ->
            holder.setText(R.id.tv_father_image_option_answer, selectedOption.optionKey)
        } ?: holder.setText(R.id.tv_father_image_option_answer,"")


    }

}
