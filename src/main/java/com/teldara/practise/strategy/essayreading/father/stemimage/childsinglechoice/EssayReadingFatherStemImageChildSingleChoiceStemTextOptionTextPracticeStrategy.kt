/*
 * Sets up one essay-reading question with an image as the shared stem and a child single-choice
 * question that has a text stem and text options. Each of the three layout ids picks the layout
 * for one slot, and the matching set method builds a view holder on that view. The image stem
 * holder is built from mPractiseBean, while the child stem and option holders are built from
 * mChildPractiseBean. The option list sends clicks to mOptionsClickListener and reports completion
 * back to this strategy. Answer display and teardown reach only the holders that have been
 * created.
 */
package com.teldara.practise.strategy.essayreading.father.stemimage.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionListTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemTextViewHolder
import com.teldara.practise.bean.QuestionResultBean

class EssayReadingFatherStemImageChildSingleChoiceStemTextOptionTextPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {

    /**
     * Each holder stays null until its set method runs, and every later use is a safe call, so
     * showing answers or destroying before setup skips that holder.
     */
    private var mStemImageViewHolder: StemImageViewHolder? = null
    private var mChildStemTextViewHolder: ChildStemTextViewHolder? = null
    private var mChildOptionListTextViewHolder: ChildOptionListTextViewHolder? = null


    override fun getStemLayoutResId(): Int {
        return R.layout.include_stem_image
    }

    override fun getChildStemLayoutResId(): Int {
        return R.layout.include_child_stem_text
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    override fun setStemViewHolder(view: View) {
        mStemImageViewHolder = StemImageViewHolder(mPractiseBean)
        mStemImageViewHolder?.apply {
            crateView(view)
        }
    }

    override fun setChildStemViewHolder(view: View) {
        mChildStemTextViewHolder = ChildStemTextViewHolder(mChildPractiseBean)
        mChildStemTextViewHolder?.apply {
            crateView(view)
        }
    }

    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)
        // If mConfigBean is null, the holder is given null as the answer info.
        mChildOptionListTextViewHolder = ChildOptionListTextViewHolder(
            mChildPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mChildOptionListTextViewHolder?.apply {
            crateView(view)
            setOptionsClickListener(mOptionsClickListener)
            // This strategy is passed as the completion listener, so its type must fit that
            // listener parameter.
            setOptionsCompleteListener(this@EssayReadingFatherStemImageChildSingleChoiceStemTextOptionTextPracticeStrategy)
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The base runs its part first, and then the option list gets the result's
        // answerOptionIdList to show.
        mChildOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // handleViewAnswers passes the answer list in as it, and the option list shows it the
            // same way as a checked result.
            mChildOptionListTextViewHolder?.showAnswer(true, it)
        }
    }

    override fun destroy() {
        super.destroy()
        mStemImageViewHolder?.destroy()
        mChildStemTextViewHolder?.destroy()
        mChildOptionListTextViewHolder?.destroy()
    }
}
