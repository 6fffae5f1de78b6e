/*
 * Builds the screen for an essay-reading question whose shared stem plays audio, whose child
 * question stem is text, and whose child single-choice options are images. The three getters give
 * the layout ids for the stem, child stem and options areas. Each set...ViewHolder method wraps
 * its view in a holder and keeps that holder in a field. showAnswerAndTip, viewAnswers and destroy
 * then reach the same holders. Each of those three overrides runs the base-class version before
 * touching the holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

/**
 * 子题-单选题(选项类型-图片)
 */
internal class EssayReadingFatherStemAudioChildSingleChoiceStemTextOptionImagePracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * The holders stay null until their setter runs; every later call uses ?., so a holder that
     * was never set up is skipped.
     */
    private var mStemAudioViewHolder: StemAudioViewHolder? = null       // 题干
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null   // 子题问题
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null   // 选项

    override fun getStemLayoutResId(): Int = R.layout.include_stem_audio
    override fun getChildStemLayoutResId(): Int = R.layout.include_child_stem_text
    override fun getChildOptionsLayoutResId(): Int = R.layout.include_option_recyclerview_support_custom_spacing

    // 设置题干
    override fun setStemViewHolder(view: View) {
        mStemAudioViewHolder = StemAudioViewHolder(mPractiseBean)
        mStemAudioViewHolder?.let {
            // The view is bound first; the click listener and auto-play then act on that bound
            // holder, so the audio starts without any user action.
            it.crateView(view)
            it.setStemClickListener(mStemClickListener)
            it.stemAutoPlayAudio()
        }
    }

    // 设置子题问题
    override fun setChildStemViewHolder(view: View) {
        mChildStemTextViewHolder = ChildStemTextViewHolder(mChildPractiseBean)
        mChildStemTextViewHolder?.crateView(view)
    }

    // 设置子题选项
    override fun setChildOptionsViewHolder(view: View) {
        // The base-class setup for the options area runs before the image holder is created.
        super.setChildOptionsViewHolder(view)
        // mYourAnswerInfo is passed as null whenever mConfigBean is null.
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).also {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            // Passing this registers the strategy itself as the holder's completion listener.
            it.setOptionsCompleteListener(this)
        }
    }

    /**
     * 显示答案
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // Marks the options using the option ids carried in the result bean.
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
        // The ids handed to this lambda go through the same showAnswer call used after a submit.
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
        // The base class is torn down first, then each holder that was created.
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

}
