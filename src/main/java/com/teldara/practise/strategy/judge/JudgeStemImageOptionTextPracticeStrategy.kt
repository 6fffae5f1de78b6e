/*
 * Runs a judge question whose stem is an image and whose options are a text list, on
 * BaseJudgePracticeStrategy. Unlike the audio variants, the stem holder is only bound to its view:
 * it gets no click listener and starts no playback. The text option holder handles clicks, reports
 * completion to this strategy, marks the answer, and is released in destroy together with the stem
 * holder.
 */
package com.teldara.practise.strategy.judge

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemImageViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.judge.JudgeOptionListTextViewHolder

/**题干题型图片选项文本题型
 *
 * @property mStemImageViewHolder 题干图片加载逻辑ViewHolder
 * @property mJudgeOptionListTextViewHolder RecyclerView文本选项卡ViewHolder
 */
class JudgeStemImageOptionTextPracticeStrategy : BaseJudgePracticeStrategy() {
    private var mJudgeOptionListTextViewHolder: JudgeOptionListTextViewHolder? = null
    private var mStemImageViewHolder: CommonStemImageViewHolder? = null

    override fun getStemLayoutResId() = R.layout.include_basics_question_stem_image

    override fun setStemViewHolder(view: View) {
        // The field is assigned directly, so the next line needs a safe call because a var cannot
        // be smart-cast.
        mStemImageViewHolder = CommonStemImageViewHolder(mPractiseBean)
        mStemImageViewHolder?.crateView(view)
    }

    override fun getOptionsLayoutResId() = R.layout.include_basics_question_option_recyclerview

    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)
        val holder = JudgeOptionListTextViewHolder(mPractiseBean)
        mJudgeOptionListTextViewHolder = holder
        holder.crateView(view)
        holder.setOptionsClickListener(mOptionsClickListener)
        // Option completion is reported back to this strategy instance.
        holder.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The answer list is copied into a MutableList<String?>, or passed on as null when the
        // result has none.
        mJudgeOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList?.toMutableList<String?>())
    }

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers { answerOptionIdList ->
            mJudgeOptionListTextViewHolder?.showAnswer(true, answerOptionIdList.toMutableList<String?>())
        }
    }

    override fun destroy() {
        super.destroy()
        mStemImageViewHolder?.destroy()
        // Either holder is skipped if its setup method was never called.
        mJudgeOptionListTextViewHolder?.destroy()
    }
}
