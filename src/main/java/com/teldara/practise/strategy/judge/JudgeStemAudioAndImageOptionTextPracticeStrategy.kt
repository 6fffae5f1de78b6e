/*
 * Runs a judge question whose stem has audio and an image and whose options are a text list, on
 * top of BaseJudgePracticeStrategy. The base class calls the layout hooks and the set*ViewHolder
 * methods. The two holders built there are kept so that showAnswerAndTip and viewAnswers can mark
 * options later and destroy can release them.
 */
package com.teldara.practise.strategy.judge

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemAudioAndImageViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.judge.JudgeOptionListTextViewHolder

/**题干题型音频图片选项文本题型策略
 *
 * @property mJudgeOptionListTextViewHolder RecyclerView文本选项卡ViewHolder
 * @property mStemAudioAndImageViewHolder 题干音频和图片加载逻辑ViewHolder
 */
class JudgeStemAudioAndImageOptionTextPracticeStrategy : BaseJudgePracticeStrategy() {
    private var mJudgeOptionListTextViewHolder: JudgeOptionListTextViewHolder? = null
    private var mStemAudioAndImageViewHolder: CommonStemAudioAndImageViewHolder? = null

    override fun getStemLayoutResId() = R.layout.include_basics_question_stem_audio_and_image

    override fun setStemViewHolder(view: View) {
        // Held in a local val because a mutable property cannot be smart-cast, so the calls below
        // need no safe-call operator.
        val holder = CommonStemAudioAndImageViewHolder(mPractiseBean)
        mStemAudioAndImageViewHolder = holder
        holder.crateView(view)
        holder.setStemClickListener(mStemClickListener)
        // Auto-play is started only after crateView has bound the view and the stem click listener
        // is attached.
        holder.stemAutoPlayAudio()
    }

    override fun getOptionsLayoutResId() = R.layout.include_basics_question_option_recyclerview

    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)
        val holder = JudgeOptionListTextViewHolder(mPractiseBean)
        mJudgeOptionListTextViewHolder = holder
        holder.crateView(view)
        holder.setOptionsClickListener(mOptionsClickListener)
        // The strategy itself is registered as the option list's completion listener.
        holder.setOptionsCompleteListener(this)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        // If answerOptionIdList is null, null is passed on; otherwise a new mutable list typed as
        // String? goes to showAnswer.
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
        // The safe calls make this a no-op for any holder whose set*ViewHolder method never ran.
        mStemAudioAndImageViewHolder?.destroy()
        mJudgeOptionListTextViewHolder?.destroy()
    }

}
