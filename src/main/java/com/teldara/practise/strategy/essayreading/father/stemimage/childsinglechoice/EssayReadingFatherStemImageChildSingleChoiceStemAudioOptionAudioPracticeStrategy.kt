/*
 * Supplies the layouts and view holders for a single-choice child question under a passage. The
 * base class fetches each layout ID, inflates it and passes the view to the matching set method.
 * The father stem binds mPractiseBean, and the child parts bind mChildPractiseBean. The options
 * holder then shows the answers and is torn down last.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioViewHolder

/**
 * 父题干-图片，子选项-音频（子题干-音频）
 */
class EssayReadingFatherStemImageChildSingleChoiceStemAudioOptionAudioPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    private var mStemImageViewHolder: StemImageViewHolder? = null
    private var mChildStemAudioViewHolder: ChildStemAudioViewHolder? = null
    /**
     * Null until setChildOptionsViewHolder runs, so any answer calls made before then do nothing.
     */
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null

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
        // Taps on the audio child stem go to the base stem click listener, which is attached once
        // crateView has bound the view.
        mChildStemAudioViewHolder?.setStemClickListener(mStemClickListener)
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // Saved answer info is read from the config and is null when no config is set.
        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(mChildPractiseBean,mConfigBean?.mYourAnswerInfo)
        mChildOptionAudioViewHolder?.crateView(view)
        mChildOptionAudioViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // The strategy itself receives the options' completion callback.
        mChildOptionAudioViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(questionResultBean: QuestionResultBean) {
        super.showAnswerAndTip(questionResultBean)
        mChildOptionAudioViewHolder?.showAnswer(true,questionResultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The base helper supplies the option IDs, and they are shown the same way as in
        // showAnswerAndTip.
        handleViewAnswers{ answerOptionIdList ->
            mChildOptionAudioViewHolder?.showAnswer(true,answerOptionIdList)
        }
    }

    override fun destroy() {
        // Base teardown runs before each holder is destroyed.
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemAudioViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }
}
