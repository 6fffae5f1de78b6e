/*
 * Sets up a single-choice child question under a text-and-image parent stem, with an audio-only
 * child stem and image options. Layout ids come from three getters. The three setters build a
 * holder per inflated area: the parent holder from mPractiseBean and the child stem and option
 * holders from mChildPractiseBean. Only the image option holder shows answer ids, whether they
 * come from a QuestionResultBean or from handleViewAnswers.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

class EssayReadingFatherStemTextAndImageChildSingleChoiceStemAudioOptionImagePracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Each holder stays null until its setter runs. Safe calls in destroy and the answer methods
     * then skip it.
     */
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null

    override fun destroy() {
        // Base cleanup comes first, and then each holder is destroyed.
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text_and_image
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = StemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioViewHolder = ChildStemAudioViewHolder(mChildPractiseBean)
        mChildStemAudioViewHolder?.crateView(view)
        // Stem clicks on the child audio go to mStemClickListener.
        mChildStemAudioViewHolder?.setStemClickListener(mStemClickListener)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // After base setup, the image option holder is built with the saved answer info, which is
        // null if mConfigBean is null.
        super.setChildOptionsViewHolder(view)
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionImageViewHolder?.crateView(view)
        mChildOptionImageViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // The strategy registers itself to hear when the image options are complete.
        mChildOptionImageViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // After the base handling, answer ids from the result mark the image options.
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers supplies the option ids that the image option holder then displays.
        handleViewAnswers { optionIdList ->
            mChildOptionImageViewHolder?.showAnswer(true, optionIdList)
        }
    }
}
