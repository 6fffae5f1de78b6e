/*
 * Builds the screen for one child single-choice question under a text-and-image parent stem, with
 * an audio-and-image child stem and audio options. The base strategy asks for three layout ids and
 * hands each inflated view to the matching set...ViewHolder method. Each of those methods builds a
 * view holder from the base's beans and keeps it in a field. showAnswerAndTip and viewAnswers
 * later read the options holder to mark answers, and destroy releases all three.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndImageViewHolder

/**
 * @description: 子单选-音频题干图片-音频选项
 * **/
class EssayReadingFatherStemTextAndImageChildSingleChoiceStemAudioAndImageOptionAudioPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Stays null until setChildOptionsViewHolder runs, so every later use goes through a safe call
     * and does nothing before setup.
     */
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null
    private var mChildStemAudioAndImageViewHolder: ChildStemAudioAndImageViewHolder? = null
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null

    /**
     * The base teardown runs first, then each holder; a holder whose setup method never ran is
     * skipped by the safe call.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemAudioAndImageViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

    /**
     * The options layout is shared with the image and text option variants; only the holder class
     * decides how options render.
     */
    override fun getChildOptionsLayoutResId() = R.layout.include_option_recyclerview_support_custom_spacing
    override fun getChildStemLayoutResId() = R.layout.include_child_stem_audio_and_image
    override fun getStemLayoutResId() = R.layout.include_stem_text_and_image

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // The saved answer info is read through mConfigBean, so null is passed whenever the config
        // bean is absent.
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionAudioViewHolder?.crateView(view)
        mChildOptionAudioViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // Passing this strategy as the complete listener routes option completion from the holder
        // back into the base strategy.
        mChildOptionAudioViewHolder?.setOptionsCompleteListener(this)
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
        // The base call handles the shared answer and tip display; this line adds the marks for
        // the result's answer option ids on the audio options.
        mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers supplies the option id list, and the lambda only forwards it to the
        // options holder, doing nothing if that holder was never built.
        handleViewAnswers {
            mChildOptionAudioViewHolder?.showAnswer(true, it)
        }
    }
}
