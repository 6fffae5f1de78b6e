/*
 * Shows a single-choice question with a text stem and text options, and adapts the layout to the
 * question's optionStyle. When optionStyle matches TYPE_LONG, the stem holder is set to long-text
 * display and the footer button gets a 10dp top margin. The option holder takes the question bean
 * and any earlier answer from the config, and answer ids reach it unchanged.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.PracticeOptionStyleType
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemTextViewHolder

/**
 * 试题类型 :单选
 * 题干样式 :文字
 * 选项样式 :文字
 */
class SingleChoiceStemTextOptionTextIPracticeStrategy : BaseSingleChoicePracticeStrategy() {

    /**
     * Stays null if mPractiseBean was null when the stem was set, because the holder is built only
     * inside that null check.
     */
    private var mStemTextViewHolder: CommonStemTextViewHolder? = null

    /**
     * 选项
     */
    private var mOptionTextViewHolder: CommonOptionTextViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_text
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun setFootViewHolder(view: View) {
        // Runs after the parent step. If mPractiseBean is null no margin is set here; otherwise a
        // null optionStyle is compared as 0.
        super.setFootViewHolder(view)
        // 长文本选项时按钮上边距较小
        mPractiseBean?.let { practiseBean ->
            when (practiseBean.optionStyle ?: 0) {
                PracticeOptionStyleType.TYPE_LONG.type -> {
                    // dp2px converts 10dp to pixels for the screen density before the margin is
                    // applied.
                    mFootButtonViewHolder?.setBtnMarginTop(com.blankj.utilcode.util.SizeUtils.dp2px(10f))
                }
                else -> {
                    // Every style other than TYPE_LONG, a null one read as 0 included, gets 48dp.
                    mFootButtonViewHolder?.setBtnMarginTop(com.blankj.utilcode.util.SizeUtils.dp2px(48f))
                }
            }
        }
    }

    override fun setStemViewHolder(view: View) {
        // The same optionStyle test as the footer decides the long-text flag, so stem and button
        // spacing always agree.
        mPractiseBean?.let { practiseBean ->
            mStemTextViewHolder = CommonStemTextViewHolder(mPractiseBean).also {
                // The flag is set before crateView is called, so the holder already holds it when
                // it builds the view.
                it.setIsLongTextDisplay(
                    when (practiseBean.optionStyle ?: 0) {
                        PracticeOptionStyleType.TYPE_LONG.type -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                )
                it.crateView(view)
            }
        }
    }

    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)
        mOptionTextViewHolder = CommonOptionTextViewHolder(
            mPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).also {
            // Listeners are attached only after crateView has built the option views.
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            it.setOptionsCompleteListener(this)
        }
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // The list from handleViewAnswers goes to the text holder as it is.
            mOptionTextViewHolder?.showAnswer(true, it)
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // A null answerOptionIdList is passed on as null.
        mOptionTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    /**
     * 页面销毁 释放资源
     */
    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
        // Both holders are null-checked; the stem holder is null whenever mPractiseBean was null
        // at setup.
        mOptionTextViewHolder?.destroy()
    }


}
