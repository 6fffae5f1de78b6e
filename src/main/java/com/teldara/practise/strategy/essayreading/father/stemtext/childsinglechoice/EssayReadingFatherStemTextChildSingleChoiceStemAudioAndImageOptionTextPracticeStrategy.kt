/*
 * Sets up an essay-reading question with a text shared stem and a child single-choice question
 * that has an audio-and-image stem and text options. Three layout ids choose the stem, child stem
 * and option layouts, and each set method builds a view holder for one of them. The text stem uses
 * mPractiseBean, while the child stem and text option list use mChildPractiseBean. The child stem
 * sends clicks to mStemClickListener and the options send clicks to mOptionsClickListener.
 * Completion of the options calls back into this strategy. Both answer paths feed the option list,
 * and destroy frees the base before the holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndImageViewHolder
import com.teldara.practise.bean.QuestionResultBean

class EssayReadingFatherStemTextChildSingleChoiceStemAudioAndImageOptionTextPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * These holders start as null and are only set by their set methods, so every null-safe call
     * below is skipped until setup has happened.
     */
    private var mStemTextViewHolder: StemTextViewHolder? = null
    private var mChildStemAudioAndImageViewHolder: ChildStemAudioAndImageViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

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
            // The child stem holder forwards its clicks to mStemClickListener.
            setStemClickListener(mStemClickListener)
        }
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The base setup must run before the text option holder is built here.
        super.setChildOptionsViewHolder(view)
        // If mConfigBean is null, null answer info is passed on.
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(
            mChildPractiseBean, mConfigBean?.mYourAnswerInfo
        )
        mChildOptionListTextViewHolder?.apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            setOptionsCompleteListener(this@EssayReadingFatherStemTextChildSingleChoiceStemAudioAndImageOptionTextPracticeStrategy)
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After the base handles the result, the option list shows answerOptionIdList.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // handleViewAnswers gives the answer list as it, and the option list shows it as it
            // does for a checked result.
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }


    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
        mChildStemAudioAndImageViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }
}
