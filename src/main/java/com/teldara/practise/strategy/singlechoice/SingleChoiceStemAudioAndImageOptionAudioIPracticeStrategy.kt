/*
 * Sets up a single-choice question whose stem plays audio beside an image and whose options are
 * audio items. The base strategy supplies the two layout ids, then passes the inflated views to
 * setStemViewHolder and setOptionsViewHolder, and each builds one holder from mPractiseBean.
 * Answers that arrive later through showAnswerAndTip or viewAnswers go to the option holder.
 * destroy releases both holders after the base cleanup.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioAndImageViewHolder

/**
 * 音频题干题型之音频单选题 选项
 */
class SingleChoiceStemAudioAndImageOptionAudioIPracticeStrategy : BaseSingleChoicePracticeStrategy() {

    /**
     * Null until setStemViewHolder runs. destroy uses a safe call, so a strategy torn down before
     * its stem is built skips this holder.
     */
    private var mStemAudioAndImageViewHolder: CommonStemAudioAndImageViewHolder? = null
    private var mSingleChoiceOptionAudioViewHolder: CommonOptionAudioViewHolder? = null

    override fun destroy() {
        super.destroy()
        mStemAudioAndImageViewHolder?.destroy()
        mSingleChoiceOptionAudioViewHolder?.destroy()
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_audio_and_image
    }

    override fun setOptionsViewHolder(view: View) {
        // Base setup runs first. The holder then takes the earlier answer info from mConfigBean,
        // or null when there is no config. It is built with crateView before its click and
        // completion listeners are attached, and this strategy is the completion listener.
        super.setOptionsViewHolder(view)
        //选项
        mSingleChoiceOptionAudioViewHolder = CommonOptionAudioViewHolder(mPractiseBean, mConfigBean?.mYourAnswerInfo)
        mSingleChoiceOptionAudioViewHolder!!.crateView(view)
        mSingleChoiceOptionAudioViewHolder!!.setOptionsClickListener(mOptionsClickListener)
        mSingleChoiceOptionAudioViewHolder!!.setOptionsCompleteListener(this)
    }



    override fun setStemViewHolder(view: View) {
        //音频+图片题干
        mStemAudioAndImageViewHolder = CommonStemAudioAndImageViewHolder(mPractiseBean)
        mStemAudioAndImageViewHolder!!.crateView(view)
        mStemAudioAndImageViewHolder!!.setStemClickListener(mStemClickListener)
        // Audio starts as soon as the stem view exists, with the click listener already attached.
        mStemAudioAndImageViewHolder!!.stemAutoPlayAudio()
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // Marks the option ids from the result on the audio options. If the options were never
        // built, the safe call does nothing.
        mSingleChoiceOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            mSingleChoiceOptionAudioViewHolder?.showAnswer(true, it)
        }
    }
}
