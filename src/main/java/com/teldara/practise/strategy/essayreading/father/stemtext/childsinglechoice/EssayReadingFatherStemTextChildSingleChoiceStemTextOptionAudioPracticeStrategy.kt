/*
 * Drives an essay-reading question whose parent passage is text and whose child single-choice
 * question has a text stem and audio options. Each layout id it returns is paired with a set
 * method that wraps one view in a holder, giving separate owners for the passage, the child stem
 * and the audio options. Answer display and teardown call the superclass first and then forward to
 * these holders.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

/**
 * 阅读文章 文章 母题 （大题）子题 单选题 （文字） 选项（音频）
 */
class EssayReadingFatherStemTextChildSingleChoiceStemTextOptionAudioPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {
    /**
     * Each holder is null until its set method receives a view; ?. on the later calls lets answer
     * display and destroy run even when a holder was never created.
     */
    private var mStemTextViewHolder: StemTextViewHolder? = null
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing;
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_text;
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemTextViewHolder = ChildStemTextViewHolder(mChildPractiseBean)
        mChildStemTextViewHolder?.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The superclass handles the options view before the audio holder is created, and the
        // holder gets its listeners only after crateView has run on that view.
        super.setChildOptionsViewHolder(view)
        // With no mConfigBean, the audio holder is given null answer info.
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionAudioViewHolder?.crateView(view)
        mChildOptionAudioViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // Passing this makes the strategy the holder's completion listener, so it must implement
        // that listener type.
        mChildOptionAudioViewHolder?.setOptionsCompleteListener(this)
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text;
    }

    override fun setStemViewHolder(view: View) {
        mStemTextViewHolder = StemTextViewHolder(mPractiseBean)
        mStemTextViewHolder?.crateView(view)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The option ids in the result are marked in the audio options after the inherited answer
        // and tip display.
        mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The list that handleViewAnswers supplies is shown through the same showAnswer call used
        // for submitted results.
        handleViewAnswers {
            mChildOptionAudioViewHolder?.showAnswer(true, it)
        }
    }

    override fun destroy() {
        // Passage, child stem and audio holders are destroyed after the inherited cleanup.
        super.destroy()
        mStemTextViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }
}
