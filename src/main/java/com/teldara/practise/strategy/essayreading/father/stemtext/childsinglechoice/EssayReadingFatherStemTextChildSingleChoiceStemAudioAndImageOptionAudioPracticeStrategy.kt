/*
 * Sets up an essay-reading question with a text shared stem and a child single-choice question
 * that has an audio-and-image stem and audio options. The layout ids choose the three slots, and
 * each set method builds the holder for one slot. The text stem holder comes from mPractiseBean,
 * and the child stem and audio option holders come from mChildPractiseBean. The child stem sends
 * clicks to mStemClickListener and the options send clicks to mOptionsClickListener. Option
 * completion is reported back to this strategy. Answers go only to the option holder, and destroy
 * releases the base state before the holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndImageViewHolder
import com.teldara.practise.bean.QuestionResultBean

class EssayReadingFatherStemTextChildSingleChoiceStemAudioAndImageOptionAudioPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * These fields are null until the matching set method runs, so the safe calls below do nothing
     * for a holder that has not been built.
     */
    private var mStemTextViewHolder: StemTextViewHolder? = null
    private var mChildStemAudioAndImageViewHolder: ChildStemAudioAndImageViewHolder? = null
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null


    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio_and_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mStemTextViewHolder = StemTextViewHolder(mPractiseBean)
        mStemTextViewHolder?.apply {
            crateView(view)
        }
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndImageViewHolder = ChildStemAudioAndImageViewHolder(mChildPractiseBean)
        mChildStemAudioAndImageViewHolder?.apply {
            crateView(view)
            // This child stem holder takes a click listener, so its clicks are forwarded to the
            // shared mStemClickListener.
            setStemClickListener(mStemClickListener)
        }
    }


    override fun setChildOptionsViewHolder(view: View) {
        // The base setup runs before the audio option holder is built and wired.
        super.setChildOptionsViewHolder(view)
        // A null mConfigBean gives the holder null answer info.
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(
            mChildPractiseBean, mConfigBean?.mYourAnswerInfo
        )
        mChildOptionAudioViewHolder?.apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            setOptionsCompleteListener(this@EssayReadingFatherStemTextChildSingleChoiceStemAudioAndImageOptionAudioPracticeStrategy)

        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After the base handles the result, the audio options get answerOptionIdList to mark.
        mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The answer list comes from handleViewAnswers as it and is shown through the same
        // showAnswer call that the result path uses.
        handleViewAnswers {
            mChildOptionAudioViewHolder?.showAnswer(true, it)
        }
    }

    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
        mChildStemAudioAndImageViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }
}
