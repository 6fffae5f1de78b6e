/*
 * Sets up a reading-fill question whose parent stem is text and whose single-choice child question
 * has an audio stem and text options. The three layout getters name the include layouts. Each
 * set*ViewHolder call builds one view holder over the view it is handed: the parent stem from
 * mPractiseBean, and the child stem and options from mChildPractiseBean. Both answer paths end in
 * the option holder's showAnswer, and destroy releases all three holders after the base class.
 */
package com.teldara.practise.strategy.readingfill.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.readingfill.base.BaseReadingFillChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.ReadingFillStemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * 父题干为文字：父题干-文字，子题干-单选，子题干-音频，子选项-文字练习策略
 */
class ReadingFillFatherStemTextChildSingleChoiceStemAudioOptionTextPracticeStrategy :
    BaseReadingFillChildSingleChoicePracticeStrategy() {

    /**
     * Each holder stays null until its set*ViewHolder call runs, so every later use goes through a
     * safe call.
     */
    private var mReadingFillStemTextViewHolder: ReadingFillStemTextViewHolder? = null
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    override fun destroy() {
        super.destroy()
        mReadingFillStemTextViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_reading_fill_stem_text
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mReadingFillStemTextViewHolder = ReadingFillStemTextViewHolder(mPractiseBean)
        // The !! cannot fail here because the field was assigned on the line above.
        mReadingFillStemTextViewHolder!!.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioViewHolder = ChildStemAudioViewHolder(mChildPractiseBean)
        mChildStemAudioViewHolder!!.crateView(view)
        // Only the audio stem variant wires the inherited mStemClickListener, so taps on the child
        // stem reach that listener.
        mChildStemAudioViewHolder!!.setStemClickListener(mStemClickListener)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The base class does its part of the option setup before this holder is built.
        super.setChildOptionsViewHolder(view)
        // mYourAnswerInfo is passed as null when mConfigBean is absent.
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionListTextViewHolder!!.crateView(view)
        mChildOptionListTextViewHolder!!.setOptionsClickListener(mOptionsClickListener)
        // Registering this strategy as the complete listener routes the holder's completion
        // callback back here.
        mChildOptionListTextViewHolder!!.setOptionsCompleteListener(this)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers decides whether the lambda runs and supplies the id list as it, which
        // is shown with the true flag.
        handleViewAnswers {
            mChildOptionListTextViewHolder?.showAnswer(
                true, it
            )
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The option ids come from the result bean rather than from handleViewAnswers, after the
        // base class has handled the result.
        mChildOptionListTextViewHolder?.showAnswer(
            true, resultBean.answerOptionIdList
        )
    }

}
