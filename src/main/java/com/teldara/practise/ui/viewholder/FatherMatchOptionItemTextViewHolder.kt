/*
 * Builds one child row of a matching question inside a list item as soon as it is constructed,
 * because init calls setView directly. The row shows a number, the stem text and an optional
 * translation. In look-and-answer modes it also shows the correct answer. The answer slot is then
 * styled from the option chosen for this child: green or red when answers are shown, white when
 * they are not. When nothing is chosen, the slot is empty and marked only if this row is the
 * current selectPosition.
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
import org.apmem.tools.layouts.FlowLayout

class FatherMatchOptionItemTextViewHolder(
    private val mContext: Context, private val holder: BaseViewHolder,
    private val item: PractiseBean, private val selectPosition: Int, private val listSize: Int,
    private val isShowAnswer: Boolean
) :
    BaseMatchOptionItemViewHolder() {

    init {
        // All binding happens here. The holder must already be attached to an adapter item before
        // construction, since bindingAdapterPosition is read during setView.
        setView()
    }

    private fun setView() {
        // A positive specialSubQuestionIndex is shown as is. Otherwise the zero-based
        // practicalPosition is shifted to start at one, so practicalPosition 2 is labelled "3.".
        val position: Int = if (item.specialSubQuestionIndex > 0) {
            item.specialSubQuestionIndex
        } else {
            item.practicalPosition + 1
        }
        holder.setText(R.id.tv_stem_number, position.toString() + ".")

        // 主句文本
        PracticeCommonUtil.setCommChildOptionTextDisplay(
            item.contentText,
            item.wordExplain,
            holder.getView<FlowLayout>(R.id.stemTextContainer),
            canScroll = Gravity.LEFT,
            gravity = Gravity.LEFT
        )

        // 翻译
        if (item.contentTextEn.isNullOrEmpty()) {
            // A null or empty English text hides the translation view. Both branches set
            // visibility explicitly, so a recycled row never keeps the previous item's state.
            holder.setGone(R.id.tv_translate, true)
        } else {
            holder.setGone(R.id.tv_translate, false)
            holder.setText(R.id.tv_translate, item.contentTextEn)
        }
        // The correct-answer line appears only in the two view-answer business types. Every other
        // type hides it, so normal practice does not reveal the key.
        if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
            || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER) {
            holder.setGone(R.id.tv_answer_desc, false)

            val correctPractiseOption = ResourceStrings.getString(R.string.practice_question_view_answers_correct)

           // The correct key is drawn through the base class's setCorrectAnswer, prefixed by the
           // localized "correct answer" label.
           setCorrectAnswer(correctPractiseOption, item.childCorrectAnswerOptionKey.toString(), holder.getView<TextView>(R.id.tv_answer_desc))
        } else {
            holder.setGone(R.id.tv_answer_desc, true)
        }

        // The lambda parameter shadows item. Inside this block, item is the selected option, not
        // the PractiseBean.
        item.childSelectedParentStemPractiseOption?.let { item ->
            holder.setText(R.id.tv_option_answer, item.optionKey)
            // When answers are hidden, the chosen key is still shown but on a white background.
            // The text colour is left as it is.
            if (isShowAnswer) {
                // isCorrect on the selected option decides between the green and red styling.
                if (item.isCorrect) {
                    holder.setTextColor(
                        R.id.tv_option_answer,
                        ColorUtils.getColor(R.color.color_19BE9D)
                    )
                    holder.setBackgroundResource(
                        R.id.fl_option_answer,
                        R.drawable.bg_option_normal_green_round_8
                    )
                } else {
                    holder.setTextColor(
                        R.id.tv_option_answer,
                        ColorUtils.getColor(R.color.color_FC5F5F)
                    )
                    holder.setBackgroundResource(
                        R.id.fl_option_answer,
                        R.drawable.bg_option_normal_red_round_8
                    )
                }
            } else {
                holder.setBackgroundResource(
                    R.id.fl_option_answer,
                    R.drawable.bg_option_normal_white_round_8
                )
            }
        } ?: apply {
            // The fallback handles a child with no chosen option: the key text is cleared so no
            // stale letter remains.
            holder.setText(R.id.tv_option_answer, "")
            // Only the row whose adapter position equals selectPosition gets the bordered
            // background, marking it as the slot the next pick will fill. Every other empty slot
            // is grey.
            if (selectPosition == holder.bindingAdapterPosition) {
                holder.setBackgroundResource(
                    R.id.fl_option_answer,
                    R.drawable.bg_option_transparent_border_round_8
                )
            } else {
                holder.setBackgroundResource(
                    R.id.fl_option_answer,
                    R.drawable.bg_option_normal_grey_round_8
                )
            }
        }
    }
}
