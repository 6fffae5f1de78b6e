/*
 * Sets up a single-choice question whose stem combines audio with text and whose options are
 * images. Once the base strategy has inflated the layouts, the stem holder and the image option
 * holder are created from mPractiseBean. The option holder receives answer ids whenever answers
 * are revealed, and destroy releases both holders after the base class.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionImageViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioAndTextViewHolder

/**
 * 音频和文字题干之图片单选题 选项
 */
class SingleChoiceStemAudioAndTextOptionImageIPracticeStrategy : BaseSingleChoicePracticeStrategy() {

    /**
     * Stays null until the stem view arrives. Later uses reach it only through safe calls.
     */
    private var mStemAudioAndTextViewHolder: CommonStemAudioAndTextViewHolder? = null
    private var mSingleChoiceOptionImageViewHolder: CommonOptionImageViewHolder? = null

    override fun destroy() {
        super.destroy()
        mStemAudioAndTextViewHolder?.destroy()
        mSingleChoiceOptionImageViewHolder?.destroy()
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_audio_and_text
    }

    override fun setOptionsViewHolder(view: View) {
        // The base setup runs first. The image holder then gets the practice data and the earlier
        // answer info, or null without a config. It is built before the option click listener and
        // this strategy as completion listener are attached.
        super.setOptionsViewHolder(view)
        //选项
        mSingleChoiceOptionImageViewHolder = CommonOptionImageViewHolder(mPractiseBean, mConfigBean?.mYourAnswerInfo)
        mSingleChoiceOptionImageViewHolder!!.crateView(view)
        mSingleChoiceOptionImageViewHolder!!.setOptionsClickListener(mOptionsClickListener)
        mSingleChoiceOptionImageViewHolder!!.setOptionsCompleteListener(this)
    }


    override fun setStemViewHolder(view: View) {
        //音频+文字题干
        mStemAudioAndTextViewHolder = CommonStemAudioAndTextViewHolder(mPractiseBean)
        mStemAudioAndTextViewHolder!!.crateView(view)
        mStemAudioAndTextViewHolder!!.setStemClickListener(mStemClickListener)
        // Playback is started as soon as the stem is built and clickable.
        mStemAudioAndTextViewHolder!!.stemAutoPlayAudio()
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The nullable id list is copied into a new mutable list for the image holder. A null list
        // is passed on as null.
        mSingleChoiceOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList?.toMutableList())
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // The non-null ids from handleViewAnswers are copied into a mutable list before being
            // marked.
            mSingleChoiceOptionImageViewHolder?.showAnswer(true, it.toMutableList())
        }
    }
}
