/*
 * Sets up a reading-fill question whose parent stem is text and whose single-choice child question
 * has an image stem and audio options. The layout getters pick the include layouts. The
 * set*ViewHolder calls then bind a text stem holder to mPractiseBean, and an image stem holder and
 * an audio option holder to mChildPractiseBean. Answers reach the option holder through
 * viewAnswers or showAnswerAndTip. destroy frees the holders after the base class.
 */
package com.teldara.practise.strategy.readingfill.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.readingfill.base.BaseReadingFillChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.ReadingFillStemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

/**
 * 父题干为文字：父题干-文字，子题干-单选，子题干-图片，子选项-音频练习策略
 */
class ReadingFillFatherStemTextChildSingleChoiceStemImageOptionAudioPracticeStrategy :
    BaseReadingFillChildSingleChoicePracticeStrategy() {

    /**
     * Null until the matching setter runs, which is why destroy and the answer methods use safe
     * calls.
     */
    private var mReadingFillStemTextViewHolder: ReadingFillStemTextViewHolder? = null
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    /**
     * Holds the only holder that receives option clicks and answer display in this strategy.
     */
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null

    override fun destroy() {
        super.destroy()
        mReadingFillStemTextViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_reading_fill_stem_text
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mReadingFillStemTextViewHolder = ReadingFillStemTextViewHolder(mPractiseBean)
        mReadingFillStemTextViewHolder!!.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean)
        // Unlike the audio stem variant, no stem click listener is attached to the image stem.
        mChildStemImageViewHolder!!.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The base setup runs first, then the audio option holder is created over the same view.
        super.setChildOptionsViewHolder(view)
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionAudioViewHolder!!.crateView(view)
        mChildOptionAudioViewHolder!!.setOptionsClickListener(mOptionsClickListener)
        // This strategy receives the holder's completion callback.
        mChildOptionAudioViewHolder!!.setOptionsCompleteListener(this)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // If the options have not been set up yet, the safe call makes this lambda do nothing.
        handleViewAnswers {
            mChildOptionAudioViewHolder?.showAnswer(
                true, it
            )
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The result's answerOptionIdList is shown on the audio options with the true flag.
        mChildOptionAudioViewHolder?.showAnswer(
            true, resultBean.answerOptionIdList
        )
    }

}
