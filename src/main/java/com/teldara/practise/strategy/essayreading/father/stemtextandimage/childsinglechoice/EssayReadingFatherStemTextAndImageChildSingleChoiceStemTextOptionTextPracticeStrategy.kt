/*
 * Builds one essay-reading question with a text-and-image parent stem and a single-choice child
 * question that has a text stem and a text option list. Overridden hooks return three layout ids
 * and turn each inflated view into its own holder: the stem holder over mPractiseBean, and the
 * child stem and option-list holders over mChildPractiseBean. Clicks on the option list reach the
 * base mOptionsClickListener, and completion comes back to this strategy. Answer display, both
 * from viewAnswers and from a returned result, goes only to the option-list holder.
 */
package com.teldara.practise.strategy.essayreading.father.stemtextandimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder

class EssayReadingFatherStemTextAndImageChildSingleChoiceStemTextOptionTextPracticeStrategy :
    BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Null until the matching set...ViewHolder hook runs; destroy and the answer methods use ?.
     * and so do nothing for a holder never built.
     */
    private var mStemTextAndImageViewHolder: StemTextAndImageViewHolder? = null
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null

    /**
     * Base destroy runs before the holders are released.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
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
     * Super runs before the option-list holder is created. The answer info comes from mConfigBean
     * and is null when mConfigBean is null.
     */
    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(
            practiseBean = mChildPractiseBean,
            yourAnswerInfo = mConfigBean?.mYourAnswerInfo
        )
        mChildOptionListTextViewHolder?.crateView(view)

        // 设置interface回调
        mChildOptionListTextViewHolder?.setOptionsClickListener(mOptionsClickListener)

        // The strategy itself is the completion listener, so completion from the option list comes
        // back to this object.
        mChildOptionListTextViewHolder?.setOptionsCompleteListener(this)
    }

    /**
     * The value that handleViewAnswers gives the lambda is forwarded, with true, to the
     * option-list holder.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }

    /**
     * Once super has handled the result, the option ids in answerOptionIdList are shown on the
     * text option list.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }
}
