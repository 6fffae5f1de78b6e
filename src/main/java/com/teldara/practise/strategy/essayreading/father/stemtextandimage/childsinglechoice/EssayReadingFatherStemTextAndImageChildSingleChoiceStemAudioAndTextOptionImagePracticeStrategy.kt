/*
 * Sets up a single-choice child question under a parent whose stem shows text and image, with the
 * child stem as audio plus text and the options as images. Three getters name the layouts for
 * parent stem, child stem and options. The matching set...ViewHolder methods each take a view,
 * build one holder from mPractiseBean or mChildPractiseBean, and call crateView on it. Answer
 * display then goes only to the option holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

class EssayReadingFatherStemTextAndImageChildSingleChoiceStemAudioAndTextOptionImagePracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Each holder stays null until its setter runs, and every later use is a safe call, so a part
     * that was never built is skipped.
     */
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null
    private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null

    override fun destroy() {
        // The base teardown runs before the three holders are destroyed.
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemAudioAndTextViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_text_and_image
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_audio_and_text
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        // This holder is built from the parent question's bean, while the two child holders take
        // mChildPractiseBean.
        mStemTextAndImageViewHolder = StemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemAudioAndTextViewHolder = ChildStemAudioAndTextViewHolder(mChildPractiseBean)
        mChildStemAudioAndTextViewHolder?.crateView(view)
        mChildStemAudioAndTextViewHolder?.setStemClickListener(mStemClickListener)
    }

    override fun setChildOptionsViewHolder(view: View) {
        // The base setup runs first. The option holder then gets the saved answer info, which is
        // null when mConfigBean is null.
        super.setChildOptionsViewHolder(view)
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionImageViewHolder?.crateView(view)
        mChildOptionImageViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // The strategy itself is the completion listener, so the option holder reports back to
        // this object.
        mChildOptionImageViewHolder?.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The option ids carried in the result mark the answer in the image options, with the same
        // true flag that viewAnswers passes.
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The lambda takes the option id list handed over by handleViewAnswers and passes it to
        // the option holder the same way showAnswerAndTip does.
        handleViewAnswers { optionIdList ->
            mChildOptionImageViewHolder?.showAnswer(true, optionIdList)
        }
    }
}
