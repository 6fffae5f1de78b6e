/*
 * Sets up a single-choice child question under a text-and-image parent stem, with audio for both
 * the child stem and its options. The getters return one layout id each for the parent stem, child
 * stem and options, and the options use the same recycler include as the text and image variants.
 * The three setters create the holders and bind them with crateView. The audio option holder is
 * the one target for answer display and is registered back to this strategy for completion.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

class EssayReadingFatherStemTextAndImageChildSingleChoiceStemAudioOptionAudioPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * These holders are null until the matching setter has run. Safe calls elsewhere skip any
     * holder that is still unset.
     */
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null

    override fun destroy() {
        // super.destroy() runs before the holders are released.
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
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
        // The child audio stem forwards its clicks to mStemClickListener.
        mChildStemAudioViewHolder?.setStemClickListener(mStemClickListener)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // Base option setup precedes building the audio option holder. The holder receives null
        // answer info when mConfigBean is null.
        super.setChildOptionsViewHolder(view)
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionAudioViewHolder?.crateView(view)
        mChildOptionAudioViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // Passing this means the audio option holder calls back into the strategy when options are
        // complete.
        mChildOptionAudioViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The ids from the result mark the audio options after the base class has handled the
        // result.
        mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The option id list given to the lambda is shown on the audio options with the flag set
        // to true.
        handleViewAnswers { optionIdList ->
            mChildOptionAudioViewHolder?.showAnswer(true, optionIdList)
        }
    }
}
