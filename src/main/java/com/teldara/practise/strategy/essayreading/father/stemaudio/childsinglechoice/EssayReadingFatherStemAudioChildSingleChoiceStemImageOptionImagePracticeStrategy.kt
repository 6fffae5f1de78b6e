/*
 * Sets up a single-choice child question with an audio parent stem, an image child stem and image
 * options, and keeps one holder per screen region. The base class supplies the shared state:
 * mPractiseBean feeds the parent stem, mChildPractiseBean feeds the child stem and options, and
 * the listener fields route clicks. The option holder receives this strategy as its completion
 * listener. The same holder later marks the answer ids from a result or from handleViewAnswers.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

class EssayReadingFatherStemAudioChildSingleChoiceStemImageOptionImagePracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Only this holder is touched after setup, by showAnswerAndTip and viewAnswers, so a null here
     * turns those highlights into no-ops.
     */
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    private var mStemAudioViewHolder: StemAudioViewHolder? = null

    override fun destroy() {
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int = R.layout.include_stem_audio

    override fun getChildStemLayoutResId(): Int = R.layout.include_child_stem_image

    /**
     * The options area uses a RecyclerView-based include, and ChildOptionImageViewHolder fills it.
     */
    override fun getChildOptionsLayoutResId(): Int =
        R.layout.include_option_recyclerview_support_custom_spacing

    override fun setStemViewHolder(view: View) {
        mStemAudioViewHolder = StemAudioViewHolder(mPractiseBean).apply {
            crateView(view)
            setStemClickListener(mStemClickListener)
            stemAutoPlayAudio()
        }
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean).apply {
            crateView(view)
        }
    }

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // If mConfigBean is null, the holder is built with null answer info.
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            setOptionsCompleteListener(this@EssayReadingFatherStemAudioChildSingleChoiceStemImageOptionImagePracticeStrategy)
        }
    }

    /**
     * The base handling runs before the option highlight; if the options holder was never created,
     * only the base part has any effect.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionImageViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList
        )
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers { answerOptionIdList ->
            mChildOptionImageViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

}
