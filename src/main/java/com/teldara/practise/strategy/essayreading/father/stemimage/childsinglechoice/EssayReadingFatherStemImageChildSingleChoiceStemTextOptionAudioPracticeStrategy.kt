/*
 * Sets up a single-choice child question under an essay-reading question with an image stem, where
 * the child has a text stem and audio options. The layout overrides pick an image stem, a text
 * child stem and the spaced recycler-view option layout. Each setter builds one holder on the view
 * it receives: the stem from mPractiseBean, and the child parts from mChildPractiseBean. Only the
 * audio option holder is tied to mOptionsClickListener, the completion listener and the answer
 * option ids. destroy releases the base state, then all three holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

/**
 * 单选，文章阅读-图片
 * 子题：题干文本，选项音频
 */
class EssayReadingFatherStemImageChildSingleChoiceStemTextOptionAudioPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    //题干
    private var mStemImageViewHolder: StemImageViewHolder? = null

    //子题题干
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null

    //子题选项
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_image
    }

    override fun getChildStemLayoutResId(): Int {
        // The child stem is text here, while the parent stem stays an image.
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
        // The base logic runs before the audio holder is created.
        super.setChildOptionsViewHolder(view)
        // A null mConfigBean makes the holder's answer info null.
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionAudioViewHolder?.crateView(view)
        mChildOptionAudioViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // This strategy is the holder's completion listener.
        mChildOptionAudioViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After the base has shown the result, the holder gets the true flag and the answer option
        // ids.
        mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers passes the option id list in; nothing happens if the audio holder was
        // never built.
        handleViewAnswers { answerOptionIdList ->
            mChildOptionAudioViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

    override fun destroy() {
        // Base cleanup comes first; safe calls ignore holders that were never created.
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

}
