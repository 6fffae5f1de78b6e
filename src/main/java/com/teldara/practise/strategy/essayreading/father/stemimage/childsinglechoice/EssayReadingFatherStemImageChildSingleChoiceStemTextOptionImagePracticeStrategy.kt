/*
 * Sets up a single-choice child question under an essay-reading question with an image stem, where
 * the child has a text stem and image options. Three layout ids are returned for the stem, child
 * stem and option areas. Setters then bind a holder to each given view: mPractiseBean feeds the
 * stem, and mChildPractiseBean feeds the child stem and options. The image option holder alone
 * gets the click listener, the completion listener and the answer option ids when answers are
 * shown or viewed. destroy runs base cleanup before releasing the three holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

/**
 * 单选，文章阅读-图片
 * 子题：题干文本，选项图片
 */
class EssayReadingFatherStemImageChildSingleChoiceStemTextOptionImagePracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    //题干
    private var mStemImageViewHolder: StemImageViewHolder? = null

    //子题题干
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null

    //子题选项
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_image
    }

    override fun getChildStemLayoutResId(): Int {
        // A text child stem is paired here with image options.
        return R.layout.include_child_stem_text
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean)
        mStemImageViewHolder?.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemTextViewHolder = ChildStemTextViewHolder(mChildPractiseBean)
        mChildStemTextViewHolder?.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The base work happens before the image option holder is constructed.
        super.setChildOptionsViewHolder(view)
        // mConfigBean may be null, which passes null answer info.
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionImageViewHolder?.crateView(view)
        mChildOptionImageViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // This strategy receives completion events from the options.
        mChildOptionImageViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The base answer and tip display runs first; then the holder gets the true flag and the
        // result's ids.
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The option ids arrive through handleViewAnswers; the safe call skips a holder that was
        // never built.
        handleViewAnswers { answerOptionIdList ->
            mChildOptionImageViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

    override fun destroy() {
        // Base state is released first; any holder left null is skipped.
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

}
