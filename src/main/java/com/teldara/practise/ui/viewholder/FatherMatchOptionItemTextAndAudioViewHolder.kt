/*
 * Binds one text-and-audio child option row under a parent matching question, all from setView in
 * init. It numbers the row and shows the correct-answer line only for the two look-and-answer
 * entry types read from the shared PracticeDataCollectionUtil instance. It renders the option text
 * left-aligned, toggles a translation line, and then styles the answer box. A picked option is
 * styled by isShowAnswer and correctness. An unpicked row is styled by whether its adapter
 * position equals selectPosition. Nothing is stored beyond the constructor values.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.strings.ResourceStrings

/**
 * 父下，针对于文字和音频 child option
 */
class FatherMatchOptionItemTextAndAudioViewHolder(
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
        // A positive specialSubQuestionIndex wins: 2 shows 2.. At 0, practicalPosition 6 shows 7..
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
            // The correct-answer line is hidden unless the entry business type is one of the two
            // look-and-answer types. Setting both branches keeps recycled rows right.
            holder.setGone(R.id.tv_answer_desc, true)
        } else {
            holder.setGone(R.id.tv_answer_desc, false)
            val answerStr = ResourceStrings.getString(R.string.practice_question_view_answers_correct)
            // Sends the localized label, the expected child option key and the description view to
            // the inherited setCorrectAnswer.
            setCorrectAnswer(answerStr, "${this.item.childCorrectAnswerOptionKey}", holder.getView<TextView>(R.id.tv_answer_desc))
        }
        // 文字颜色使用默认值
        PracticeCommonUtil.setCommChildOptionTextDisplay(
            item.contentText,
            item.wordExplain,
            holder.getView(R.id.stemTextContainer),
            canScroll = Gravity.LEFT, gravity = Gravity.LEFT
        )
        //翻译
        if (item.contentTextEn.isNullOrEmpty()) {
            // A null or empty contentTextEn hides the translation line. Otherwise it is shown with
            // that text.
            holder.setGone(R.id.tv_translate, true)
        } else {
            holder.setGone(R.id.tv_translate, false)
            holder.setText(R.id.tv_translate, item.contentTextEn)
        }

        //option 部分
        item.childSelectedParentStemPractiseOption?.let { selectedOption ->
            //至此选择标签值不为空
            holder.setText(R.id.tv_option_answer, selectedOption.optionKey)
            //预览判断状态
            if (isShowAnswer) {
                // With answers visible, a correct pick is green in text and box and a wrong one
                // red.
                if (selectedOption.isCorrect) {
                    holder.setTextColor(R.id.tv_option_answer, ColorUtils.getColor(R.color.color_19BE9D))
                    holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_green_round_8)
                } else {
                    holder.setTextColor(R.id.tv_option_answer, ColorUtils.getColor(R.color.color_FC5F5F))
                    holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_red_round_8)
                }

            } else {
                // With answers hidden, a picked key gets the white box and keeps its current text
                // color.
                holder.setBackgroundResource(R.id.fl_option_answer, R.drawable.bg_option_normal_white_round_8)
            }
        } ?: let {
            holder.setText(R.id.tv_option_answer, "")
            // No pick: the row whose bindingAdapterPosition equals selectPosition, for example row
            // 3 with selectPosition 3, gets the bordered transparent box. All other rows get the
            // grey one.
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
