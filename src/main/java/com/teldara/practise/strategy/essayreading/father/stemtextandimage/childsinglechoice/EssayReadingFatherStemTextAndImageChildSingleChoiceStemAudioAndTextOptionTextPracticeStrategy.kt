/*
 * Sets up a single-choice child question under a text-and-image parent stem, with an
 * audio-and-text child stem and plain text options. The three layout getters give a resource id
 * for each area. Each set...ViewHolder method takes a view, builds a holder for it and calls
 * crateView. The parent holder reads mPractiseBean and the child holders read mChildPractiseBean.
 * After setup, only the option list holder receives answer ids, either from a result or from
 * handleViewAnswers.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

class EssayReadingFatherStemTextAndImageChildSingleChoiceStemAudioAndTextOptionTextPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * These fields are null before their setters run. Every access uses a safe call, so teardown
     * or answer display before setup does nothing for that part.
     */
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null
    private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    override fun destroy() {
        // The superclass is destroyed first, then each holder that exists.
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemAudioAndTextViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text_and_image
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio_and_text
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = StemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndTextViewHolder = ChildStemAudioAndTextViewHolder(mChildPractiseBean)
        mChildStemAudioAndTextViewHolder?.crateView(view)
        // Clicks on the child stem go to mStemClickListener, which this class only forwards.
        mChildStemAudioAndTextViewHolder?.setStemClickListener(mStemClickListener)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The superclass setup comes before the text option holder is created. mYourAnswerInfo
        // reaches the holder only through mConfigBean, so the holder gets null when mConfigBean is
        // null.
        super.setChildOptionsViewHolder(view)
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionListTextViewHolder?.crateView(view)
        mChildOptionListTextViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // This object is registered as the completion listener for the option list.
        mChildOptionListTextViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // answerOptionIdList from the result is shown on the text options after the base handling.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The option ids reach the text list only through this lambda, so its call timing depends
        // on handleViewAnswers.
        handleViewAnswers { optionIdList ->
            mChildOptionListTextViewHolder?.showAnswer(true, optionIdList)
        }
    }
}
