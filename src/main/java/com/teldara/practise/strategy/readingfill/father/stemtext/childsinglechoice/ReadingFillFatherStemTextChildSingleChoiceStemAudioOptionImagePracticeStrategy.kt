/*
 * Sets up one reading-fill single-choice question with a text parent stem, an audio-only child
 * stem, and image child options. The base strategy uses the layout ids and then calls the
 * set*ViewHolder hooks, which bind each view to a holder built from the parent or child practise
 * bean. The image option holder receives the base's option listener and this strategy as its
 * completion listener, and it is the holder updated when answers are shown. Every holder call is
 * null-safe, and destroy runs only after the base cleanup.
 */
package com.teldara.practise.strategy.readingfill.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.readingfill.base.BaseReadingFillChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.ReadingFillStemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * 阅读填空（Father StemText）单选题
 *
 *  子 stem: 音频
 *  子 option: 图片
 */
class ReadingFillFatherStemTextChildSingleChoiceStemAudioOptionImagePracticeStrategy :
    BaseReadingFillChildSingleChoicePracticeStrategy() {

    /**
     * These are the same parent and option layouts as the other variants, paired with the
     * audio-only child stem layout.
     */
    override fun getStemLayoutResId(): Int = R.layout.include_reading_fill_stem_text
    override fun getChildStemLayoutResId(): Int = R.layout.include_child_stem_audio
    override fun getChildOptionsLayoutResId(): Int =
        R.layout.include_option_recyclerview_support_custom_spacing

    /**
     * Built from the parent bean, and no click listener is set on the parent stem.
     */
    override fun setStemViewHolder(view: View) {
        mReadingFillStemTextViewHolder = ReadingFillStemTextViewHolder(mPractiseBean).also {
            it.crateView(view)
        }
    }

    /**
     * The child audio stem uses the child bean and the base's shared stem click listener.
     */
    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioViewHolder = ChildStemAudioViewHolder(mChildPractiseBean).also {
            it.crateView(view)
            it.setStemClickListener(mStemClickListener)
        }
    }

    /**
     * The base option setup comes before the image holder is created. mYourAnswerInfo is passed
     * through, or null when mConfigBean is missing.
     */
    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        mChildOptionImageViewHolder =
            ChildOptionImageViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo).also {
                it.crateView(view)
                it.setOptionsClickListener(mOptionsClickListener)
                it.setOptionsCompleteListener(this)
            }
    }

    /**
     * The base cleanup is followed by a null-safe destroy of each holder.
     */
    override fun destroy() {
        super.destroy()
        mReadingFillStemTextViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

    /**
     * handleViewAnswers provides the answer option ids, and the lambda marks them on the image
     * options with true.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers { answerOptionIdList ->
            mChildOptionImageViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

    /**
     * The ids are taken from resultBean rather than handleViewAnswers.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    /**
     * These stay null until the matching set* hook assigns them.
     */
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null
    private var mReadingFillStemTextViewHolder: ReadingFillStemTextViewHolder? = null


}
