/*
 * Shows a single-choice question with an audio-only stem and audio options, reusing the shared
 * audio view holders. Each holder is created in its set...ViewHolder override from the current
 * mPractiseBean, bound to its view and wired to the base class listeners. Submitted results and
 * answer review are shown only on the option holder. destroy runs the base cleanup, then releases
 * the stem holder before the option holder.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioViewHolder

class SingleChoiceStemAudioOptionAudioIPracticeStrategy : BaseSingleChoicePracticeStrategy() {
    private var mSingleChoiceOptionAudioViewHolder: CommonOptionAudioViewHolder? = null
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
        // When mConfigBean is null, the option holder receives null answer info.
        mSingleChoiceOptionAudioViewHolder = CommonOptionAudioViewHolder(
            mPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mSingleChoiceOptionAudioViewHolder?.apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            setOptionsCompleteListener(this@SingleChoiceStemAudioOptionAudioIPracticeStrategy)
        }
    }

    override fun setStemViewHolder(
        view: View
    ) {
        mStemAudioViewHolder = CommonStemAudioViewHolder(mPractiseBean)
        mStemAudioViewHolder?.apply {
            crateView(view)
            setStemClickListener(mStemClickListener)
            // Playback starts right after binding, with no user tap needed.
            stemAutoPlayAudio()
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mSingleChoiceOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers{ mSingleChoiceOptionAudioViewHolder?.showAnswer(true, it) }
    }

    override fun destroy() {
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mSingleChoiceOptionAudioViewHolder?.destroy()
    }
}
