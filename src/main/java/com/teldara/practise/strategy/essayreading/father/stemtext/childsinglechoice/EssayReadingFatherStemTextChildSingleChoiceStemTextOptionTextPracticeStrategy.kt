/*
 * Drives an essay-reading question in which the parent passage, the child single-choice stem and
 * the child options are all text. Each layout id it returns is paired with a set method that
 * builds one view holder on a view, so each of the three parts has its own holder field. The
 * option list holder sends clicks and completion to this strategy and marks option ids when
 * answers are shown, always after the superclass step.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

/**
 * 阅读文章 文章 母题 （大题）子题 单选题 （文字） 选项（文字）
 */
class EssayReadingFatherStemTextChildSingleChoiceStemTextOptionTextPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {
    /**
     * Holders remain null until the set methods are given views; because every later access uses
     * ?., a holder that was never set is skipped.
     */
    private var mStemTextViewHolder: StemTextViewHolder? = null
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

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
        // Inherited option setup must run first; the text option list is then created on the same
        // view and wired to mOptionsClickListener and to this strategy for completion.
        super.setChildOptionsViewHolder(view)
        // mYourAnswerInfo is passed on as null if mConfigBean is null.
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
        // The option list marks the result's answerOptionIdList after the inherited answer and tip
        // display.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers supplies a list of the same type as answerOptionIdList, and the option
        // list shows it the same way it shows a submitted result.
        handleViewAnswers {
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }

    override fun destroy() {
        // The holders are destroyed after the superclass cleanup has finished.
        super.destroy()
        mStemTextViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }
}
