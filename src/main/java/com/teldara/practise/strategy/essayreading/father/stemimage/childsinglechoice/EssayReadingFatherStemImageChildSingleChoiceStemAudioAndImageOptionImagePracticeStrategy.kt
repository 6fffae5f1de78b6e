/*
 * Lays out an essay-reading question with an image parent stem, a child stem that combines audio
 * and an image, and child single-choice options shown as images. The three getters give the layout
 * ids. Each setter wraps its view in a holder stored in a field. showAnswerAndTip and viewAnswers
 * mark answers only on the options holder. destroy releases the base class and then all three
 * holders. The stem click listener is attached to the child stem holder, not the parent image
 * stem, and no audio is auto-played.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndImageViewHolder

/**
 * 子题-单选题(选项类型-图片)
 */
internal class EssayReadingFatherStemImageChildSingleChoiceStemAudioAndImageOptionImagePracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Each holder is null until set up; every use goes through ?., so calls before setup leave
     * that holder untouched.
     */
    private var mStemImageViewHolder: StemImageViewHolder? = null       // 题干
    private var mChildStemAudioAndImageViewHolder: ChildStemAudioAndImageViewHolder? = null   // 子题问题
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null  // 选项

    override fun getStemLayoutResId(): Int = R.layout.include_stem_image
    override fun getChildStemLayoutResId(): Int = R.layout.include_child_stem_audio_and_image
    override fun getChildOptionsLayoutResId(): Int = R.layout.include_option_recyclerview_support_custom_spacing

    // 设置题干
    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean)
        // The image stem is only bound to its view; it gets no listener.
        mStemImageViewHolder?.let {
            it.crateView(view)
        }
    }

    // 设置子题问题
    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndImageViewHolder = ChildStemAudioAndImageViewHolder(mChildPractiseBean)
        mChildStemAudioAndImageViewHolder?.let {
            // After binding, the child stem receives the stem click listener; playback is left to
            // that listener.
            it.crateView(view)
            it.setStemClickListener(mStemClickListener)
        }
    }

    // 设置子题选项
    override fun setChildOptionsViewHolder(view: View) {
        // The base-class option setup runs before the image options holder is created.
        super.setChildOptionsViewHolder(view)
        // The answer info is null when mConfigBean is null; the holder receives it as is.
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).also {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            // The strategy itself listens for completion on the image options.
            it.setOptionsCompleteListener(this)
        }
    }

    /**
     * 显示答案
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)

        // Marks the image options using the answer option ids carried in the result.
        mChildOptionImageViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList
        )
    }

    /**
     * 查看答案(复盘)
     */
    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers supplies the ids, which go through the same showAnswer call used after
        // a submit.
        handleViewAnswers {
            mChildOptionImageViewHolder?.showAnswer(
                true,
                it
            )
        }
    }

    /**
     * 资源释放
     */
    override fun destroy() {
        // The base class is released first, then each holder that was created.
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemAudioAndImageViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

}
