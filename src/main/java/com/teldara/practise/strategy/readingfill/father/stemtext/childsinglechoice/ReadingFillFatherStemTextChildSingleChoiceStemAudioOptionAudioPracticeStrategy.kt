/*
 * Sets up one reading-fill single-choice question with a text parent stem, an audio-only child
 * stem, and audio child options. The three layout ids tell the base which views to provide. The
 * set*ViewHolder hooks wrap those views in holders that are bound to the parent or child practise
 * bean and wired to the base's listeners. viewAnswers and showAnswerAndTip both call the base
 * first and then mark the answer option ids on the audio option holder, while destroy releases the
 * holders after the base.
 */
package com.teldara.practise.strategy.readingfill.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.readingfill.base.BaseReadingFillChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.ReadingFillStemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * 阅读填空（Father StemText）单选题
 *
 *  子 stem: 音频
 *  子 option: 音频
 */
class ReadingFillFatherStemTextChildSingleChoiceStemAudioOptionAudioPracticeStrategy : BaseReadingFillChildSingleChoicePracticeStrategy() {

    /**
     * The parent and option layouts are shared with the sibling variants, and the child stem
     * layout here is the audio-only one.
     */
    override fun getStemLayoutResId(): Int = R.layout.include_reading_fill_stem_text
    override fun getChildStemLayoutResId(): Int = R.layout.include_child_stem_audio
    override fun getChildOptionsLayoutResId(): Int = R.layout.include_option_recyclerview_support_custom_spacing

    /**
     * The parent text holder uses mPractiseBean and gets no listener of its own.
     */
    override fun setStemViewHolder(view: View) {
        mReadingFillStemTextViewHolder = ReadingFillStemTextViewHolder(mPractiseBean).also {
            it.crateView(view)
        }
    }

    /**
     * The audio stem holder is bound to mChildPractiseBean and forwards taps to
     * mStemClickListener.
     */
    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioViewHolder = ChildStemAudioViewHolder(mChildPractiseBean).also {
            it.crateView(view)
            it.setStemClickListener(mStemClickListener)
        }
    }

    /**
     * super must run first so the base handles the options view before the audio holder binds to
     * it. The holder also gets mYourAnswerInfo when mConfigBean is present, the option click
     * listener, and this strategy for completion.
     */
    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo).also {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            it.setOptionsCompleteListener(this)
        }
    }

    /**
     * Holder teardown follows the base's. The fields are not reset to null.
     */
    override fun destroy() {
        super.destroy()
        mReadingFillStemTextViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

    /**
     * The lambda receives the answer option ids from handleViewAnswers and shows them on the audio
     * options.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers { answerOptionIdList ->
            mChildOptionAudioViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

    /**
     * Uses resultBean.answerOptionIdList directly, again passing true to showAnswer.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    /**
     * Null until the corresponding hook runs, so calls made earlier are skipped by the safe calls.
     */
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null
    private var mReadingFillStemTextViewHolder: ReadingFillStemTextViewHolder? = null


}
