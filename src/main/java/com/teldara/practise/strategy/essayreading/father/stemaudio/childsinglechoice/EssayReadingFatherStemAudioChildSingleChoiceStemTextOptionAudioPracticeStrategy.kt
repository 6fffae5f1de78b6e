/*
 * Drives a reading question that has an audio parent stem, a text child stem and audio options.
 * Setup binds a holder to each region's view using the layout ids returned here, and the parent
 * stem starts playing right away. Option clicks go through mOptionsClickListener, while completion
 * is reported to this strategy. Both showAnswerAndTip and viewAnswers finish by passing answer
 * option ids to the option holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

class EssayReadingFatherStemAudioChildSingleChoiceStemTextOptionAudioPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null
    private var mStemAudioViewHolder: StemAudioViewHolder? = null

    override fun destroy() {
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int = R.layout.include_stem_audio

    /**
     * This text child stem layout pairs with ChildStemTextViewHolder, which is bound in
     * setChildStemViewHolder.
     */
    override fun getChildStemLayoutResId(): Int = R.layout.include_child_stem_text

    override fun getChildOptionsLayoutResId(): Int =
        R.layout.include_option_recyclerview_support_custom_spacing

    /**
     * mStemClickListener is attached before stemAutoPlayAudio, so the listener is already in place
     * when playback begins.
     */
    override fun setStemViewHolder(view: View) {
        mStemAudioViewHolder = StemAudioViewHolder(mPractiseBean).apply {
            crateView(view)
            setStemClickListener(mStemClickListener)
            stemAutoPlayAudio()
        }
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemTextViewHolder = ChildStemTextViewHolder(mChildPractiseBean).apply {
            crateView(view)
        }
    }

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            setOptionsCompleteListener(this@EssayReadingFatherStemAudioChildSingleChoiceStemTextOptionAudioPracticeStrategy)
        }
    }

    /**
     * Marks resultBean.answerOptionIdList on the audio options after the base has handled the
     * result.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionAudioViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList
        )
    }

    /**
     * Calls the base version first, then uses handleViewAnswers to show the answer ids on the
     * audio options.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers { answerOptionIdList ->
            mChildOptionAudioViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

}
