/*
 * Runs a single-choice question that shows an image stem over a list of audio options. The image
 * stem holder is only created and bound to its view; unlike the audio-stem variants it gets no
 * stem click listener and plays nothing on its own. The audio option holder carries the option
 * clicks, the completion callback and the answer display, and destroy releases both holders.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemImageViewHolder

class SingleChoiceStemImageOptionAudioIPracticeStrategy: BaseSingleChoicePracticeStrategy() {
    private var mSingleChoiceOptionAudioViewHolder: CommonOptionAudioViewHolder? = null
    private var mStemImageViewHolder: CommonStemImageViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_image
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun setOptionsViewHolder(
        view: View
    ) {
        super.setOptionsViewHolder(view)
        // The option holder captures mPractiseBean and the user's answer info from mConfigBean
        // when built; a null mConfigBean yields null answer info.
        mSingleChoiceOptionAudioViewHolder = CommonOptionAudioViewHolder(
            mPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mSingleChoiceOptionAudioViewHolder?.apply {
            crateView(view)
            setOptionsClickListener( mOptionsClickListener)
            setOptionsCompleteListener( this@SingleChoiceStemImageOptionAudioIPracticeStrategy)
        }
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = CommonStemImageViewHolder(mPractiseBean)
        mStemImageViewHolder?.apply {
            crateView(view)
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mSingleChoiceOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers { mSingleChoiceOptionAudioViewHolder?.showAnswer(true, it) }
    }

    override fun destroy() {
        super.destroy()
        // Each holder is destroyed only if it was created.
        mStemImageViewHolder?.destroy()
        mSingleChoiceOptionAudioViewHolder?.destroy()
    }

}
