/*
 * Runs a judge question whose stem has audio and text and whose answers are a list of text
 * options, extending BaseJudgePracticeStrategy. The stem holder binds the stem view, takes the
 * shared stem click listener and starts audio at once. The option holder reports completion back
 * to this strategy and is later used to show the answer, either from a submitted result or through
 * handleViewAnswers.
 */
package com.teldara.practise.strategy.judge

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioAndTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.judge.JudgeOptionListTextViewHolder

/**题干题型音频文本选项文本题型策略
 *
 * @property mJudgeOptionListTextViewHolder RecyclerView文本选项卡ViewHolder
 * @property mStemAudioAndTextViewHolder 题干音频和文本加载逻辑ViewHolder
 */
class JudgeStemAudioAndTextOptionTextPracticeStrategy : BaseJudgePracticeStrategy() {
    private var mJudgeOptionListTextViewHolder: JudgeOptionListTextViewHolder? = null
    private var mStemAudioAndTextViewHolder: CommonStemAudioAndTextViewHolder? = null

    override fun getStemLayoutResId() = R.layout.include_basics_question_stem_audio_and_text

    override fun setStemViewHolder(view: View) {
        // A local val is used because the nullable var field cannot be smart-cast, so no ?. is
        // needed below.
        val holder = CommonStemAudioAndTextViewHolder(mPractiseBean)
        mStemAudioAndTextViewHolder = holder
        holder.crateView(view)
        holder.setStemClickListener(mStemClickListener)
        // Playback begins as soon as the stem view is set up, after the click listener has been
        // attached.
        holder.stemAutoPlayAudio()
    }

    override fun getOptionsLayoutResId() = R.layout.include_basics_question_option_recyclerview

    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)
        val holder = JudgeOptionListTextViewHolder(mPractiseBean)
        mJudgeOptionListTextViewHolder = holder
        holder.crateView(view)
        holder.setOptionsClickListener(mOptionsClickListener)
        // Passing this means the strategy, or its base class, must implement the option-complete
        // listener type.
        holder.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        mJudgeOptionListTextViewHolder?.showAnswer(true, resultBean.answerOptionIdList?.toMutableList<String?>())
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The lambda's list is non-null here, so it is copied into a MutableList<String?> without
        // a safe call.
        handleViewAnswers { answerOptionIdList ->
            mJudgeOptionListTextViewHolder?.showAnswer(true, answerOptionIdList.toMutableList<String?>())
        }
    }

    override fun destroy() {
        super.destroy()
        // The base class is torn down first, then the stem and option holders.
        mStemAudioAndTextViewHolder?.destroy()
        mJudgeOptionListTextViewHolder?.destroy()
    }

}
