/*
 * Shows a reading-fill question whose parent stem is text and whose single-choice child has an
 * audio-and-image stem and text options in a list. The three layout getters name the views, and
 * the three set methods each bind one holder to the view they are given. The text option list
 * holder is reused later by showAnswerAndTip and viewAnswers to mark answer ids, and destroy
 * releases all three holders.
 */
package com.teldara.practise.strategy.readingfill.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.readingfill.base.BaseReadingFillChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.ReadingFillStemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndImageViewHolder

/**
 * （阅读填入）（父题题干 文本，子题单选）（子题题干 音频和图片，子题选项 文本）
 * ReadingFillFatherStemTextChildSingleChoiceStemAudioAndImageOptionTextPracticeStrategy
 */
class ReadingFillFatherStemTextChildSingleChoiceStemAudioAndImageOptionTextPracticeStrategy: BaseReadingFillChildSingleChoicePracticeStrategy() {

    /**
     * Each holder stays null until its set method runs, so the safe calls in destroy and in the
     * answer methods skip any part that was never built.
     */
    private var mReadingFillStemTextViewHolder: ReadingFillStemTextViewHolder? = null
    private var mChildStemAudioAndImageViewHolder: ChildStemAudioAndImageViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    override fun destroy() {
        // The base teardown runs before the holders are released.
        super.destroy()
        mReadingFillStemTextViewHolder?.destroy()
        mChildStemAudioAndImageViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_reading_fill_stem_text
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio_and_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        // The parent stem is bound from mPractiseBean, while the child stem and the options below
        // use mChildPractiseBean.
        mReadingFillStemTextViewHolder = ReadingFillStemTextViewHolder(mPractiseBean)
        mReadingFillStemTextViewHolder!!.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndImageViewHolder = ChildStemAudioAndImageViewHolder(mChildPractiseBean)
        mChildStemAudioAndImageViewHolder!!.crateView(view)
        // Taps on the child stem are forwarded to the shared mStemClickListener.
        mChildStemAudioAndImageViewHolder!!.setStemClickListener(this.mStemClickListener)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The base handling of the options view runs first, and the text list holder then binds to
        // the same view.
        super.setChildOptionsViewHolder(view)
        // mYourAnswerInfo is passed as null when mConfigBean is null.
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionListTextViewHolder!!.crateView(view)
        mChildOptionListTextViewHolder!!.setOptionsClickListener(mOptionsClickListener)
        // Passing this registers the strategy itself as the completion listener for the options.
        mChildOptionListTextViewHolder!!.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The ids are taken from resultBean.answerOptionIdList only after the base has handled the
        // result.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers supplies the id list as it, and that list goes to the same showAnswer
        // call that showAnswerAndTip uses.
        handleViewAnswers{
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }
}
