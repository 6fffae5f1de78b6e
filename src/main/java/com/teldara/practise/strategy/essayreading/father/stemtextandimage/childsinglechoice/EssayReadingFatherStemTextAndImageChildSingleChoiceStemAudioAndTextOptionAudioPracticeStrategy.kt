/*
 * Builds the screen for one child single-choice question under a text-and-image parent stem, with
 * an audio-and-text child stem and audio options. The base strategy supplies the three layout ids
 * it inflates and calls the set...ViewHolder method for each view. Each method creates a holder
 * from the parent or child practise bean and keeps it in a field. The options holder serves
 * showAnswerAndTip and viewAnswers for answer marking, and destroy releases all holders once the
 * base teardown has run.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

/**
 * @description: 子单选-音频题干文字-音频选项
 * **/
class EssayReadingFatherStemTextAndImageChildSingleChoiceStemAudioAndTextOptionAudioPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Null until setChildOptionsViewHolder runs, so showAnswerAndTip, viewAnswers and destroy do
     * nothing to it before setup.
     */
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null
    private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null

    /**
     * Base teardown runs first, then each holder; a holder never created is skipped by its safe
     * call.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemAudioAndTextViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

    override fun getChildOptionsLayoutResId() =
        R.layout.include_option_recyclerview_support_custom_spacing

    /**
     * The child stem uses the audio-and-text layout, matching ChildStemAudioAndTextViewHolder
     * below; the options and parent stem layouts match the sibling variants.
     */
    override fun getChildStemLayoutResId() = R.layout.include_child_stem_audio_and_text
    override fun getStemLayoutResId() = R.layout.include_stem_text_and_image

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // mYourAnswerInfo is read through mConfigBean with a safe call, so the holder gets null
        // when there is no config bean.
        mChildOptionAudioViewHolder =
            ChildOptionAudioViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionAudioViewHolder?.crateView(view)
        mChildOptionAudioViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // Passing this strategy as the complete listener sends option completion back to the base
        // strategy.
        mChildOptionAudioViewHolder?.setOptionsCompleteListener(this)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndTextViewHolder = ChildStemAudioAndTextViewHolder(mChildPractiseBean)
        mChildStemAudioAndTextViewHolder?.crateView(view)
        mChildStemAudioAndTextViewHolder?.setStemClickListener(mStemClickListener)
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = StemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After the base shows the shared answer and tip, the result's answer option ids are
        // marked on the audio options.
        mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The id list comes from handleViewAnswers; the lambda only passes it on to the audio
        // options holder.
        handleViewAnswers {
            mChildOptionAudioViewHolder?.showAnswer(true, it)
        }
    }
}
