/*
 * Lays out an essay-reading question whose parent stem is an image, whose child stem combines
 * audio and an image, and whose child single-choice options are audio clips. Each setter builds a
 * holder on the given view and stores it in a field. The answer and cleanup methods then use those
 * stored holders. Unlike the audio-stem variants, the parent stem gets only a bound view. The stem
 * click listener goes to the child stem holder instead, and nothing here starts playback
 * automatically.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndImageViewHolder

/**
 * 子题-单选题(选项类型-音频)
 */
internal class EssayReadingFatherStemImageChildSingleChoiceStemAudioAndImageOptionAudioPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Null until the matching setter runs; the ?. calls below skip any holder that is still unset.
     */
    private var mStemImageViewHolder: StemImageViewHolder? = null       // 题干
    private var mChildStemAudioAndImageViewHolder: ChildStemAudioAndImageViewHolder? =
        null   // 子题问题
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null  // 选项

    override fun getStemLayoutResId(): Int = R.layout.include_stem_image
    override fun getChildStemLayoutResId(): Int =
        R.layout.include_child_stem_audio_and_image
    override fun getChildOptionsLayoutResId(): Int =
        R.layout.include_option_recyclerview_support_custom_spacing

    // 设置题干
    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean)
        // The image stem is only bound: it gets no click listener and no auto-play.
        mStemImageViewHolder?.let {
            it.crateView(view)
        }
    }

    // 设置子题问题
    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndImageViewHolder = ChildStemAudioAndImageViewHolder(mChildPractiseBean)
        mChildStemAudioAndImageViewHolder?.let {
            // The child stem is bound first, then receives mStemClickListener; no auto-play is
            // requested.
            it.crateView(view)
            it.setStemClickListener(mStemClickListener)
        }
    }

    // 设置子题选项
    override fun setChildOptionsViewHolder(view: View) {
        // The base options setup runs before the audio options holder is built.
        super.setChildOptionsViewHolder(view)
        // The stored answer info is passed along; it is null when mConfigBean is null.
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).also {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            // Registers this strategy as the completion listener of the audio options.
            it.setOptionsCompleteListener(this)
        }
    }

    /**
     * 显示答案
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)

        // The audio options are marked with the answer option ids from the result, after the base
        // class has processed it.
        mChildOptionAudioViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList
        )
    }

    /**
     * 查看答案(复盘)
     */
    override fun viewAnswers() {
        super.viewAnswers()
        // The lambda receives the ids from handleViewAnswers and marks the options the same way as
        // after a submit.
        handleViewAnswers {
            mChildOptionAudioViewHolder?.showAnswer(
                true,
                it
            )
        }
    }

    /**
     * 资源释放
     */
    override fun destroy() {
        // The base class is released first, then the image stem, the child stem and the options
        // holders in that order.
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemAudioAndImageViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

}
