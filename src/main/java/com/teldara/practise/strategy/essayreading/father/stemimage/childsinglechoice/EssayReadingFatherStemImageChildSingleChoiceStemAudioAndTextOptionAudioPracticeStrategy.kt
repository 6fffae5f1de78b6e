/*
 * Drives a reading-comprehension item that shows the parent passage as an image, then a
 * single-choice child question with an audio-and-text stem and audio options. Three layout getters
 * and three set*ViewHolder hooks pair up per area: stem image, child stem and child options. Each
 * hook wraps its view in a holder kept in a field, and later answer display and destroy work
 * through those fields.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

/**
 * 阅读理解-父题篇章阅读(配图)-子题单选题-题干音频文字-选项音频
 */
class EssayReadingFatherStemImageChildSingleChoiceStemAudioAndTextOptionAudioPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * The image holder reads the parent bean mPractiseBean, while the two child holders read
     * mChildPractiseBean.
     */
    private var mStemImageViewHolder: StemImageViewHolder? = null
    private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null

    /**
     * Base cleanup runs before the holders are destroyed; any holder still null is skipped.
     */
    override fun destroy() {
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemAudioAndTextViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean).apply {
            crateView(view)
        }
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndTextViewHolder = ChildStemAudioAndTextViewHolder(mChildPractiseBean).apply {
            crateView(view)
            // Clicks on the child stem go to the inherited mStemClickListener.
            setStemClickListener(mStemClickListener)
        }
    }
    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(mChildPractiseBean
                ,mConfigBean?.mYourAnswerInfo).apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            // The strategy itself receives the option-complete callbacks.
            setOptionsCompleteListener(this@EssayReadingFatherStemImageChildSingleChoiceStemAudioAndTextOptionAudioPracticeStrategy)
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
        // Marks the result's answer option ids in the audio options once the base handling is
        // done.
        mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }


    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers hands the block the answer list; a missing options holder makes this a
        // no-op.
        handleViewAnswers {
            //显示答案
            mChildOptionAudioViewHolder?.showAnswer(true, it)
        }
    }


}
