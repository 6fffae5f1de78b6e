/*
 * Builds the screen for one child single-choice question under a text-and-image parent stem, with
 * an audio-and-image child stem and a text option list. The base strategy asks for the three
 * layout ids, inflates them and passes each view to the matching set...ViewHolder method. Each of
 * those methods stores a new holder built from the parent or child practise bean. The options
 * holder is what showAnswerAndTip and viewAnswers mark, and destroy releases every stored holder
 * after the base cleanup.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndImageViewHolder

/**
 * @description: 子单选-音频题干图片-文字选项
 * **/
class EssayReadingFatherStemTextAndImageChildSingleChoiceStemAudioAndImageOptionTextPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Remains null until setChildOptionsViewHolder is called; every later access is a safe call
     * and does nothing until then.
     */
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null
    private var mChildStemAudioAndImageViewHolder: ChildStemAudioAndImageViewHolder? = null
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null

    /**
     * The base cleanup runs first; holders are then destroyed in turn, and a null one is skipped.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemAudioAndImageViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }

    /**
     * The options layout is the same recycler layout used for audio and image options; the text
     * list holder fills it.
     */
    override fun getChildOptionsLayoutResId() = R.layout.include_option_recyclerview_support_custom_spacing
    override fun getChildStemLayoutResId() = R.layout.include_child_stem_audio_and_image
    override fun getStemLayoutResId() = R.layout.include_stem_text_and_image

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // The prior answer info is null whenever mConfigBean is null, because it is read through a
        // safe call.
        mChildOptionListTextViewHolder =
            ChildOptionListTextViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionListTextViewHolder?.crateView(view)
        mChildOptionListTextViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // Registering this strategy lets option completion in the list flow back into the base
        // strategy.
        mChildOptionListTextViewHolder?.setOptionsCompleteListener(this)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndImageViewHolder = ChildStemAudioAndImageViewHolder(mChildPractiseBean)
        mChildStemAudioAndImageViewHolder?.crateView(view)
        mChildStemAudioAndImageViewHolder?.setStemClickListener(mStemClickListener)
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = StemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The base shows the shared answer and tip first; this marks the result's answer option
        // ids in the text list.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers provides the ids to mark; the lambda forwards them to the text options
        // holder only.
        handleViewAnswers {
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }
}
