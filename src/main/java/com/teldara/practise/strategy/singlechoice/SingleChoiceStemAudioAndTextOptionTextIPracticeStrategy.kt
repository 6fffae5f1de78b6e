/*
 * Drives a single-choice question whose stem is audio with text and whose options form a text
 * list, by filling the base strategy's hooks with two shared view holders. The base class provides
 * mPractiseBean, mConfigBean and the click listeners. The two set...ViewHolder overrides build the
 * holders on the inflated views, and destroy releases both. Result and review display go only to
 * the option holder.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioAndTextViewHolder

class SingleChoiceStemAudioAndTextOptionTextIPracticeStrategy: BaseSingleChoicePracticeStrategy() {
    /**
     * Both holders stay null until their set...ViewHolder call runs, so any earlier ?. call on
     * them does nothing.
     */
    private var mStemAudioAndTextViewHolder: CommonStemAudioAndTextViewHolder? = null
    private var mOptionListTextViewHolder: CommonOptionTextViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_audio_and_text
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
            // The strategy itself, through its base class, receives the options' completion
            // callback.
            setOptionsCompleteListener(this@SingleChoiceStemAudioAndTextOptionTextIPracticeStrategy)
        }
    }

    override fun setStemViewHolder(
        view: View
    ) {
        mStemAudioAndTextViewHolder = CommonStemAudioAndTextViewHolder(mPractiseBean)
        mStemAudioAndTextViewHolder?.apply {
            crateView(view)
            setStemClickListener(mStemClickListener)
            stemAutoPlayAudio()
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers supplies the ids; this lambda only forwards them to the text options.
        handleViewAnswers{ mOptionListTextViewHolder?.showAnswer(true, it) }
    }


    override fun destroy() {
        super.destroy()
        mStemAudioAndTextViewHolder?.destroy()
        mOptionListTextViewHolder?.destroy()
    }
}
