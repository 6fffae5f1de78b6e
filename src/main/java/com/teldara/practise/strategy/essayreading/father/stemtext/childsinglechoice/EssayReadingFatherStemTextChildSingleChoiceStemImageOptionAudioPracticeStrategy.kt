/*
 * Runs an essay-reading question whose parent stem is plain text and whose single-choice child has
 * an image stem and audio options. The base class drives setup through the set...ViewHolder hooks
 * and the get...LayoutResId hooks. Each hook wraps mPractiseBean or mChildPractiseBean in a
 * dedicated holder. Unlike the audio-stem variants, the child stem here gets no click listener.
 * Result display and teardown go through the base class first, then the option holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemImageViewHolder

/**
 * [题目主干-纯文本] 父题组合 带有[子题选项-音频]的子单选择题[子题题干-图片] 的练习策略
 */
class EssayReadingFatherStemTextChildSingleChoiceStemImageOptionAudioPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {


    /**
     * The plain-text parent stem holder is kept so that destroy can release it, and stays null
     * before setup.
     */
    private var mStemTextViewHolder: StemTextViewHolder? = null
    override fun setStemViewHolder(view: View) {
        mStemTextViewHolder = StemTextViewHolder(mPractiseBean).also {
            it.crateView(view)
        }
    }

    private var mChildStemImageViewHolder: ChildStemImageViewHolder? = null
    override fun setChildStemViewHolder(view: View) {
        // The image child stem is only created over its view and receives no stem click listener.
        mChildStemImageViewHolder = ChildStemImageViewHolder(mChildPractiseBean).also {
            it.crateView(view)
        }
    }

    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null
    override fun setChildOptionsViewHolder(view: View) {
        // The base class handles this view first, and only afterwards are the audio options
        // attached to it.
        super.setChildOptionsViewHolder(view)
        // The answer info passed in is null whenever mConfigBean is null.
        mChildOptionAudioViewHolder =
            ChildOptionAudioViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo)
        mChildOptionAudioViewHolder?.crateView(view)
        mChildOptionAudioViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // Passing this makes the strategy the listener that is told when the audio options are
        // complete.
        mChildOptionAudioViewHolder?.setOptionsCompleteListener(this@EssayReadingFatherStemTextChildSingleChoiceStemImageOptionAudioPracticeStrategy)
    }


    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The audio options show the result's answerOptionIdList, with true as the flag.
        mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }


    override fun destroy() {
        // The superclass is cleaned up first, then each holder in turn. A holder that was never
        // set is left alone.
        super.destroy()
        mStemTextViewHolder?.destroy()
        mChildStemImageViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers supplies the value that this lambda shows on the audio options.
        handleViewAnswers {
            mChildOptionAudioViewHolder?.showAnswer(true, it)
        }
    }

}
