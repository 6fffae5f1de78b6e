/*
 * Drives an essay-reading question whose parent passage is text and whose child single-choice
 * question has an image stem and a list of text options. Each layout id it returns is paired with
 * a set method that builds one view holder on a view, and each holder is kept in its own field.
 * Showing answers runs the inherited behaviour first and then marks option ids in the option list
 * holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

/**
 * 阅读文章 文章 母题 （大题）子题 单选题 （图片） 选项（文字）
 */
class EssayReadingFatherStemTextChildSingleChoiceStemImageOptionTextPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {
    /**
     * All three holders stay null until their set method runs, and every later call uses ?. so a
     * holder that was never built is skipped.
     */
    private var mStemTextViewHolder: StemTextViewHolder? = null
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing;
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_image;
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean)
        mChildStemImageViewHolder?.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // Inherited option setup runs before the text option holder exists; the holder then
        // reports clicks through the shared mOptionsClickListener and reports completion to this
        // strategy.
        super.setChildOptionsViewHolder(view)
        // mYourAnswerInfo reaches the holder as null when mConfigBean is null.
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionListTextViewHolder?.crateView(view)
        mChildOptionListTextViewHolder?.setOptionsClickListener(mOptionsClickListener)
        mChildOptionListTextViewHolder?.setOptionsCompleteListener(this)
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text;
    }

    override fun setStemViewHolder(view: View) {
        mStemTextViewHolder = StemTextViewHolder(mPractiseBean)
        mStemTextViewHolder?.crateView(view)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After the inherited tip display, the option list marks the ids in
        // resultBean.answerOptionIdList.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers passes the lambda a list of the same type as answerOptionIdList, so
        // the option list shows it the same way as after a submit.
        handleViewAnswers {
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }

    override fun destroy() {
        // Base teardown runs first, then each holder is released.
        super.destroy()
        mStemTextViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }
}
