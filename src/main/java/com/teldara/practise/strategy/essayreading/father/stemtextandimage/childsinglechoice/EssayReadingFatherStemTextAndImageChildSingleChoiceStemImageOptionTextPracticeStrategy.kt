/*
 * Builds a question screen with a text-and-image parent stem, an image child stem and a text
 * option list, on top of the child single-choice base strategy. Three getters choose the layouts,
 * and the set*ViewHolder methods build holders from mPractiseBean or mChildPractiseBean and call
 * crateView on each view. Option clicks go to mOptionsClickListener and completion reports come
 * back to this strategy; neither stem gets a click listener. Checked results and viewAnswers both
 * end in the option list's showAnswer.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

/**
 * 模板：“选择题。大Stem图文。下面子单选题 stem图片， 选项文字”
 */
class EssayReadingFatherStemTextAndImageChildSingleChoiceStemImageOptionTextPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {
    /**
     * The holders stay null until their set*ViewHolder calls, and every later use is a ?. call
     * that skips a missing holder.
     */
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null


    /**
     * Base teardown runs first, then each holder that was built is destroyed.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text_and_image
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = StemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // Base options setup runs first; the holder then gets the child question bean and
        // mConfigBean?.mYourAnswerInfo, null when there is no config.
        super.setChildOptionsViewHolder(view)
        mChildOptionListTextViewHolder =
            ChildOptionListTextViewHolder(
                mChildPractiseBean,
                mConfigBean?.mYourAnswerInfo
            )
        mChildOptionListTextViewHolder?.let {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            // This strategy is the option list's completion listener.
            it.setOptionsCompleteListener(this)
        }
    }

    override fun setChildStemViewHolder(view: View) {
        // The image child stem gets no click listener; it is only built and bound.
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean)
        mChildStemImageViewHolder?.crateView(view)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After base handling, the text options are marked with resultBean.answerOptionIdList;
        // this does nothing if the options holder was never built.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The value handleViewAnswers supplies goes to the same showAnswer call that marks a
        // checked result.
        handleViewAnswers {
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }
}
