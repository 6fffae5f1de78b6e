/*
 * Sets up a reading-fill question whose parent stem is text and whose single-choice child question
 * has an image stem and image options. The layout getters supply the stem, child stem and option
 * layouts. The setters bind one holder per layout: a text holder for mPractiseBean, and image
 * holders for mChildPractiseBean. The option holder takes clicks and the completion callback, and
 * shows answers from either viewAnswers or showAnswerAndTip. destroy tears the holders down after
 * the base class.
 */
package com.teldara.practise.strategy.readingfill.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.readingfill.base.BaseReadingFillChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.ReadingFillStemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

/**
 * 父题干为文字：父题干-文字，子题干-单选，子题干-图片，子选项-图片练习策略
 */
class ReadingFillFatherStemTextChildSingleChoiceStemImageOptionImagePracticeStrategy :
    BaseReadingFillChildSingleChoicePracticeStrategy() {

    /**
     * The parent stem holder reads mPractiseBean, while the other two read mChildPractiseBean.
     */
    private var mReadingFillStemTextViewHolder: ReadingFillStemTextViewHolder? = null
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null

    override fun destroy() {
        super.destroy()
        mReadingFillStemTextViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        // The option holder is destroyed last; holders whose setter never ran are skipped by the
        // safe calls.
        mChildOptionImageViewHolder?.destroy()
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
        // The image stem gets no click listener, so only the options react to taps.
        mChildStemImageViewHolder!!.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // super is called before the image option holder exists, so the base setup cannot depend
        // on it.
        super.setChildOptionsViewHolder(view)
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionImageViewHolder!!.crateView(view)
        mChildOptionImageViewHolder!!.setOptionsClickListener(mOptionsClickListener)
        // Passing this links the holder's completion callback to this strategy.
        mChildOptionImageViewHolder!!.setOptionsCompleteListener(this)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers feeds its id list in as it, and the options show it with the true
        // flag.
        handleViewAnswers {
            mChildOptionImageViewHolder?.showAnswer(
                true, it
            )
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The ids to mark come from the result bean, after the base class has processed it.
        mChildOptionImageViewHolder?.showAnswer(
            true, resultBean.answerOptionIdList
        )
    }

}
