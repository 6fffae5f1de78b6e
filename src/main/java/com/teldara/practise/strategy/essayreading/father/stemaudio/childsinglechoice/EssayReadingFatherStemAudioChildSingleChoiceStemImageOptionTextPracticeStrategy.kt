/*
 * Builds a practice question with three parts: a parent audio stem that plays as soon as it is set
 * up, a child image stem and a child list of text options. Each part's holder is built from a
 * layout id returned here and bound with crateView. The options holder reports clicks through
 * mOptionsClickListener and reports completion back to this strategy. When a result arrives or the
 * user asks to view answers, the answer option ids go to that holder through showAnswer with true
 * as its first argument.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

class EssayReadingFatherStemAudioChildSingleChoiceStemImageOptionTextPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    private var mStemAudioViewHolder: StemAudioViewHolder? = null

    /**
     * The holders are released after the base destroy, in the order parent stem, child stem,
     * options.
     */
    override fun destroy() {
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int = R.layout.include_stem_audio

    override fun getChildStemLayoutResId(): Int = R.layout.include_child_stem_image

    override fun getChildOptionsLayoutResId(): Int =
        R.layout.include_option_recyclerview_support_custom_spacing

    override fun setStemViewHolder(view: View) {
        mStemAudioViewHolder = StemAudioViewHolder(mPractiseBean).apply {
            crateView(view)
            setStemClickListener(mStemClickListener)
            stemAutoPlayAudio()
        }
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean).apply {
            crateView(view)
        }
    }

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // The base options setup runs before the text holder is created and bound to the same
        // view.
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            setOptionsCompleteListener(this@EssayReadingFatherStemAudioChildSingleChoiceStemImageOptionTextPracticeStrategy)
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionListTextViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList
        )
    }

    /**
     * handleViewAnswers receives a lambda that is given an id list and marks those ids on the text
     * options.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers { answerOptionIdList ->
            mChildOptionListTextViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

}
