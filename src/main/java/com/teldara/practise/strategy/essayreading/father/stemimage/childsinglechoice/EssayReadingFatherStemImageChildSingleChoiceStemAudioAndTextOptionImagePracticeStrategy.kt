/*
 * Sets up a reading-comprehension item whose parent passage is an image and whose single-choice
 * child question pairs an audio-and-text stem with image options. Each set*ViewHolder hook builds
 * a holder over the view for the area named by the matching layout getter and stores it. The
 * options holder then shows answers for showAnswerAndTip and viewAnswers, and destroy tears down
 * every stored holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

/**
 * 阅读理解-父题篇章阅读(配图)-子题单选题-题干音频文字-选项图片
 */
class EssayReadingFatherStemImageChildSingleChoiceStemAudioAndTextOptionImagePracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    private var mStemImageViewHolder: StemImageViewHolder? = null
    private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null
    /**
     * Null until setChildOptionsViewHolder runs; the answer calls below skip it until then.
     */
    private var mChildOptionImageViewHolder:ChildOptionImageViewHolder?=null

    /**
     * The base class is destroyed first, then each holder that exists.
     */
    override fun destroy() {
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemAudioAndTextViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean).apply {
            crateView(view)
        }
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndTextViewHolder = ChildStemAudioAndTextViewHolder(mChildPractiseBean).apply {
            crateView(view)
            setStemClickListener(mStemClickListener)
        }
    }
    override fun setChildOptionsViewHolder(view: View) {
        // Base option setup comes first; the image holder then gets mYourAnswerInfo, or null if
        // mConfigBean is null.
        super.setChildOptionsViewHolder(view)

        mChildOptionImageViewHolder = ChildOptionImageViewHolder(mChildPractiseBean
                ,mConfigBean?.mYourAnswerInfo).apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            // Option completion is reported back to this strategy.
            setOptionsCompleteListener(this@EssayReadingFatherStemImageChildSingleChoiceStemAudioAndTextOptionImagePracticeStrategy)
        }

    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_image
    }
    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio_and_text
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // Shows the result's answer option ids on the image options after the base handling.
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }


    override fun viewAnswers() {
        super.viewAnswers()
        // The answer list from handleViewAnswers is marked on the image options.
        handleViewAnswers {
            //显示答案
            mChildOptionImageViewHolder?.showAnswer(true, it)
        }
    }

}
