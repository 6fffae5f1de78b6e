/*
 * Drives a reading question whose parent stem is shown as HTML, with a text child stem and a
 * single-choice child option list. Each layout getter names a layout, and the matching set method
 * builds a view holder on the view it is given. The holders are kept in fields so that destroy,
 * showAnswerAndTip and viewAnswers can reach them later.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemHtmlViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

/**
 * <p>阅读 -> 父题 -> 题干(html) -> 子单选题</p>
 */

class EssayReadingFatherStemTextChildSingleChoiceStemTextOptionHtmlPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {
    //题干(html)
    private var mStemTextViewHolder: StemHtmlViewHolder? = null
    //子题干
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null
    //子题选项列表
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    /**
     * Each holder is released only if its set method has run; the null-safe calls skip any holder
     * that was never built.
     */
    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_text
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_html
    }

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // The option holder gets the child question bean and the recorded answer info from the
        // config, which is null when there is no config.
        val vh = ChildOptionListTextViewHolder(mChildPractiseBean,mConfigBean?.mYourAnswerInfo)
        mChildOptionListTextViewHolder = vh
        vh.crateView(view)
        // Option clicks go to the listener inherited from the base class, and this strategy
        // registers itself as the callback for when the options are complete.
        vh.setOptionsClickListener(mOptionsClickListener)
        vh.setOptionsCompleteListener(this)
    }


    override fun setChildStemViewHolder(view: View) {
        val vh =  ChildStemTextViewHolder(mChildPractiseBean)
        mChildStemTextViewHolder = vh
        vh.crateView(view)
    }

    override fun setStemViewHolder(view: View) {
        val stemTextViewHolder =  StemHtmlViewHolder(mPractiseBean)
        mStemTextViewHolder = stemTextViewHolder
        stemTextViewHolder.crateView(view)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
       // After the base class shows its part, the option list marks the option ids listed in the
       // result as the answer.
       mChildOptionListTextViewHolder?.showAnswer(true,resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers calls back with the answer option id list, and the option list marks
        // those ids.
        handleViewAnswers { answerOptionIdList ->
            mChildOptionListTextViewHolder?.showAnswer(true,answerOptionIdList)
        }
    }
}
