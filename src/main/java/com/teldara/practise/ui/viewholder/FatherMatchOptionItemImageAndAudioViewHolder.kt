/*
 * Binds one image-and-audio child option row under a parent matching question, doing all work in
 * setView from init. After numbering the row and loading the option picture, it shows the
 * correct-answer line only for the two look-and-answer entry business types. Those types come from
 * the shared PracticeDataCollectionUtil instance. The answer box then takes one of five looks,
 * depending on whether an option is picked, whether answers are shown, the pick's correctness, and
 * whether this row is at selectPosition.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.strings.ResourceStrings

/**
 * 父下针对于图片加音频 child option
 */
class FatherMatchOptionItemImageAndAudioViewHolder(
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
        // A specialSubQuestionIndex above zero is shown as is. Otherwise the zero-based
        // practicalPosition is shifted: position 0 gives 1.
        val stemNumberStr = if (item.specialSubQuestionIndex > 0) {
            item.specialSubQuestionIndex
        } else {
            item.practicalPosition + 1
        }
        holder.setText(R.id.tv_stem_number, "${stemNumberStr}.")
        // The image URL and the option picture view go to the inherited loadImage before any
        // answer styling.
        loadImage(item.imageUrl, holder.getView<ImageView>(R.id.iv_option_pic))
        //设置答案解析模块
        if (!(PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                    || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)
        ) {
            holder.setGone(R.id.tv_answer_desc, true)
        } else {
            holder.setGone(R.id.tv_answer_desc, false)
            val answerStr = ResourceStrings.getString(R.string.practice_question_view_answers_correct)
            // The localized label, the expected key and the description view are passed to the
            // inherited setCorrectAnswer.
            setCorrectAnswer(answerStr, "${this.item.childCorrectAnswerOptionKey}", holder.getView<TextView>(R.id.tv_answer_desc))
        }
        item.childSelectedParentStemPractiseOption?.let { selectedOption ->
            holder.setText(R.id.tv_option_answer, selectedOption.optionKey)
            //至此选择标签值不为空
            if (isShowAnswer) {
                //展示答案
                if (selectedOption.isCorrect) {
                    // Correct picks are green in text and background and wrong picks red. The
                    // key's text color is set only in these two cases.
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
            // Compares selectPosition with this row's binding adapter position. The match gets the
            // transparent bordered box, and any other unanswered row gets grey.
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
