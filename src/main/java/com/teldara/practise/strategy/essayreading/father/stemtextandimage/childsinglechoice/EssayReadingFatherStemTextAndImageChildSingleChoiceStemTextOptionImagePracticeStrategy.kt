/*
 * Builds one essay-reading question with a text-and-image parent stem and a single-choice child
 * question that has a text stem and image options. The base strategy drives the layout hooks, and
 * each set...ViewHolder override creates one holder on the inflated view. The parent stem holder
 * is fed mPractiseBean, while the child stem and option holders share mChildPractiseBean. The
 * image option holder is the only one wired to click and completion listeners and the only one
 * asked to show answers.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

class EssayReadingFatherStemTextAndImageChildSingleChoiceStemTextOptionImagePracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * All three holders stay null until their hooks run, and later ?. calls skip any holder that
     * was never built.
     */
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null
    private var mChildOptionImageViewHolder: ChildOptionImageViewHolder? = null

    /**
     * Super is called first, then each existing holder gets destroy.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionImageViewHolder?.destroy()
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

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // The arguments are positional: the child bean first, then the answer info, which is null
        // if mConfigBean is null.
        mChildOptionImageViewHolder = ChildOptionImageViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionImageViewHolder?.crateView(view)

        // 设置interface回调
        mChildOptionImageViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // 设置交卷回调
        mChildOptionImageViewHolder?.setOptionsCompleteListener(this)
    }

    /**
     * Whatever handleViewAnswers supplies as it is passed through, with true, to the image option
     * holder.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            mChildOptionImageViewHolder?.showAnswer(true, it)
        }
    }

    /**
     * Shows the options listed in resultBean.answerOptionIdList after super has processed the
     * result.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionImageViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }
}
