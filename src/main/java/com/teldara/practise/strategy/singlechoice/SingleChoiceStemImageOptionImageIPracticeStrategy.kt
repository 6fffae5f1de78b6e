/*
 * Shows a single-choice question whose stem is an image and whose options are images, by giving
 * the base strategy two layout ids and building one view holder for each inflated area. The stem
 * holder gets only the question bean. The option holder also gets any earlier answer from the
 * config, and reports clicks and completion back through this strategy. Answer display and
 * teardown each run the parent step first, then reach the option holder.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionImageViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemImageViewHolder

/**
 * 试题类型 :单选
 * 题干样式 :图片
 * 选项样式 :图片
 */
class SingleChoiceStemImageOptionImageIPracticeStrategy : BaseSingleChoicePracticeStrategy() {

    /**
     * 选项
     */
    private var mSingleChoiceOptionImageViewHolder: CommonOptionImageViewHolder? = null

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
        // The field stays null until this runs, so later safe calls on it do nothing rather than
        // fail.
        mStemImageViewHolder = CommonStemImageViewHolder(mPractiseBean).also {
            it.crateView(view)
        }
    }

    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)
        // Runs after the parent step on the same view; when mConfigBean is null, null is passed as
        // the earlier answer.
        mSingleChoiceOptionImageViewHolder = CommonOptionImageViewHolder(
            mPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).also {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            it.setOptionsCompleteListener(this)
        }
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // The image holder is handed a new mutable copy of the answer ids, not the list
            // itself.
            mSingleChoiceOptionImageViewHolder?.showAnswer(true, it.toMutableList())
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // A null answerOptionIdList stays null through the safe call, so no copy is made.
        mSingleChoiceOptionImageViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList?.toMutableList()
        )
    }

    /**
     * 页面销毁 释放资源
     */
    override fun destroy() {
        super.destroy()
        // Either holder may still be null if its set method never ran; the safe calls skip it.
        mStemImageViewHolder?.destroy()
        mSingleChoiceOptionImageViewHolder?.destroy()
    }
}
