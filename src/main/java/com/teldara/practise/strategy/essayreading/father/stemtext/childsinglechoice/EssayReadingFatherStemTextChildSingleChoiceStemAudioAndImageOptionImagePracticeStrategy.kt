/*
 * Sets up an essay-reading question whose shared stem is text and whose child single-choice
 * question pairs an audio-and-image stem with image options. The base asks for three layout ids,
 * and each set method builds the holder for that slot's view. The text stem holder reads
 * mPractiseBean, while the child stem and image option holders read mChildPractiseBean. Stem
 * clicks go to mStemClickListener and option clicks go to mOptionsClickListener. The completion
 * callback comes back to this strategy. Checked results and viewed answers both reach the image
 * option holder through showAnswer, and destroy lets the base go first.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndImageViewHolder
import com.teldara.practise.bean.QuestionResultBean

class EssayReadingFatherStemTextChildSingleChoiceStemAudioAndImageOptionImagePracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Each field holds a holder only after its set method has run, and all uses are null-safe, so
     * an unbuilt holder is skipped.
     */
    private var mStemTextViewHolder: StemTextViewHolder? = null
    private var mChildStemAudioAndImageViewHolder: ChildStemAudioAndImageViewHolder? = null
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio_and_image
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing

    }

    override fun setStemViewHolder(view: View) {
        mStemTextViewHolder = StemTextViewHolder(mPractiseBean)
        mStemTextViewHolder?.apply {
            crateView(view)
        }
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndImageViewHolder = ChildStemAudioAndImageViewHolder(
            mChildPractiseBean
        )
        mChildStemAudioAndImageViewHolder?.apply {
            crateView(view)
            // Clicks on the child stem are forwarded to the shared mStemClickListener.
            setStemClickListener(mStemClickListener)
        }
    }

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // The answer info is null whenever mConfigBean is null.
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(
            mChildPractiseBean, mConfigBean?.mYourAnswerInfo
        )
        mChildOptionImageViewHolder?.apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            // Registering this strategy as the completion listener requires its type to match that
            // listener.
            setOptionsCompleteListener(this@EssayReadingFatherStemTextChildSingleChoiceStemAudioAndImageOptionImagePracticeStrategy)
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The base step runs first, and then the image options receive the result's
        // answerOptionIdList.
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)

    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            mChildOptionImageViewHolder?.showAnswer(true, it)
        }
    }

    /**
     * The base is torn down first, and then each holder that exists is destroyed, while a null
     * holder is skipped.
     */
    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
        mChildStemAudioAndImageViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }
}
