/*
 * Builds a question screen with a text-and-image parent stem, an audio child stem and a text
 * option list, on top of the child single-choice base strategy. Each layout getter returns one
 * layout resource, and each set*ViewHolder method builds the matching holder from mPractiseBean or
 * mChildPractiseBean and calls crateView on the view it is given. Clicks on the audio stem and on
 * the options go to the base's mStemClickListener and mOptionsClickListener. Answers, whether from
 * a checked result or from viewAnswers, are shown only through the option list holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * 模板：“选择题。阅读大Stem文本图片，对应子单选题。子题Stem是音频，选项文字”
 */
class EssayReadingFatherStemTextAndImageChildSingleChoiceStemAudioOptionTextPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {
    /**
     * All three holders stay null until their set*ViewHolder method runs, and every later use goes
     * through ?. so a holder that was never built is skipped.
     */
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null


    /**
     * Base teardown runs first, then each holder that exists is destroyed.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text_and_image
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = StemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The base's own options setup runs before this holder is made; mYourAnswerInfo is passed
        // as null when mConfigBean is null.
        super.setChildOptionsViewHolder(view)
        mChildOptionListTextViewHolder =
            ChildOptionListTextViewHolder(
                mChildPractiseBean,
                mConfigBean?.mYourAnswerInfo
            )
        mChildOptionListTextViewHolder?.let {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            // Registers this strategy as the holder's completion listener, so the strategy itself
            // must implement that listener type.
            it.setOptionsCompleteListener(this)
        }
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioViewHolder = ChildStemAudioViewHolder(mChildPractiseBean)
        mChildStemAudioViewHolder?.crateView(view)
        // Only the audio child stem is wired to mStemClickListener; the parent stem holder gets no
        // listener.
        mChildStemAudioViewHolder?.setStemClickListener(mStemClickListener)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After the base handles the result, the option list is marked with
        // resultBean.answerOptionIdList; nothing happens if the options holder was never built.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The value handleViewAnswers hands to the lambda goes to the same showAnswer call that
        // showAnswerAndTip feeds with answerOptionIdList.
        handleViewAnswers {
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }
}
