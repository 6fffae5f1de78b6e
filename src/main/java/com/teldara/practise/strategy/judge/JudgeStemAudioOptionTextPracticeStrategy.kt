/*
 * Runs a judge question whose stem is audio only and whose options are a text list, as a subclass
 * of BaseJudgePracticeStrategy. The stem and option hooks each build a holder from mPractiseBean,
 * bind it to the given view and store it. The stored option holder is reused to show the answer,
 * and both holders are released in destroy.
 */
package com.teldara.practise.strategy.judge

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.judge.JudgeOptionListTextViewHolder

/**题干题型音频选项文本题型策略
 *
 * @property mJudgeOptionListTextViewHolder RecyclerView文本选项卡ViewHolder
 * @property mStemAudioViewHolder 题干音频加载逻辑ViewHolder
 */
class JudgeStemAudioOptionTextPracticeStrategy : BaseJudgePracticeStrategy() {
    private var mJudgeOptionListTextViewHolder: JudgeOptionListTextViewHolder? = null
    private var mStemAudioViewHolder: CommonStemAudioViewHolder? = null

    override fun getStemLayoutResId() = R.layout.include_basics_question_stem_audio

    override fun setStemViewHolder(view: View) {
        // Stored through a local val so that the calls below run on a non-null reference.
        val holder = CommonStemAudioViewHolder(mPractiseBean)
        mStemAudioViewHolder = holder
        holder.crateView(view)
        holder.setStemClickListener(mStemClickListener)
        // The audio stem plays on its own as soon as it is built; the image and text stems do not.
        holder.stemAutoPlayAudio()
    }

    override fun getOptionsLayoutResId() = R.layout.include_basics_question_option_recyclerview

    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)
        // The option holder is built after the base class's setOptionsViewHolder has run on the
        // same view.
        val holder = JudgeOptionListTextViewHolder(mPractiseBean)
        mJudgeOptionListTextViewHolder = holder
        holder.crateView(view)
        holder.setOptionsClickListener(mOptionsClickListener)
        holder.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // The true flag and the copied id list go to the option holder; a null list stays null.
        mJudgeOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList?.toMutableList<String?>())
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The answer ids arrive through handleViewAnswers rather than from a QuestionResultBean.
        handleViewAnswers { answerOptionIdList ->
            mJudgeOptionListTextViewHolder?.showAnswer(true, answerOptionIdList.toMutableList<String?>())
        }
    }

    override fun destroy() {
        super.destroy()
        mStemAudioViewHolder?.destroy()
        mJudgeOptionListTextViewHolder?.destroy()
    }

}
