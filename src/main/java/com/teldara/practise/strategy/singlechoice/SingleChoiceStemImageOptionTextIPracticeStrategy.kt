/*
 * Shows a single-choice question with an image stem and text options, pairing a layout id with
 * each of two view holders. The option holder is built from the question bean and any earlier
 * answer in the config. It routes clicks through the shared listener and completion back to this
 * strategy. Unlike the image-option variants, answer ids reach the text holder as they are,
 * without copying.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemImageViewHolder

/**
 * 试题类型 :单选
 * 题干样式 :图片
 * 选项样式 :文字
 */
class SingleChoiceStemImageOptionTextIPracticeStrategy : BaseSingleChoicePracticeStrategy() {

    /**
     * 选项
     */
    private var mOptionListTextViewHolder: CommonOptionTextViewHolder? = null

    /**
     * 题干图片
     */
    private var mStemImageViewHolder: CommonStemImageViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_image
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = CommonStemImageViewHolder(mPractiseBean).also {
            it.crateView(view)
        }
    }

    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)
        mOptionListTextViewHolder = CommonOptionTextViewHolder(
            mPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).also {
            // The click and completion listeners are attached only after crateView has built the
            // views.
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            it.setOptionsCompleteListener(this)
        }
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // it is the answer list supplied by handleViewAnswers, passed straight through.
            mOptionListTextViewHolder?.showAnswer(true, it)
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // A null answerOptionIdList is passed on as null, and nothing is shown if the option
        // holder was never created.
        mOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    /**
     * 页面销毁 释放资源
     */
    override fun destroy() {
        super.destroy()
        mStemImageViewHolder?.destroy()
        // Destroys the stem holder before the option holder, each only if it was created.
        mOptionListTextViewHolder?.destroy()
    }
}
