/*
 * Builds a question screen with a text-and-image parent stem, an image child stem and audio
 * options, on top of the child single-choice base strategy. The three layout getters pick the
 * resources, and the set*ViewHolder methods create holders from mPractiseBean or
 * mChildPractiseBean and bind them with crateView. Only the audio option holder is wired to
 * mOptionsClickListener and registered with this strategy for completion; neither stem takes a
 * click listener. Result marking and viewAnswers both go to the option holder's showAnswer.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

/**
 * 模板：“单选题多子题，图文大Stem，子题Stem是图片，选项是音频”
 */
class EssayReadingFatherStemTextAndImageChildSingleChoiceStemImageOptionAudioPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {
    /**
     * Null until the matching set*ViewHolder call; every later use is a ?. call, so an unbuilt
     * holder is skipped.
     */
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null


    /**
     * Base teardown runs before the holders are destroyed; holders never created are passed over.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text_and_image
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = StemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // Base options setup comes first; the holder then gets the child question data and
        // mConfigBean?.mYourAnswerInfo, which may be null.
        super.setChildOptionsViewHolder(view)
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionAudioViewHolder?.let {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            // This strategy acts as the completion listener for the audio options.
            it.setOptionsCompleteListener(this)
        }
    }

    override fun setChildStemViewHolder(view: View) {
        // The image child stem is only built and bound; unlike an audio stem it is given no click
        // listener.
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean)
        mChildStemImageViewHolder?.crateView(view)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // Base result handling runs first, then the audio options are marked with
        // resultBean.answerOptionIdList.
        mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // Whatever handleViewAnswers passes as it is shown through the same showAnswer call used
        // for a checked result.
        handleViewAnswers {
            mChildOptionAudioViewHolder?.showAnswer(true, it)
        }
    }
}
