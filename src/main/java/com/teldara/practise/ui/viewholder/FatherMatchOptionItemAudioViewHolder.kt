/*
 * Binds one audio child option row under a parent matching question, all in setView at
 * construction. It numbers the row and shows the correct-answer line only when the practice was
 * entered through one of the two look-and-answer business types. That type is read from the shared
 * PracticeDataCollectionUtil instance. The answer box is styled from three inputs: whether an
 * option is picked, whether answers are shown, and whether this row sits at selectPosition.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.strings.ResourceStrings

/**
 * 父下针对于音频 child option
 */
class FatherMatchOptionItemAudioViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PractiseBean,
    private val selectPosition: Int,
    private val listSize: Int,
    private val isShowAnswer: Boolean
) : BaseMatchOptionItemViewHolder() {

    init {
        setView()
    }

    private fun setView() {
        val item = this.item
        // A positive specialSubQuestionIndex overrides list order. Index 5 shows 5., while index 0
        // with practicalPosition 2 shows 3.
        val stemNumberStr = if (item.specialSubQuestionIndex > 0) {
            item.specialSubQuestionIndex
        } else {
            item.practicalPosition + 1
        }
        holder.setText(R.id.tv_stem_number, "${stemNumberStr}.")
        //设置答案解析模块
        if (!(PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                    || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)
        ) {
            holder.setGone(R.id.tv_answer_desc, true)
        } else {
            holder.setGone(R.id.tv_answer_desc, false)
            val answerStr = ResourceStrings.getString(R.string.practice_question_view_answers_correct)
            // Hands the localized label, the expected child option key and the description view to
            // the inherited setCorrectAnswer.
            setCorrectAnswer(answerStr, "${this.item.childCorrectAnswerOptionKey}", holder.getView<TextView>(R.id.tv_answer_desc))
        }
        item.childSelectedParentStemPractiseOption?.let { selectedOption ->
            holder.setText(R.id.tv_option_answer, selectedOption.optionKey)
            //至此选择标签值不为空
            if (isShowAnswer) {
                // With answers shown, a correct pick gets green text and a green box and a wrong
                // pick gets red. Without answers, the picked key sits on a white box.
                if (selectedOption.isCorrect) {
                    holder.setTextColor(R.id.tv_option_answer, ColorUtils.getColor(R.color.color_19BE9D))
                    holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_green_round_8)
                } else {
                    holder.setTextColor(R.id.tv_option_answer, ColorUtils.getColor(R.color.color_FC5F5F))
                    holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_red_round_8)
                }
            } else {
                holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_white_round_8)
            }
        } ?: let {
            holder.setText(R.id.tv_option_answer, "")
            // Nothing picked: the row whose bindingAdapterPosition equals selectPosition gets the
            // bordered transparent box, for example selectPosition 2 on row 2. Every other row is
            // grey.
            when (selectPosition) {
                holder.bindingAdapterPosition -> {
                    //选中状态
                    holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_transparent_border_round_8)
                }
                else -> {
                    holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_grey_round_8)
                }
            }

        }

    }

}
