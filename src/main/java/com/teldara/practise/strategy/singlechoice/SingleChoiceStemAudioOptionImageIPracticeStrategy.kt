/*
 * Handles a single-choice question that plays an audio stem and lets the learner pick among image
 * options. The stem and option holders are made in their set...ViewHolder overrides, joined to the
 * base class listeners, and torn down in destroy. Unlike the text and audio variants, answer ids
 * are handed to the image holder as a mutable list.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionImageViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioViewHolder

class SingleChoiceStemAudioOptionImageIPracticeStrategy : BaseSingleChoicePracticeStrategy() {
    private var mSingleChoiceOptionImageViewHolder: CommonOptionImageViewHolder? = null
    private var mStemAudioViewHolder: CommonStemAudioViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_audio
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun setOptionsViewHolder(
        view: View,
    ) {
        super.setOptionsViewHolder(view)
        mSingleChoiceOptionImageViewHolder = CommonOptionImageViewHolder(
            mPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mSingleChoiceOptionImageViewHolder?.apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            setOptionsCompleteListener(this@SingleChoiceStemAudioOptionImageIPracticeStrategy)
        }
    }

    override fun setStemViewHolder(
        view: View
    ) {
        mStemAudioViewHolder = CommonStemAudioViewHolder(mPractiseBean)
        mStemAudioViewHolder?.apply {
            crateView(view)
            setStemClickListener(mStemClickListener)
            stemAutoPlayAudio()
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // toMutableList copies the ids into a new list, so for ids [2, 5] the holder gets its own
        // [2, 5]; a null id list stays null through ?. and is passed on as null.
        mSingleChoiceOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList?.toMutableList())
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The ids from handleViewAnswers are copied the same way before reaching the image holder.
        handleViewAnswers{ mSingleChoiceOptionImageViewHolder?.showAnswer(true, it.toMutableList()) }
    }

    override fun destroy() {
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mSingleChoiceOptionImageViewHolder?.destroy()
    }



}
