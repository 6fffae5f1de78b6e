/*
 * Presents a single-choice question with an audio stem and a list of text options.
 * setStemViewHolder and setOptionsViewHolder each build one shared holder on the view passed in,
 * attach the base class listeners and keep it in a field. showAnswerAndTip and viewAnswers only
 * forward answer option ids to the text option holder, and destroy frees both holders.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioViewHolder

class SingleChoiceStemAudioOptionTextIPracticeStrategy : BaseSingleChoicePracticeStrategy() {
    /**
     * These references are the only link from the strategy to its holders, and remain null if the
     * matching setup call never ran.
     */
    private var mStemAudioViewHolder: CommonStemAudioViewHolder? = null
    private var mOptionListTextViewHolder: CommonOptionTextViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_audio
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun setOptionsViewHolder(
        view: View
    ) {
        super.setOptionsViewHolder(view)
        mOptionListTextViewHolder = CommonOptionTextViewHolder(
            mPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mOptionListTextViewHolder?.apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            setOptionsCompleteListener(this@SingleChoiceStemAudioOptionTextIPracticeStrategy)
        }
    }

    override fun setStemViewHolder(
        view: View
    ) {
        mStemAudioViewHolder = CommonStemAudioViewHolder(mPractiseBean)
        mStemAudioViewHolder?.apply {
            crateView(view)
            setStemClickListener(mStemClickListener)
            // Autoplay is requested only after the click listener is set.
            stemAutoPlayAudio()
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // Whatever ids handleViewAnswers yields are marked on the text options.
        handleViewAnswers{ mOptionListTextViewHolder?.showAnswer(true, it) }
    }

    override fun destroy() {
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mOptionListTextViewHolder?.destroy()
    }
}
