/*
 * Sets up a single-choice question whose stem plays audio with text and whose options are audio
 * items. The base strategy requests the stem and option layouts and hands their views to the two
 * setters, and each setter creates one holder from mPractiseBean. Revealed answers go only to the
 * option holder. destroy releases both holders after the base cleanup.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioAndTextViewHolder

/**
 * 音频题干题型之音频单选题 选项
 */
class SingleChoiceStemAudioAndTextOptionAudioIPracticeStrategy : BaseSingleChoicePracticeStrategy() {

    /**
     * Null until setStemViewHolder runs. destroy skips it through a safe call if the stem was
     * never built.
     */
    private var mStemAudioAndTextViewHolder: CommonStemAudioAndTextViewHolder? = null
    private var mSingleChoiceOptionAudioViewHolder: CommonOptionAudioViewHolder? = null

    override fun destroy() {
        super.destroy()
        mStemAudioAndTextViewHolder?.destroy()
        mSingleChoiceOptionAudioViewHolder?.destroy()
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_audio_and_text
    }

    override fun setOptionsViewHolder(view: View) {
        // The base setup runs first. The audio option holder then receives the earlier answer
        // info, which is null when mConfigBean is null. It is built with crateView, then given the
        // shared click listener and this strategy as its completion listener.
        super.setOptionsViewHolder(view)
        //选项
        mSingleChoiceOptionAudioViewHolder = CommonOptionAudioViewHolder(mPractiseBean, mConfigBean?.mYourAnswerInfo)
        mSingleChoiceOptionAudioViewHolder!!.crateView(view)
        mSingleChoiceOptionAudioViewHolder!!.setOptionsClickListener(mOptionsClickListener)
        mSingleChoiceOptionAudioViewHolder!!.setOptionsCompleteListener(this)
    }


    override fun setStemViewHolder(view: View) {
        //音频+文字题干
        mStemAudioAndTextViewHolder = CommonStemAudioAndTextViewHolder(mPractiseBean)
        mStemAudioAndTextViewHolder!!.crateView(view)
        mStemAudioAndTextViewHolder!!.setStemClickListener(mStemClickListener)
        // Audio playback begins immediately after the stem view and its click listener are ready.
        mStemAudioAndTextViewHolder!!.stemAutoPlayAudio()
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // Passes the result's option ids to the audio options. The safe call skips this if the
        // options were never built.
        mSingleChoiceOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // Shows the ids delivered by handleViewAnswers in the same way.
            mSingleChoiceOptionAudioViewHolder?.showAnswer(true, it)
        }
    }
}
