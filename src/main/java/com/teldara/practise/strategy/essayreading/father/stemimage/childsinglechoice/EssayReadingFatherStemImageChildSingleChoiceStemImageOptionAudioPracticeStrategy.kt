/*
 * Provides the layouts and view holders for a single-choice child question with audio options and
 * an image child stem. The base class fetches each layout ID and passes the inflated view to the
 * matching set method. The two stem holders bind mPractiseBean and mChildPractiseBean. The options
 * holder handles clicks, completion and showing answers, and destroy releases all three holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

/**
 * 父题干-图片，子选项-音频（子题干-图片）
 */
class EssayReadingFatherStemImageChildSingleChoiceStemImageOptionAudioPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    private var mStemImageViewHolder: StemImageViewHolder? = null
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_image
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean)
        mStemImageViewHolder?.crateView(view)
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_image
    }

    /**
     * Unlike the audio child stem, this holder gets no stem click listener.
     */
    override fun setChildStemViewHolder(view: View) {
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean)
        mChildStemImageViewHolder?.crateView(view)
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setChildOptionsViewHolder(view: View) {
        // Base option setup on the view runs before the audio holder is built over it.
        super.setChildOptionsViewHolder(view)
        // Saved answer info comes from the config and is null when there is no config.
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(mChildPractiseBean,mConfigBean?.mYourAnswerInfo)
        mChildOptionAudioViewHolder?.crateView(view)
        mChildOptionAudioViewHolder?.setOptionsClickListener(mOptionsClickListener)
        mChildOptionAudioViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(questionResultBean: QuestionResultBean) {
        super.showAnswerAndTip(questionResultBean)
        // After the base class has handled the result, the result's option IDs are shown on the
        // options.
        mChildOptionAudioViewHolder?.showAnswer(true,questionResultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers{ answerOptionIdList ->
            mChildOptionAudioViewHolder?.showAnswer(true,answerOptionIdList)
        }
    }

    override fun destroy() {
        // The base class is torn down first, and holders that were never created are skipped.
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }
}
