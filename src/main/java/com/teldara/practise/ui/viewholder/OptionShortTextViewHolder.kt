/*
 * Does the same per-row binding as the long-text holder, but for short-text options. It uses the
 * short-option text renderer, shows no separate option-number label and uses a FrameLayout row. In
 * answer mode the row is green with a selected icon when its id is among the answer ids, red with
 * an unselected icon when the user picked it wrongly, and white without an icon otherwise. In
 * answering mode the highlight comes only from isSelect.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.util.PracticeCommonUtil
import org.apmem.tools.layouts.FlowLayout

class OptionShortTextViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PractiseOption,
    private var isShowAnswer: Boolean = false,
    private val answerOptionIdList: List<String>?
) {

    init {
        // setView runs at construction, so each instance reflects the option and answer state
        // passed at that moment.
        setView()
    }

    private fun setView() {
        if (isShowAnswer) { //展示答案
            // 显示答案
            holder.setGone(R.id.fl_option_text, true)
            holder.setGone(R.id.fl_option_answer_text, false)
            // 是否答对
            holder.setGone(R.id.iv_right_wrong, false)
            // The short-text renderer is used here, with no gravity or scroll arguments, unlike
            // the long-text holder.
            PracticeCommonUtil.setCommShortOptionTextDisplay(
                item.contentText,
                item.wordExplain,
                holder.getView<FlowLayout>(R.id.optionAnswerTextContainer)
            )
            //设置选项背景
            if (CollectionUtils.isNotEmpty(answerOptionIdList)) {
                if (answerOptionIdList!!.contains(item.id)) {
                    holder.getView<View>(R.id.fl_option_answer_text)
                        .setBackgroundResource(R.drawable.bg_option_answer_green_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = true
                } else {
                    // When the option is not an answer, isSelect distinguishes a wrong pick (red)
                    // from an untouched option (white, icon hidden).
                    if (item.isSelect) {
                        holder.getView<View>(R.id.fl_option_answer_text)
                            .setBackgroundResource(R.drawable.bg_option_answer_red_round_12)
                        holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = false
                    } else {
                        holder.getView<View>(R.id.fl_option_answer_text)
                            .setBackgroundResource(R.drawable.bg_option_answer_white_round_12)
                        holder.setGone(R.id.iv_right_wrong, true)
                    }
                }
            }
        } else {
            holder.setGone(R.id.fl_option_answer_text, true)
            holder.setGone(R.id.fl_option_text, false)

            //设置选项
            PracticeCommonUtil.setCommShortOptionTextDisplay(
                item.contentText,
                item.wordExplain,
                holder.getView<FlowLayout>(R.id.optionTextContainer)
            )
            // Selection is shown through isSelected on the FrameLayout, whose background is
            // expected to react to that state.
            holder.getView<FrameLayout>(R.id.fl_option_text).isSelected = item.isSelect
        }
    }
}
