/*
 * Sets up a single-choice question with an audio-and-image stem and plain text options. Two
 * holders, one for the stem and one for the option list, are created when the base strategy hands
 * over the inflated views. The option holder later receives revealed answer ids, and destroy frees
 * both holders once the base class has cleaned up.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioAndImageViewHolder

/**
 * 音频题干题型之纯文字单选 选项
 */
class SingleChoiceStemAudioAndImageOptionTextIPracticeStrategy : BaseSingleChoicePracticeStrategy() {

    private var mStemAudioAndImageViewHolder: CommonStemAudioAndImageViewHolder? = null
    /**
     * Null until setOptionsViewHolder runs. showAnswerAndTip, viewAnswers and destroy all reach it
     * with safe calls.
     */
    private var mOptionListTextViewHolder: CommonOptionTextViewHolder? = null

    override fun destroy() {
        super.destroy()
        mStemAudioAndImageViewHolder?.destroy()
        mOptionListTextViewHolder?.destroy()
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_audio_and_image
    }

    override fun setOptionsViewHolder(view: View) {
        // The base work runs first. The text holder then gets the practice data and the earlier
        // answer info from mConfigBean, or null without a config. It is created with crateView
        // before the click and completion listeners are set.
        super.setOptionsViewHolder(view)
        //选项
        mOptionListTextViewHolder = CommonOptionTextViewHolder(mPractiseBean, mConfigBean?.mYourAnswerInfo)
        mOptionListTextViewHolder!!.crateView(view)
        mOptionListTextViewHolder!!.setOptionsClickListener(mOptionsClickListener)
        mOptionListTextViewHolder!!.setOptionsCompleteListener(this)
    }


    override fun setStemViewHolder(view: View) {
        //音频+图片题干
        mStemAudioAndImageViewHolder = CommonStemAudioAndImageViewHolder(mPractiseBean)
        mStemAudioAndImageViewHolder!!.crateView(view)
        mStemAudioAndImageViewHolder!!.setStemClickListener(mStemClickListener)
        // The stem's audio plays right after the view is built.
        mStemAudioAndImageViewHolder!!.stemAutoPlayAudio()
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The result's option id list is passed through unchanged. Nothing happens if the option
        // holder does not exist yet.
        mOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // The ids supplied by handleViewAnswers are shown with the same flag as in
            // showAnswerAndTip.
            mOptionListTextViewHolder?.showAnswer(true, it)
        }
    }
}
