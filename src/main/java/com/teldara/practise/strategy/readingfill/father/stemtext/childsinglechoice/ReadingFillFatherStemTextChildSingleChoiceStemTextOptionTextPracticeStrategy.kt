/*
 * Drives a reading-fill question whose parent stem and child stem are text and whose single-choice
 * child options are text. It returns three layout resources and builds a view holder over each
 * view it is handed: the parent stem from mPractiseBean, the child stem from mChildPractiseBean,
 * and the options from mChildPractiseBean plus saved answer info. The text options holder forwards
 * clicks to mOptionsClickListener and reports completion to this strategy, which also routes
 * answer display to that holder.
 */
package com.teldara.practise.strategy.readingfill.father.stemtext.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.readingfill.base.BaseReadingFillChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.ReadingFillStemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

/**
 * 阅读填空-父题干文字-子单选-子题干文字-子选项文字
 */
class ReadingFillFatherStemTextChildSingleChoiceStemTextOptionTextPracticeStrategy :
    BaseReadingFillChildSingleChoicePracticeStrategy() {
    /**
     * 主干题视图持有者
     */
    private var mReadingFillStemTextViewHolder: ReadingFillStemTextViewHolder? = null

    /**
     * 子干题视图持有者
     */
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null

    /**
     * 子选择视图持有者
     */
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    override fun destroy() {
        super.destroy()
        // Safe calls let destroy run even if a setup method never created a holder.
        mReadingFillStemTextViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_reading_fill_stem_text
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_text
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mReadingFillStemTextViewHolder = ReadingFillStemTextViewHolder(mPractiseBean)
        // The !! cannot fail because the field was assigned just above.
        mReadingFillStemTextViewHolder!!.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemTextViewHolder = ChildStemTextViewHolder(mChildPractiseBean)
        mChildStemTextViewHolder!!.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // mOptionsClickListener is read after this base call, so any value the call sets is the
        // one registered.
        super.setChildOptionsViewHolder(view)
        // A null mConfigBean passes null as the answer info.
        mChildOptionListTextViewHolder =
            ChildOptionListTextViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionListTextViewHolder!!.crateView(view)
        mChildOptionListTextViewHolder!!.setOptionsClickListener(mOptionsClickListener)
        mChildOptionListTextViewHolder!!.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The holder shows answers only if handleViewAnswers invokes this block, using the list it
        // passes in.
        handleViewAnswers {
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }
}
