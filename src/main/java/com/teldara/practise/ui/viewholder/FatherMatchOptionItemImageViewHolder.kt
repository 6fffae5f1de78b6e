/*
 * Binds one image child option row under a parent matching question, entirely through setView
 * during construction. The row gets a number and a picture. It shows a correct-answer line only
 * when the entry business type held by the shared PracticeDataCollectionUtil instance is one of
 * the two look-and-answer types. Finally it styles the answer box. A picked option is shown green,
 * red or white depending on isShowAnswer and correctness, while an unpicked row is bordered at
 * selectPosition and grey elsewhere.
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
 * 父下针对于图片 child option
 */
class FatherMatchOptionItemImageViewHolder(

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
        // specialSubQuestionIndex 4 displays 4.. With specialSubQuestionIndex 0 and
        // practicalPosition 0 the row displays 1..
        val stemNumberStr = if (item.specialSubQuestionIndex > 0) {
            item.specialSubQuestionIndex
        } else {
            item.practicalPosition + 1
        }
        holder.setText(R.id.tv_stem_number, "${stemNumberStr}.")
        // The inherited loadImage receives the option's image URL and picture view.
        loadImage(item.imageUrl, holder.getView(R.id.iv_option_pic))

        //设置答案解析模块
        if (!(PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                    || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)
        ) {
            // Outside the two look-and-answer entry types the answer line is hidden. Both branches
            // set visibility so reused rows stay consistent.
            holder.setGone(R.id.tv_answer_desc, true)
        } else {
            holder.setGone(R.id.tv_answer_desc, false)
            val answerStr = ResourceStrings.getString(R.string.practice_question_view_answers_correct)
            setCorrectAnswer(answerStr, "${this.item.childCorrectAnswerOptionKey}", holder.getView<TextView>(R.id.tv_answer_desc))
        }

        item.childSelectedParentStemPractiseOption?.let { selectedOption ->
            //至此选择标签值不为空
            holder.setText(R.id.tv_option_answer, selectedOption.optionKey)
            //预览判断状态
            if (isShowAnswer) {
                // Answers shown: correct turns text and box green, incorrect turns them red.
                if (selectedOption.isCorrect) {
                    holder.setTextColor(R.id.tv_option_answer, ColorUtils.getColor(R.color.color_19BE9D))
                    holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_green_round_8)
                } else {
                    holder.setTextColor(R.id.tv_option_answer, ColorUtils.getColor(R.color.color_FC5F5F))
                    holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_red_round_8)
                }

            } else {
                // Answers hidden: only the white background is set, and the text color is left as
                // it is.
                holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_white_round_8)
            }
        } ?: let {
            holder.setText(R.id.tv_option_answer, "")
            // Unanswered rows: selectPosition equal to this holder's bindingAdapterPosition, for
            // example both 1, gets the transparent bordered box, otherwise grey.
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
