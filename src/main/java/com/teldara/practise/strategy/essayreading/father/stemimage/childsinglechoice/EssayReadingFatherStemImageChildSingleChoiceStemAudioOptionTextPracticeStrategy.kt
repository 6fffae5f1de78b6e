/*
 * Gives the base strategy the layouts and view holders for a single-choice child question with
 * text options. Each get method names a layout, and the matching set method builds a holder over
 * the inflated view. The father stem binds mPractiseBean, and the child stem and options bind
 * mChildPractiseBean. Answers are shown through the options holder, and destroy releases the
 * holders after the base teardown.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * 父题干-图片，子选项-文字（子题干-音频）
 */
class EssayReadingFatherStemImageChildSingleChoiceStemAudioOptionTextPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    private var mStemImageViewHolder: StemImageViewHolder? = null
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    /**
     * Null before setChildOptionsViewHolder, so the safe calls below do nothing until then.
     */
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_image
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean)
        mStemImageViewHolder?.crateView(view)
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioViewHolder = ChildStemAudioViewHolder(mChildPractiseBean)
        mChildStemAudioViewHolder?.crateView(view)
        mChildStemAudioViewHolder?.setStemClickListener(mStemClickListener)
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // The config may be null, and in that case no saved answer info is passed.
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(mChildPractiseBean,mConfigBean?.mYourAnswerInfo)
        mChildOptionListTextViewHolder?.crateView(view)
        mChildOptionListTextViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // This strategy receives the options' completion callback.
        mChildOptionListTextViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(questionResultBean: QuestionResultBean) {
        super.showAnswerAndTip(questionResultBean)
        // Marks the result's option IDs once the base class has handled the result.
        mChildOptionListTextViewHolder?.showAnswer(true,questionResultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // Gives handleViewAnswers a lambda that shows the supplied option IDs on the text options.
        handleViewAnswers{ answerOptionIdList ->
            mChildOptionListTextViewHolder?.showAnswer(true,answerOptionIdList)
        }
    }

    override fun destroy() {
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }
}
