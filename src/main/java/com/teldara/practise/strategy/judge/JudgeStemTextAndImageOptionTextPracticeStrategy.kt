/*
 * Runs a judge question whose stem has text and an image and whose options are a text list, on top
 * of BaseJudgePracticeStrategy. The stem holder is only bound to the view, with no listener or
 * auto-play. The option holder is wired to the shared option click listener and to this strategy
 * as completion listener. It is then used to show answers from a result or from handleViewAnswers.
 */
package com.teldara.practise.strategy.judge

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemTextAndImageViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.judge.JudgeOptionListTextViewHolder

/**题干题型文本和图片选项文本题型策略
 *
 * @property mStemTextAndImageViewHolder 题干文本和图片加载逻辑ViewHolder
 * @property mJudgeOptionListTextViewHolder RecyclerView文本选项卡ViewHolder
 */
class JudgeStemTextAndImageOptionTextPracticeStrategy : BaseJudgePracticeStrategy() {
    private var mJudgeOptionListTextViewHolder: JudgeOptionListTextViewHolder? = null
    private var mStemTextAndImageViewHolder: CommonStemTextAndImageViewHolder? = null

    override fun getStemLayoutResId() = R.layout.include_basics_question_stem_text_and_image

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = CommonStemTextAndImageViewHolder(mPractiseBean)
        // A safe call is needed because the var field is not smart-cast after assignment.
        mStemTextAndImageViewHolder?.crateView(view)
    }

    override fun getOptionsLayoutResId() = R.layout.include_basics_question_option_recyclerview

    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)
        // The local val gives a non-null reference for the listener wiring that follows.
        val holder = JudgeOptionListTextViewHolder(mPractiseBean)
        mJudgeOptionListTextViewHolder = holder
        holder.crateView(view)
        holder.setOptionsClickListener(mOptionsClickListener)
        holder.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The base class handles its own part of the answer and tip first; then the options are
        // marked as answered.
        mJudgeOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList?.toMutableList<String?>())
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // handleViewAnswers supplies the answer ids to the lambda, which forwards a mutable copy
        // to the option holder.
        handleViewAnswers { answerOptionIdList ->
            mJudgeOptionListTextViewHolder?.showAnswer(true, answerOptionIdList.toMutableList<String?>())
        }
    }

    override fun destroy() {
        super.destroy()
        // Called after super.destroy(); a holder is released only if it was created.
        mStemTextAndImageViewHolder?.destroy()
        mJudgeOptionListTextViewHolder?.destroy()
    }
}
