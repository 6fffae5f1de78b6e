/*
 * Builds the screen for one child single-choice question under a text-and-image parent stem, with
 * an audio-and-image child stem and image options. The base strategy requests the parent stem,
 * child stem and options layouts by id, then passes each inflated view to its set...ViewHolder
 * method. Those methods create view holders from mPractiseBean or mChildPractiseBean and store
 * them in fields. The options holder is reused by showAnswerAndTip and viewAnswers to mark
 * answers, and destroy tears all holders down after the base.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndImageViewHolder

/**
 * @description: 子单选-音频题干图片-图片选项
 * **/
class EssayReadingFatherStemTextAndImageChildSingleChoiceStemAudioAndImageOptionImagePracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Null until setChildOptionsViewHolder runs; answer display and teardown use safe calls so
     * they do nothing before setup.
     */
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null
    private var mChildStemAudioAndImageViewHolder: ChildStemAudioAndImageViewHolder? = null
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null

    /**
     * super.destroy() runs before the holders are released, and any holder never created is
     * skipped.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemAudioAndImageViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

    override fun getChildOptionsLayoutResId() = R.layout.include_option_recyclerview_support_custom_spacing
    override fun getChildStemLayoutResId() = R.layout.include_child_stem_audio_and_image
    override fun getStemLayoutResId() = R.layout.include_stem_text_and_image

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // mYourAnswerInfo comes through a safe call on mConfigBean, so the holder receives null
        // when no config bean is set.
        mChildOptionImageViewHolder =
            ChildOptionImageViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionImageViewHolder?.crateView(view)
        mChildOptionImageViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // The strategy itself is the complete listener, so option completion is reported back to
        // the base strategy.
        mChildOptionImageViewHolder?.setOptionsCompleteListener(this)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndImageViewHolder =
            ChildStemAudioAndImageViewHolder(mChildPractiseBean)
        mChildStemAudioAndImageViewHolder?.crateView(view)
        mChildStemAudioAndImageViewHolder?.setStemClickListener(mStemClickListener)
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = StemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After the base shows the shared answer and tip, the result's answer option ids are
        // marked on the image options.
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The id list is supplied by handleViewAnswers; this lambda just hands it to the image
        // options holder.
        handleViewAnswers {
            mChildOptionImageViewHolder?.showAnswer(true, it)
        }
    }
}
