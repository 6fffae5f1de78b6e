/*
 * Drives an essay-reading question whose parent passage is text and whose child single-choice
 * question has a text stem and image options. Each layout id it returns is paired with a set
 * method that creates one view holder on a view and keeps it in a field. The option holder reports
 * clicks and completion back to this strategy, and it marks option ids on the two answer paths
 * after the inherited handling runs.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

/**
 * 阅读文章 文章 母题 （大题）子题 单选题 （文字） 选项（图片）
 */
class EssayReadingFatherStemTextChildSingleChoiceStemTextOptionImagePracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {
    /**
     * The fields start out null and are filled by the set methods; every later use goes through ?.
     * so a missing holder is passed over.
     */
    private var mStemTextViewHolder: StemTextViewHolder? = null
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing;
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_text;
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemTextViewHolder = ChildStemTextViewHolder(mChildPractiseBean)
        mChildStemTextViewHolder?.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // Base setup of the options view comes first; only then is the image option holder built
        // and given the click listener and this strategy as its completion listener.
        super.setChildOptionsViewHolder(view)
        // The answer info argument is null whenever mConfigBean is null.
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionImageViewHolder?.crateView(view)
        mChildOptionImageViewHolder?.setOptionsClickListener(mOptionsClickListener)
        mChildOptionImageViewHolder?.setOptionsCompleteListener(this)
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
        // Once the superclass has shown the answer and tip, the image options mark
        // resultBean.answerOptionIdList.
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers feeds the lambda a list of the same type as answerOptionIdList, which
        // the image options display as the shown answer.
        handleViewAnswers {
            mChildOptionImageViewHolder?.showAnswer(true, it)
        }
    }

    override fun destroy() {
        // The superclass is torn down first, then the passage, child stem and image option
        // holders.
        super.destroy()
        mStemTextViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }
}
