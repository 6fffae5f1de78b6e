/*
 * Runs a voice-answer question within the after-listening practice flow: it inflates the question
 * stem and the standard-reading footer and wires their view holders. When a score arrives through
 * examScoreResultHandle, the result is stored in questionResultBean and recorded through
 * checkSelectedResult. The footer and answer views are then refreshed, and for evaluate practice
 * checkResult also records it and updates the answer statistics. Both check methods stamp
 * endPracticeTime and copy the result onto mPractiseBean before recording.
 */
package com.teldara.practise.strategy.voiceanswerquestion

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.PracticeOptionStyleType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.strategy.afterlistening.BaseAfterListeningPracticeStrategy
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.afterlistening.AfterListeningStandardViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.voiceanswerquestion.VoiceAnswerQuestionStemViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * 功能说明：语音回答听后反馈练习策略
 */
class VoiceAnswerQuestionPracticeStrategy : BaseAfterListeningPracticeStrategy() {

    private var mStemTextViewHolder: VoiceAnswerQuestionStemViewHolder? = null
    private var mStandardOralViewHolder: AfterListeningStandardViewHolder? = null

    private var questionResultBean: QuestionResultBean? = null

    override fun checkResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val practiseBean = mPractiseBean
        // Uses the score held by this strategy first and falls back to the result already stored
        // on the practise bean, so a check without a fresh score can still grade the question.
        val resultBean = questionResultBean ?: practiseBean?.questionResultBean

        if (practiseBean != null && resultBean != null) {
            practiseBean.questionResultBean = resultBean
            val answerBean =
                createProcessAnswerRecord(practiseBean, resultBean)
            PracticeDataCollectionUtil.instance.addPracticeAnswerRecord(
                mPractiseBean,
                answerBean
            )

            //答题统计
            PracticeDataCollectionUtil.instance.checkAnswerNum(answerBean.answer == "1")

            // Runs after the record is added, so the answer and tip handling sees the same answer
            // bean that was collected.
            handleAnswerAndTip(resultBean, answerBean)
        }

        return resultBean
    }

    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val practiseBean = mPractiseBean
        // Unlike checkResult there is no fallback: with no score received yet this returns null
        // and records nothing.
        val resultBean = questionResultBean

        if (practiseBean != null && resultBean != null) {
            practiseBean.questionResultBean = resultBean
            val answerBean =
                createProcessAnswerRecord(practiseBean, resultBean)
            PracticeDataCollectionUtil.instance.addPracticeAnswerRecord(
                mPractiseBean,
                answerBean
            )
        }

        return resultBean
    }

    override fun destroy() {
        super.destroy()

        mStemTextViewHolder?.destroy()
        mStandardOralViewHolder?.destroy()
    }

    override fun examScoreResultHandle(questionResultBean: QuestionResultBean?) {
        super.examScoreResultHandle(questionResultBean)
        // Must be stored before checkSelectedResult, because that method reads this field rather
        // than the parameter.
        this@VoiceAnswerQuestionPracticeStrategy.questionResultBean = questionResultBean
        checkSelectedResult()

        // With a null score the answer record and the UI updates below are skipped, and the field
        // is left null.
        if (questionResultBean != null) {
            //显示底部
            showOrHideGreyDraggablePanel(true)

            //更新跟读状态和按钮
            mStandardOralViewHolder?.apply {
                oralResultHandle(questionResultBean)
                // The button text depends on whether the current part of the practice is complete.
                setBtnText(practiceDataCollection.isPartPractiseComplete(), true)
            }

            //更新结果
            answerViewHolder?.oralResultHandle(questionResultBean)

            //专评闯关要在这里判断结果
            if (mConfigBean?.businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE) {
                // In evaluate practice, grading happens right after the score instead of waiting
                // for a separate check, so the answer is recorded a second time here along with
                // the statistics.
                checkResult()
            }
        }
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.layout_voice_answer_question_stem
    }

    override fun getFootLayoutResId(): Int {
        return R.layout.layout_after_listening_standard
    }

    override fun setStemViewHolder(view: View) {
        val practiseBean = mPractiseBean
        if (practiseBean != null) {
            // The stem holder is only built when a practise bean exists; otherwise it stays null
            // and the null-safe calls below and in destroy do nothing.
            mStemTextViewHolder = VoiceAnswerQuestionStemViewHolder(
                mPractiseBean,
                mConfigBean?.mYourAnswerInfo
            )

            mStemTextViewHolder?.apply {
                // A null optionStyle is treated as 0, so only an explicit long style switches to
                // long-text display.
                setIsLongTextDisplay(
                    (practiseBean.optionStyle ?: 0) == PracticeOptionStyleType.TYPE_LONG.type
                )
            }

            mStemTextViewHolder?.crateView(view)
        }
    }

    override fun setFootViewHolder(view: View) {
        // Unlike the stem, the footer holder is built even when mPractiseBean is null.
        mStandardOralViewHolder = AfterListeningStandardViewHolder(
            mPractiseBean,
            mConfigBean?.businessType
        ).also {
            it.crateView(view)
            it.setOralClickListener(mOralClickListener, mFootResultClickListener)
        }

    }

    /**
     * Exposes the footer holder so shared base-class code can reach it.
     */
    override fun getFootViewHolder(): BasePracticeStrategyViewBindingViewHolder? {
        return mStandardOralViewHolder
    }

    override fun viewAnswers() {
        super.viewAnswers()

        // The block runs with the exam score bean supplied by handleViewAnswers, which both opens
        // the bottom panel and fills the answer view.
        handleViewAnswers { examScoreBean ->
            //显示底部
            showOrHideGreyDraggablePanel(true)

            mStandardOralViewHolder?.showAnswer(true)

            //显示答案
            answerViewHolder?.updateExamScoreBean(examScoreBean)
        }
    }

}
