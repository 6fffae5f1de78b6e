/*
 * Handles the same question layout as the image-option variant: an audio parent stem, a text child
 * stem and single-choice child options. Here the options are a text list. The getters return the
 * three include layouts, and the setters bind a holder to each one and store it in a field. The
 * answer and cleanup methods reuse those stored holders. As a result, the setters must run before
 * showAnswerAndTip or viewAnswers can show anything.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

/**
 * 子题-单选题(选项类型-文字)
 */
internal class EssayReadingFatherStemAudioChildSingleChoiceStemTextOptionTextPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Every holder stays null until its setter runs; later calls go through ?. and do nothing
     * while it is unset.
     */
    private var mStemAudioViewHolder: StemAudioViewHolder? = null       // 题干
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null   // 子题问题
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? =
        null   // 选项

    override fun getStemLayoutResId(): Int = R.layout.include_stem_audio
    override fun getChildStemLayoutResId(): Int = R.layout.include_child_stem_text
    override fun getChildOptionsLayoutResId(): Int = R.layout.include_option_recyclerview_support_custom_spacing

    // 设置题干
    override fun setStemViewHolder(view: View) {
        mStemAudioViewHolder = StemAudioViewHolder(mPractiseBean)
        mStemAudioViewHolder?.let {
            // The view is bound before the click listener is attached and before auto-play starts
            // the stem audio.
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
        // The shared option setup in the base class runs ahead of building the text-list holder.
        super.setChildOptionsViewHolder(view)
        // The holder is given the child question data and the stored answer info, which is null if
        // mConfigBean is null.
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).also {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            // The strategy itself becomes the holder's completion listener.
            it.setOptionsCompleteListener(this)
        }
    }

    /**
     * 显示答案
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)

        // After the base class handles the result, the text options are marked with the result's
        // answer option ids.
        mChildOptionListTextViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList
        )
    }

    /**
     * 查看答案(复盘)
     */
    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers supplies the ids that the lambda passes to the same showAnswer call.
        handleViewAnswers {
            mChildOptionListTextViewHolder?.showAnswer(
                true,
                it
            )
        }
    }

    /**
     * 资源释放
     */
    override fun destroy() {
        // The base class is released first, then each holder; holders that were never set up are
        // skipped.
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

}
