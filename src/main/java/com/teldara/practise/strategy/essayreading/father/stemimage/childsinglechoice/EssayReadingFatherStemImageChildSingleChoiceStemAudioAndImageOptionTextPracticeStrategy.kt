/*
 * Builds a reading-comprehension screen whose parent passage is an image and whose single-choice
 * child question has an audio-and-image stem and text options. Each layout getter names one area's
 * layout, and the matching set*ViewHolder hook builds a holder over that view and keeps it in a
 * field. Answer display and cleanup then go through those holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndImageViewHolder

/**
 * 阅读理解-父题篇章阅读(配图)-子题单选题-题干音频图片-选项文字
 */
class EssayReadingFatherStemImageChildSingleChoiceStemAudioAndImageOptionTextPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Each holder stays null until its hook runs, so every later use goes through a safe call and
     * is skipped if the holder was never built.
     */
    private var mStemImageViewHolder: StemImageViewHolder? = null
    private var mChildStemAudioAndImageViewHolder: ChildStemAudioAndImageViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    override fun destroy() {
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemAudioAndImageViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean).apply {
            crateView(view)
        }
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndImageViewHolder = ChildStemAudioAndImageViewHolder(mChildPractiseBean).apply {
            crateView(view)
            setStemClickListener(mStemClickListener)
        }
    }
    override fun setChildOptionsViewHolder(view: View) {
        // The base option setup runs before the text holder is built; the answer info handed on is
        // null when mConfigBean is null.
        super.setChildOptionsViewHolder(view)
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(mChildPractiseBean
            ,mConfigBean?.mYourAnswerInfo).apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            // Registers this strategy as the listener for option completion.
            setOptionsCompleteListener(this@EssayReadingFatherStemImageChildSingleChoiceStemAudioAndImageOptionTextPracticeStrategy)
        }
    }

    override fun getStemLayoutResId(): Int {
       return R.layout.include_stem_image
    }
    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio_and_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After the base handling, marks the result's answer option ids in the text options.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }


    override fun viewAnswers() {
        super.viewAnswers()
        // Whatever handleViewAnswers supplies is passed to the options holder as the answer list.
        handleViewAnswers {
            //显示答案
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }
}
