/*
 * Builds one essay-reading question with a text-and-image parent stem and a single-choice child
 * question that has a text stem and audio options. It overrides the base strategy's hooks to
 * supply three layouts and to build one view holder for each of them. The parent stem holder reads
 * mPractiseBean, and both child holders read mChildPractiseBean. Option clicks go to the base
 * mOptionsClickListener, completion is reported back to this strategy, and answer display is
 * forwarded to the audio option holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

class EssayReadingFatherStemTextAndImageChildSingleChoiceStemTextOptionAudioPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Each holder stays null until its set...ViewHolder hook runs, so every later ?. call on it
     * does nothing before then.
     */
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null
    private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null

    /**
     * Base cleanup runs first, then each holder that was built is destroyed; holders never created
     * are skipped.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionAudioViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text_and_image
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_text
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = StemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemTextViewHolder = ChildStemTextViewHolder(
            practiseBean = mChildPractiseBean
        )
        mChildStemTextViewHolder?.crateView(view)
    }

    /**
     * Super runs before the audio option holder is built. The holder takes the answer info from
     * mConfigBean, or null when mConfigBean is null.
     */
    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)

        mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(
            practiseBean = mChildPractiseBean,
            yourAnswerInfo = mConfigBean?.mYourAnswerInfo
        )
        mChildOptionAudioViewHolder?.crateView(view)

        // 设置点击事件
        mChildOptionAudioViewHolder?.setOptionsClickListener(mOptionsClickListener)

        // 设置交卷回调
        mChildOptionAudioViewHolder?.setOptionsCompleteListener(this)
    }

    /**
     * The value that handleViewAnswers hands to the lambda becomes the second argument of
     * showAnswer, with true as the first.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            mChildOptionAudioViewHolder?.showAnswer(
                true,
                it
            )
        }
    }

    /**
     * After the base handling of the result, the ids in resultBean.answerOptionIdList are marked
     * on the audio options.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionAudioViewHolder?.showAnswer(
            true,
            resultBean.answerOptionIdList
        )
    }

}
