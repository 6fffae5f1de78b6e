/*
 * Sets up a single-choice child question under an essay-reading question with an image stem, where
 * the child has an image stem and text options. Three overrides return the layouts for the stem,
 * child stem and options. Three setters build a holder on each given view: the parent stem from
 * mPractiseBean, and the child stem and option list from mChildPractiseBean. Only the text option
 * list takes the click listener, the completion callback and the answer option ids. destroy calls
 * the base cleanup first and then each holder's destroy.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

/**
 * 单选，文章阅读-图片
 * 子题：题干图片，选项文本
 */
class EssayReadingFatherStemImageChildSingleChoiceStemImageOptionTextPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    //题干
    private var mStemImageViewHolder: StemImageViewHolder? = null

    //子题题干
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null

    //子题选项
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_image
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        // This is the same options layout as the image-option variant; only the holder built on it
        // differs.
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean)
        mStemImageViewHolder?.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean)
        mChildStemImageViewHolder?.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The base setup must run before the text option holder is built and wired.
        super.setChildOptionsViewHolder(view)
        // A null mConfigBean passes null instead of the learner's answer info.
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionListTextViewHolder?.crateView(view)
        mChildOptionListTextViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // Completion events from the option list come back to this strategy.
        mChildOptionListTextViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The answer ids are shown only after the base's own answer and tip handling.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The lambda receives the option id list from handleViewAnswers; a null holder makes it a
        // no-op.
        handleViewAnswers { answerOptionIdList ->
            mChildOptionListTextViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

    override fun destroy() {
        // The base is torn down first; null holders are skipped.
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

}
