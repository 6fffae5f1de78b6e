/*
 * Sets up one reading-fill single-choice question with a text parent stem, a child stem that has
 * audio plus text, and child options shown as images. It does this by plugging three layout ids
 * and three view holders into BaseReadingFillChildSingleChoicePracticeStrategy. Each
 * set*ViewHolder override takes a view, wraps it in a holder built from the parent or child
 * practise bean, and wires in the base's listeners. Answer display and teardown run the base
 * behaviour first, then reach the holders through nullable fields.
 */
package com.teldara.practise.strategy.readingfill.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.readingfill.base.BaseReadingFillChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.ReadingFillStemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

/**
 * 阅读填空（Father StemText）单选题
 *
 *  子 stem: 音频 + 文本
 *  子 option: 图片
 */
class ReadingFillFatherStemTextChildSingleChoiceStemAudioAndTextOptionImagePracticeStrategy : BaseReadingFillChildSingleChoicePracticeStrategy() {

    /**
     * Layout ids are handed to the base. The options layout is the same recycler layout that all
     * four of these variants use; only the holder bound to it changes.
     */
    override fun getStemLayoutResId(): Int = R.layout.include_reading_fill_stem_text
    override fun getChildStemLayoutResId(): Int = R.layout.include_child_stem_audio_and_text
    override fun getChildOptionsLayoutResId(): Int = R.layout.include_option_recyclerview_support_custom_spacing

    /**
     * The parent holder is built from mPractiseBean and gets no click listener, unlike the child
     * stem.
     */
    override fun setStemViewHolder(view: View) {
        mReadingFillStemTextViewHolder = ReadingFillStemTextViewHolder(mPractiseBean).also {
            it.crateView(view)
        }
    }

    /**
     * Built from the child bean, not the parent one, and stem taps are routed to the base's
     * mStemClickListener.
     */
    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndTextViewHolder = ChildStemAudioAndTextViewHolder(mChildPractiseBean).also {
            it.crateView(view)
            it.setStemClickListener(mStemClickListener)
        }
    }

    /**
     * super runs before the holder is created, so the base's own option setup on this view comes
     * first. The holder receives mYourAnswerInfo, or null when mConfigBean is null, and registers
     * this strategy as its completion listener.
     */
    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo).also {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            it.setOptionsCompleteListener(this)
        }
    }

    /**
     * Base cleanup runs first. Each holder is destroyed only if it was created, and the fields
     * keep their references afterwards.
     */
    override fun destroy() {
        super.destroy()
        mReadingFillStemTextViewHolder?.destroy()
        mChildStemAudioAndTextViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

    /**
     * handleViewAnswers hands the answer option ids to the lambda, which marks them on the image
     * options.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers { answerOptionIdList ->
            mChildOptionImageViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

    /**
     * Here the ids come straight from resultBean instead of through handleViewAnswers; both paths
     * pass true as the first showAnswer argument.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    /**
     * These stay null until their set* method runs, which is why every use goes through ?. and
     * does nothing before then.
     */
    private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null
    private var mReadingFillStemTextViewHolder: ReadingFillStemTextViewHolder? = null


}
