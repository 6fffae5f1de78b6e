/*
 * Sets up a single-choice question with an audio-and-image stem and image options. Layout ids come
 * first, then the stem and option holders are created from the inflated views. The option holder
 * is reused when answers are revealed and is released in destroy together with the stem holder.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionImageViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioAndImageViewHolder

/**
 * 音频题干题型之图片单选题 选项
 */
class SingleChoiceStemAudioAndImageOptionImageIPracticeStrategy : BaseSingleChoicePracticeStrategy() {

    /**
     * Stays null until the stem view is handed over. Every later use goes through a safe call.
     */
    private var mStemAudioAndImageViewHolder: CommonStemAudioAndImageViewHolder? = null
    private var mSingleChoiceOptionImageViewHolder: CommonOptionImageViewHolder? = null

    override fun destroy() {
        super.destroy()
        mStemAudioAndImageViewHolder?.destroy()
        mSingleChoiceOptionImageViewHolder?.destroy()
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_audio_and_image
    }

    override fun setOptionsViewHolder(view: View) {
        // After the base setup, the image holder is given the practice data and the earlier answer
        // info, which is null without a config. It is then built, and then wired to the shared
        // option click listener and to this strategy as completion listener.
        super.setOptionsViewHolder(view)
        //选项
        mSingleChoiceOptionImageViewHolder = CommonOptionImageViewHolder(mPractiseBean, mConfigBean?.mYourAnswerInfo)
        mSingleChoiceOptionImageViewHolder!!.crateView(view)
        mSingleChoiceOptionImageViewHolder!!.setOptionsClickListener(mOptionsClickListener)
        mSingleChoiceOptionImageViewHolder!!.setOptionsCompleteListener(this)
    }


    override fun setStemViewHolder(view: View) {
        //音频+图片题干
        mStemAudioAndImageViewHolder = CommonStemAudioAndImageViewHolder(mPractiseBean)
        mStemAudioAndImageViewHolder!!.crateView(view)
        mStemAudioAndImageViewHolder!!.setStemClickListener(mStemClickListener)
        // Playback is triggered right after the stem is built and its click listener is set.
        mStemAudioAndImageViewHolder!!.stemAutoPlayAudio()
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // Copies the id list into a new mutable list for the image holder. A null list stays null
        // through the safe call and is passed on as null.
        mSingleChoiceOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList?.toMutableList())
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // The ids handed in by handleViewAnswers are non-null here and are copied the same way
            // before being shown.
            mSingleChoiceOptionImageViewHolder?.showAnswer(true, it.toMutableList())
        }
    }
}
