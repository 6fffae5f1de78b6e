/*
 * Wires the layouts and view holders for a single-choice child question with image options under a
 * passage. The base class fetches each layout ID, inflates it and hands the view to the matching
 * set method. The father stem reads mPractiseBean, while the child stem and options read
 * mChildPractiseBean. Only the options holder takes part in showing answers, and destroy releases
 * all three holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * 父题干-图片，子选项-图片（子题干-音频）
 */
class EssayReadingFatherStemImageChildSingleChoiceStemAudioOptionImagePracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    private var mStemImageViewHolder: StemImageViewHolder? = null
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    /**
     * Stays null until the options view is set, so showAnswer calls made before that are skipped.
     */
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_image
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean)
        mStemImageViewHolder?.crateView(view)
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioViewHolder = ChildStemAudioViewHolder(mChildPractiseBean)
        mChildStemAudioViewHolder?.crateView(view)
        // Stem clicks are routed to the base listener after the view is bound.
        mChildStemAudioViewHolder?.setStemClickListener(mStemClickListener)
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setChildOptionsViewHolder(view: View) {
        // Base option setup on the same view comes before the image holder is built.
        super.setChildOptionsViewHolder(view)
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(mChildPractiseBean,mConfigBean?.mYourAnswerInfo)
        mChildOptionImageViewHolder?.crateView(view)
        mChildOptionImageViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // Passing this means the strategy class must accept the options' completion callback.
        mChildOptionImageViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(questionResultBean: QuestionResultBean) {
        super.showAnswerAndTip(questionResultBean)
        // The result's option IDs are marked on the options after the base class has handled the
        // result.
        mChildOptionImageViewHolder?.showAnswer(true,questionResultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers{ answerOptionIdList ->
            mChildOptionImageViewHolder?.showAnswer(true,answerOptionIdList)
        }
    }

    override fun destroy() {
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }
}
