/*
 * Shows the text options of a child question and switches each row between a selection view and an
 * answer-review view. showAnswer stores the mode flag and the correct option ids that convert
 * reads on each bind, and redraws the list unless refreshAll is false. Both modes render
 * contentText and wordExplain through PracticeCommonUtil.setCommChildOptionTextDisplay,
 * left-aligned, into the container of whichever view is visible.
 */
package com.teldara.practise.ui.adapter.childquestion

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.util.PracticeCommonUtil

/**
 * @Description:子题选项组文字选项适配器
 */
class ChildOptionTextAdapter() :
    BaseQuickAdapter<PractiseOption, BaseViewHolder>(R.layout.item_child_options_text) {
    init {
        addChildClickViewIds(R.id.fl_option_text)
    }

    private var answerOptionIdList: List<String>? = null
    private var isShowAnswer: Boolean = false

    /**
     * 显示答案
     * @param isShowAnswer  是否显示答案
     * @param answerOptionIdList 答案idList
     * @param refreshAll 是否刷新整个列表
     */
    fun showAnswer(
        isShowAnswer: Boolean,
        answerOptionIdList: List<String>?,
        refreshAll: Boolean = true
    ) {
        this.isShowAnswer = isShowAnswer
        this.answerOptionIdList = answerOptionIdList
        // With refreshAll false, the new state applies only to rows bound later.
        if (refreshAll) {
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: PractiseOption) {
        if (isShowAnswer) {
            holder.setText(R.id.tv_option_answer_number, item.optionKey)
            holder.setGone(R.id.fl_option_text, true)
            holder.setGone(R.id.fl_option_answer_text, false)
            // The icon is re-shown on each bind because the last case below hides it and recycled
            // rows keep that state.
            holder.setGone(R.id.iv_right_wrong, false)
            PracticeCommonUtil.setCommChildOptionTextDisplay(item.contentText,item.wordExplain,
                holder.getView(R.id.optionAnswerTextContainer), gravity = Gravity.LEFT)
            // A correct id wins over selection, so a picked correct option is green. A picked
            // wrong option is red with the icon unselected, and any other option gets a white
            // frame with no icon. A null or empty answer list sets none of these.
            if (CollectionUtils.isNotEmpty(answerOptionIdList)) {
                if (answerOptionIdList!!.contains(item.id)) {
                    holder.getView<View>(R.id.fl_option_answer_text).setBackgroundResource(R.drawable.bg_option_answer_green_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = true
                } else if (item.isSelect) {
                    holder.getView<View>(R.id.fl_option_answer_text).setBackgroundResource(R.drawable.bg_option_answer_red_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = false
                } else {
                    holder.getView<View>(R.id.fl_option_answer_text).setBackgroundResource(R.drawable.bg_option_answer_white_round_12)
                    holder.setGone(R.id.iv_right_wrong, true)
                }
            }
        } else {
            // Selection mode hides the answer frame, so only fl_option_text is shown, with its
            // selected state following item.isSelect.
            holder.setText(R.id.tv_option_number, item.optionKey)
            holder.setGone(R.id.fl_option_answer_text, true)
            holder.setGone(R.id.fl_option_text, false)

             PracticeCommonUtil.setCommChildOptionTextDisplay(item.contentText,item.wordExplain,
                holder.getView(R.id.optionTextContainer), gravity = Gravity.LEFT)
            holder.getView<LinearLayout>(R.id.fl_option_text).isSelected = item.isSelect //设置背景选择器
        }
    }
}
