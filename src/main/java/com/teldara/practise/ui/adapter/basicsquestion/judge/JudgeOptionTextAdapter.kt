/*
 * Shows true/false options in a single layout with two frames. While answering, a selectable text
 * frame is shown; once showAnswer has turned answer mode on, a coloured answer frame with a
 * right/wrong icon takes its place. The mode and the list of correct option ids are stored here
 * and read by convert on each bind.
 */
package com.teldara.practise.ui.adapter.basicsquestion.judge

import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import android.view.View

/**
 * Des :对错适配器
 */
class JudgeOptionTextAdapter : BaseQuickAdapter<PractiseOption, BaseViewHolder>(R.layout.item_judge_options) {
    private var isShowAnswer: Boolean = false
    private var answerOptionIdList: List<String>? = null

    init {
        addChildClickViewIds(R.id.fl_option_text)
    }

    fun showAnswer(rightAnswer: Boolean, optionIds: List<String>?, haveToNotify: Boolean = true) {
        isShowAnswer = rightAnswer
        answerOptionIdList = optionIds
        if (haveToNotify) {
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: PractiseOption) {
        if (isShowAnswer) {
            // Answer mode swaps the frames and shows the icon again first, since a recycled row
            // may have hidden it in an earlier bind.
            holder.setGone(R.id.fl_option_text, true)
            holder.setGone(R.id.fl_option_answer_text,false)
            holder.setGone(R.id.iv_right_wrong,false)

            holder.setText(R.id.tvOptionAnswer, item.contentText)

            // Colours rows only when correct ids exist. An id in the list gives green with the
            // icon selected, a selected wrong option gives red, and any other option gives white
            // with no icon; for example, ids [A] with item B selected gives red.
            if(ObjectUtils.isNotEmpty(answerOptionIdList)) {
                if (answerOptionIdList!!.contains(item.id)) {
                    holder.getView<View>(R.id.fl_option_answer_text)
                        .setBackgroundResource(R.drawable.bg_option_answer_green_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = true
                } else if (item.isSelect) {
                    holder.getView<View>(R.id.fl_option_answer_text)
                        .setBackgroundResource(R.drawable.bg_option_answer_red_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = false
                } else {
                    holder.getView<View>(R.id.fl_option_answer_text)
                        .setBackgroundResource(R.drawable.bg_option_answer_white_round_12)
                    holder.setGone(R.id.iv_right_wrong,true)
                }
            }
        } else {
            holder.setGone(R.id.fl_option_answer_text,true)
            holder.setGone(R.id.fl_option_text,false)
            holder.setText(R.id.tvOption, item.contentText)
            // The item's selection state drives the frame's look while answering.
            holder.getView<FrameLayout>(R.id.fl_option_text).isSelected = item.isSelect
        }
    }

}
