/*
 * Runs a reading-practice question whose parent stem is audio, whose child stem is an image and
 * whose options are audio. Each of the three regions gets a layout id and a holder that is bound
 * to the view passed into its set method. The parent stem begins playing as soon as its holder is
 * built. Option clicks and completion go back through the base listeners, and answers are
 * highlighted on the option holder when a result is shown or answers are viewed.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

class EssayReadingFatherStemAudioChildSingleChoiceStemImageOptionAudioPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Each holder stays null until its matching set method runs, so every later use goes through a
     * safe call.
     */
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null
    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    private var mStemAudioViewHolder: StemAudioViewHolder? = null

    /**
     * Runs the base teardown first and then releases the three holders; a holder that was never
     * built is skipped.
     */
    override fun destroy() {
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int = R.layout.include_stem_audio

    override fun getChildStemLayoutResId(): Int = R.layout.include_child_stem_image

    override fun getChildOptionsLayoutResId(): Int = R.layout.include_option_recyclerview_support_custom_spacing

    override fun setStemViewHolder(view: View) {
        // Audio auto-play starts here, once crateView has bound the view and the stem click
        // listener is attached.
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
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        ).apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            setOptionsCompleteListener(this@EssayReadingFatherStemAudioChildSingleChoiceStemImageOptionAudioPracticeStrategy)
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionAudioViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList
        )
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers { answerOptionIdList ->
            mChildOptionAudioViewHolder?.showAnswer(true, answerOptionIdList)
        }
    }

}
