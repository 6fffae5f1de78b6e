/*
 * Sets up one reading-fill single-choice question with a text parent stem, a child stem of audio
 * plus text, and child options shown as a text list. The base strategy drives the flow through the
 * three layout ids and the set*ViewHolder hooks. Each hook turns its view into a holder tied to
 * either the parent or the child practise bean. The option holder is the only one touched again
 * when answers are shown, and every holder is released in destroy after the base cleanup.
 */
package com.teldara.practise.strategy.readingfill.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.readingfill.base.BaseReadingFillChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.ReadingFillStemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

/**
 * 阅读填空（Father StemText）单选题
 *
 *  子 stem: 音频 + 文本
 *  子 option: 文本
 */
class ReadingFillFatherStemTextChildSingleChoiceStemAudioAndTextOptionTextPracticeStrategy :
    BaseReadingFillChildSingleChoicePracticeStrategy() {

    /**
     * The parent stem layout and the options recycler layout are the same as in the image-option
     * variant. The child stem layout differs by variant, and this one matches the audio-and-text
     * holder below.
     */
    override fun getStemLayoutResId(): Int = R.layout.include_reading_fill_stem_text
    override fun getChildStemLayoutResId(): Int = R.layout.include_child_stem_audio_and_text
    override fun getChildOptionsLayoutResId(): Int =
        R.layout.include_option_recyclerview_support_custom_spacing

    /**
     * Only the parent holder reads mPractiseBean, and no listener is attached to it.
     */
    override fun setStemViewHolder(view: View) {
        mReadingFillStemTextViewHolder = ReadingFillStemTextViewHolder(mPractiseBean).also {
            it.crateView(view)
        }
    }

    /**
     * Stem taps go to the base's shared mStemClickListener, so handling them stays in the base
     * class.
     */
    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndTextViewHolder =
            ChildStemAudioAndTextViewHolder(mChildPractiseBean).also {
                it.crateView(view)
                it.setStemClickListener(mStemClickListener)
            }
    }

    /**
     * The base's option setup on this view runs first. The text-list holder then gets the child
     * bean, the optional mYourAnswerInfo (null if mConfigBean is null), the base click listener,
     * and this strategy as the completion callback.
     */
    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        mChildOptionListTextViewHolder =
            ChildOptionListTextViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo).also {
                it.crateView(view)
                it.setOptionsClickListener(mOptionsClickListener)
                it.setOptionsCompleteListener(this)
            }
    }

    /**
     * The base is destroyed before the holders. Holders that were never created are skipped by the
     * safe calls.
     */
    override fun destroy() {
        super.destroy()
        mReadingFillStemTextViewHolder?.destroy()
        mChildStemAudioAndTextViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    /**
     * The option ids come from handleViewAnswers and are marked on the text-list options with the
     * flag true.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers { answerOptionIdList ->
            mChildOptionListTextViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

    /**
     * The same marking as viewAnswers, but the ids are read from the result bean directly.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    /**
     * All three fields start null and are filled only by the matching set* hook.
     */
    private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null
    private var mReadingFillStemTextViewHolder: ReadingFillStemTextViewHolder? = null


}
