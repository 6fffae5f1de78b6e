/*
 * Shows a single-choice question with a text stem and audio options. The base strategy gets the
 * two layout ids, and each inflated view is filled by its own holder. The audio option holder
 * receives the question bean, any earlier answer from the config, the shared click listener, and
 * this strategy as completion listener. Showing answers, whether by viewing them or after a
 * result, calls the parent first and then marks the ids in the audio holder.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemTextViewHolder

/**
 * 试题类型 :单选
 * 题干样式 :文字
 * 选项样式 :音频
 */
class SingleChoiceStemTextOptionAudioIPracticeStrategy : BaseSingleChoicePracticeStrategy() {

    /**
     * 题干拼音
     */
    private var mStemTextViewHolder: CommonStemTextViewHolder? = null

    /**
     * 选项
     */
    private var mSingleChoiceOptionAudioViewHolder: CommonOptionAudioViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_text
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun setStemViewHolder(view: View) {
        // Only the question bean is passed; the stem holder takes no earlier answer.
        mStemTextViewHolder = CommonStemTextViewHolder(mPractiseBean).also {
            it.crateView(view)
        }
    }

    override fun setOptionsViewHolder(view: View) {
        // The parent step runs first on the same view, before the audio holder is built.
        super.setOptionsViewHolder(view)
        mSingleChoiceOptionAudioViewHolder = CommonOptionAudioViewHolder(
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
            // showAnswer gets true and the answer list unchanged.
            mSingleChoiceOptionAudioViewHolder?.showAnswer(true, it)
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // Runs after the parent has handled resultBean; a null id list is passed on as null.
        mSingleChoiceOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    /**
     * 页面销毁 释放资源
     */
    override fun destroy() {
        super.destroy()
        // The audio holder is released after the stem holder; either is skipped if null.
        mStemTextViewHolder?.destroy()
        mSingleChoiceOptionAudioViewHolder?.destroy()
    }
}
