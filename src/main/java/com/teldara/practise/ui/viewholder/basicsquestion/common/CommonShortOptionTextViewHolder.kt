/*
 * Binds one option row of the adapter when the object is constructed, switching between the plain
 * option frame and the answer frame. In answer mode, the answer frame's background and the
 * right/wrong icon show whether the option's id is in the answer id list and whether the user
 * selected it. In both modes, the text is drawn into a FlowLayout through the inherited
 * setOptionTextDisplay, with a minimum height of 48dp for English content and 64dp otherwise.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionItemOptionViewHolder
import org.apmem.tools.layouts.FlowLayout

/**
 * 描述：普通题型 - 显示答案时候的 短文选项文本 ViewHolder
 */
class CommonShortOptionTextViewHolder(// 回显 当前套题 标准答案
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PractiseOption,
    private var isShowAnswer: Boolean = false,
    private val answerOptionIdList: List<String>?,
    private var isOptionContentTextEnglish: Boolean = false
) : BaseBasicsQuestionItemOptionViewHolder() {


    /**
     * The binding happens only here; nothing else in the class re-applies it later.
     */
    init {
        setView(isShowAnswer)
    }

    /**
     * 根据是否显示答案、是否英文内容，设置选项布局
     */
    private fun setView(isShow: Boolean) {
        if (isShow) {
            // 显示答案布局
            holder.setGone(R.id.fl_option_text, true)
            holder.setGone(R.id.fl_option_answer_text, false)
            holder.setGone(R.id.iv_right_wrong, false)

            // The English and non-English branches differ only in minimum height; the text
            // arguments are the same.
            holder.getView<View>(R.id.fl_option_answer_text).apply {
                if (isOptionContentTextEnglish) {
                    minimumHeight = SizeUtils.dp2px(48.0f)
                    setOptionTextDisplay(
                        text = item.contentText,
                        list = item.wordExplain,
                        useWordExplain = item.isDisplayPinyin(),
                        flowLayout = holder.getView<FlowLayout>(R.id.optionAnswerTextContainer),
                        chineseTextSize = 12f
                    )
                } else {
                    minimumHeight = SizeUtils.dp2px(64.0f)
                    setOptionTextDisplay(
                        text = item.contentText,
                        list = item.wordExplain,
                        useWordExplain = item.isDisplayPinyin(),
                        flowLayout = holder.getView<FlowLayout>(R.id.optionAnswerTextContainer),
                        chineseTextSize = 12f
                    )
                }
            }

            // 图片按钮 选中、未选中
            if (CollectionUtils.isNotEmpty(answerOptionIdList)) {
                // The non-null assertion relies on CollectionUtils.isNotEmpty having passed just above; items are
                // compared by id, not by optionKey.
                val b = answerOptionIdList!!.contains(item.id)
                // There are three outcomes: a correct option gets a green background and a
                // selected icon; a wrong option the user picked gets a red background and an
                // unselected icon; any other option gets a white background and no icon.
                if (b) {
                    holder.getView<View>(R.id.fl_option_answer_text)
                        .setBackgroundResource(R.drawable.bg_option_answer_green_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = true
                } else {
                    // When answerOptionIdList is null or empty, none of this colouring runs, so
                    // the answer frame and icon keep whatever state the view already had.
                    if (item.isSelect) {
                        holder.getView<View>(R.id.fl_option_answer_text)
                            .setBackgroundResource(R.drawable.bg_option_answer_red_round_12)
                        holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = false
                    } else {
                        holder.getView<View>(R.id.fl_option_answer_text)
                            .setBackgroundResource(R.drawable.bg_option_answer_white_round_12)
                        // Hiding the icon means an unpicked wrong option shows no mark at all.
                        holder.setGone(R.id.iv_right_wrong, true)
                    }
                }
            }

        } else {
            // 普通布局
            holder.setGone(R.id.fl_option_answer_text, true)
            // The answer frame is hidden first, so only the plain option frame is visible in this
            // mode.
            holder.setGone(R.id.fl_option_text, false)
            holder.getView<FrameLayout>(R.id.fl_option_text).apply {
                if (isOptionContentTextEnglish) {
                    minimumHeight = SizeUtils.dp2px(48.0f)
                    setOptionTextDisplay(
                        text = item.contentText,
                        list = item.wordExplain,
                        useWordExplain = item.isDisplayPinyin(),
                        flowLayout = holder.getView<FlowLayout>(R.id.optionTextContainer),
                        chineseTextSize = 12f
                    )
                } else {
                    minimumHeight = SizeUtils.dp2px(64.0f)
                    setOptionTextDisplay(
                        text = item.contentText,
                        list = item.wordExplain,
                        useWordExplain = item.isDisplayPinyin(),
                        flowLayout = holder.getView<FlowLayout>(R.id.optionTextContainer),
                        chineseTextSize = 12f
                    )
                }
            }

            // The frame's selected state follows item.isSelect, so a re-bind after a tap shows the
            // new choice.
            holder.getView<FrameLayout>(R.id.fl_option_text).isSelected = item.isSelect
        }
    }


}
