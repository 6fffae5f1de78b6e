/*
 * Sets up a reading-fill question whose parent stem is text and whose single-choice child question
 * has an image stem and text options. The getters return the include layouts. Each setter builds a
 * holder over the view it receives, using mPractiseBean for the parent stem and mChildPractiseBean
 * for the child parts. The text option holder gets the click listener and the completion callback,
 * and it displays answers coming from viewAnswers or from a QuestionResultBean. destroy releases
 * the holders once the base class has run.
 */
package com.teldara.practise.strategy.readingfill.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.readingfill.base.BaseReadingFillChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.ReadingFillStemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

/**
 * 父题干为文字：父题干-文字，子题干-单选，子题干-图片，子选项-文字练习策略
 */
class ReadingFillFatherStemTextChildSingleChoiceStemImageOptionTextPracticeStrategy :
    BaseReadingFillChildSingleChoicePracticeStrategy() {

    private var mReadingFillStemTextViewHolder: ReadingFillStemTextViewHolder? = null
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    /**
     * Created in setChildOptionsViewHolder, and used by both answer methods and by destroy.
     */
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    override fun destroy() {
        // The base teardown runs before the three holders are destroyed.
        super.destroy()
        mReadingFillStemTextViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_reading_fill_stem_text
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        // Same option layout as the other variants, so only the holder type distinguishes text
        // options.
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mReadingFillStemTextViewHolder = ReadingFillStemTextViewHolder(mPractiseBean)
        mReadingFillStemTextViewHolder!!.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean)
        // No stem click listener is set for the image stem here.
        mChildStemImageViewHolder!!.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // Base option setup comes first, then the text option holder is built over the same view.
        super.setChildOptionsViewHolder(view)
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionListTextViewHolder!!.crateView(view)
        mChildOptionListTextViewHolder!!.setOptionsClickListener(mOptionsClickListener)
        // Registering this strategy sends the holder's completion callback back here.
        mChildOptionListTextViewHolder!!.setOptionsCompleteListener(this)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // A null holder, because the options were never set up, makes the lambda skip display.
            mChildOptionListTextViewHolder?.showAnswer(
                true, it
            )
        }

    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The answer ids come from resultBean.answerOptionIdList and are shown with the true flag.
        mChildOptionListTextViewHolder?.showAnswer(
            true, resultBean.answerOptionIdList
        )

    }

}
