/*
 * Runs a judge question whose stem is plain text and whose options are a text list, extending
 * BaseJudgePracticeStrategy. The class is open, but its holder fields are private, so subclasses
 * reach the option list only through these overrides. The stem holder is only bound to its view,
 * while the option holder carries click handling, completion reporting and answer display.
 */
package com.teldara.practise.strategy.judge

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.judge.JudgeOptionListTextViewHolder

/**题干题型文本选项文本题型策略
 *
 * @property mJudgeOptionListTextViewHolder RecyclerView文本选项卡ViewHolder
 * @property mStemTextViewHolder 题干文本加载逻辑ViewHolder
 */
open class JudgeStemTextOptionTextPracticeStrategy : BaseJudgePracticeStrategy() {
    /**
     * Set in setOptionsViewHolder and stays null until then, so every later use goes through a
     * safe call.
     */
    private var mJudgeOptionListTextViewHolder: JudgeOptionListTextViewHolder? = null
    private var mStemTextViewHolder: CommonStemTextViewHolder? = null

    override fun getStemLayoutResId() = R.layout.include_basics_question_stem_text

    override fun setStemViewHolder(view: View) {
        mStemTextViewHolder = CommonStemTextViewHolder(mPractiseBean)
        // A text stem gets neither a click listener nor auto-play.
        mStemTextViewHolder?.crateView(view)
    }

    override fun getOptionsLayoutResId() = R.layout.include_basics_question_option_recyclerview

    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)
        // Built after super.setOptionsViewHolder, so the base class's setup on the view runs
        // first.
        val holder = JudgeOptionListTextViewHolder(mPractiseBean)
        mJudgeOptionListTextViewHolder = holder
        holder.crateView(view)
        holder.setOptionsClickListener(mOptionsClickListener)
        holder.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // A null answerOptionIdList is forwarded as null; otherwise a new mutable copy is passed.
        mJudgeOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList?.toMutableList<String?>())
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The copy is made inside the lambda, once handleViewAnswers has produced the answer ids.
        handleViewAnswers { answerOptionIdList ->
            mJudgeOptionListTextViewHolder?.showAnswer(true, answerOptionIdList.toMutableList<String?>())
        }
    }

    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
        // If the option view was never set up, this does nothing.
        mJudgeOptionListTextViewHolder?.destroy()
    }
}
