/*
 * Fills one option row of a question list, laying long option text out in a flow layout in one of
 * two modes chosen by isShowAnswer. All binding runs from the constructor, so each instance draws
 * its row once and does not see later changes to the option. In answer mode the row shows the
 * answer layout and a right/wrong icon, coloured from answerOptionIdList and the user's pick.
 * Otherwise it shows the plain layout, with its selected state following the option.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionItemOptionViewHolder

import org.apmem.tools.layouts.FlowLayout

/**
 *描述：公共选项填充布局（Flow布局，适合文字很长的场景）
 */
class CommonLongOptionTextViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PractiseOption,
    //是否显示答案
    private var isShowAnswer: Boolean = false,
    //答案ID列表
    private val answerOptionIdList: MutableList<String>?,
) : BaseBasicsQuestionItemOptionViewHolder() {

    /**
     * setView runs during construction, so holder and item must already be bound to the row when
     * the instance is created.
     */
    init {
        setView()
    }

    private fun setView() {
        val option = item
        if (isShowAnswer) {
            // Each branch sets both layouts' visibility explicitly, so the row never shows the
            // other mode's layout from an earlier bind.
            holder.setGone(R.id.fl_option_text, true)
            holder.setGone(R.id.fl_option_answer_text, false)
            holder.setGone(R.id.iv_right_wrong, false)

            holder.setText(R.id.tv_option_answer_number, option.optionKey)
            // Minimum height of 48 passed through SizeUtils.dp2px keeps short options at a fixed tappable
            // height.
            holder.getView<LinearLayout>(R.id.fl_option_answer_text)
                .setMinimumHeight(SizeUtils.dp2px(48f))

            setLongOptionTextDisplay(
                option.contentText,
                option.wordExplain,
                option.isDisplayPinyin(),
                holder.getView<FlowLayout>(R.id.optionAnswerTextContainer),
                pinyinTextSize = 12f,
                chineseTextSize = 16f,
                lineSpacingExtra = 1f
            )

            // Colouring is applied only when CollectionUtils.isNotEmpty accepts the answer list, which makes the
            // non-null assertion below depend on that check.
            if (CollectionUtils.isNotEmpty(answerOptionIdList)) {
                // There are three outcomes here. A correct option turns green with the icon
                // selected, a wrong pick turns red with the icon unselected, and an option that is
                // neither correct nor picked turns white with the icon hidden. For example, with
                // answer ids [b] and the user's pick a, option a is red, b is green and c is
                // white.
                if (item.id in answerOptionIdList!!) {
                    holder.getView<View>(R.id.fl_option_answer_text)
                        .setBackgroundResource(R.drawable.bg_option_answer_green_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).setSelected(true)
                } else {
                    if (item.isSelect) {
                        holder.getView<View>(R.id.fl_option_answer_text)
                            .setBackgroundResource(R.drawable.bg_option_answer_red_round_12)
                        holder.getView<ImageView>(R.id.iv_right_wrong).setSelected(false)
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

            holder.setText(R.id.tv_option_number, option.optionKey)
            holder.getView<LinearLayout>(R.id.fl_option_text).setMinimumHeight(SizeUtils.dp2px(48f))

            setLongOptionTextDisplay(
                option.contentText,
                option.wordExplain,
                option.isDisplayPinyin(),
                holder.getView<FlowLayout>(R.id.optionTextContainer),
                pinyinTextSize = 12f,
                chineseTextSize = 16f,
                lineSpacingExtra = 1f
            )

            // The selected state follows the user's pick, and no correctness colouring is applied
            // in this mode.
            holder.getView<LinearLayout>(R.id.fl_option_text).isSelected = item.isSelect
        }
    }
}
