/*
 * Fills one long-text option row of a list item at construction time, switching between two
 * layouts inside the same holder. In answering mode, the answer layout is hidden and the option
 * key, word-explained content and selection highlight are drawn. In answer mode, the normal layout
 * is hidden, and the option is painted from answerOptionIdList and its own isSelect. A correct
 * option gets green with a selected icon, a wrongly chosen option gets red with an unselected
 * icon, and any other option gets white with no icon.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.util.PracticeCommonUtil
import org.apmem.tools.layouts.FlowLayout

class OptionLongTextViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PractiseOption,
    private var isShowAnswer: Boolean = false,
    private val answerOptionIdList: List<String>?
) {

    init {
        // Binding runs during construction, so each bind must create a new instance with the
        // current option.
        setView()
    }

    private fun setView() {
        if (isShowAnswer) { //展示答案
            // 显示答案
            holder.setGone(R.id.fl_option_text, true)
            holder.setGone(R.id.fl_option_answer_text, false)
            // 是否答对
            holder.setGone(R.id.iv_right_wrong, false)
            //设置选项
            holder.setText(R.id.tv_option_answer_number, item.optionKey)
            PracticeCommonUtil.setCommChildOptionTextDisplay(
                item.contentText,
                item.wordExplain,
                holder.getView<FlowLayout>(R.id.optionAnswerTextContainer),
                canScroll = Gravity.LEFT,
                gravity = Gravity.LEFT
            )
            //设置选项背景
            if (CollectionUtils.isNotEmpty(answerOptionIdList)) {
                // Membership is tested on item.id, not on optionKey. With answers ["b"] and this
                // option "c" selected by the user, the row turns red.
                if (answerOptionIdList!!.contains(item.id)) {
                    holder.getView<View>(R.id.fl_option_answer_text)
                        .setBackgroundResource(R.drawable.bg_option_answer_green_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = true
                } else {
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
            holder.setText(R.id.tv_option_number, item.optionKey)
            PracticeCommonUtil.setCommChildOptionTextDisplay(
                item.contentText,
                item.wordExplain,
                holder.getView<FlowLayout>(R.id.optionTextContainer),
                canScroll = Gravity.LEFT,
                gravity = Gravity.LEFT
            )
            // The selected state drives the row's highlight through isSelected on the outer
            // layout.
            holder.getView<LinearLayout>(R.id.fl_option_text).isSelected = item.isSelect
        }
    }
}
