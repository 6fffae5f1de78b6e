/*
 * Runs a read-aloud practice question: a stem holder shows the passage, and a foot holder handles
 * recording and shows the oral score. A score reaches examScoreResultHandle, which stores it in
 * questionResultBean and records it through checkSelectedResult before updating the foot and
 * answer holders. In evaluate-practice mode the same result then goes through checkResult, which
 * also counts the answer and shows tips. viewAnswers reveals the answer without a new score, and
 * destroy releases both holders after the base cleanup.
 */
package com.teldara.practise.strategy.readaloud

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.ExamScoreBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.PracticeOptionStyleType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.strategy.afterlistening.BaseAfterListeningPracticeStrategy
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.afterlistening.AfterListeningStandardViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.readaloud.ReadAloudStemViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * 朗读测试战略实施
 */
class ReadAloudPracticeStrategy: BaseAfterListeningPracticeStrategy() {
    /**
     * Created only when a question bean exists, so it may still be null at destroy.
     */
    private var mStemTextViewHolder: ReadAloudStemViewHolder? = null
    /**
     * Built in setFootViewHolder and handed to the base through getFootViewHolder; it receives
     * oral results and answer display.
     */
    private var mStandardOralViewHolder: AfterListeningStandardViewHolder? = null
    /**
     * Latest scoring result set by examScoreResultHandle; it stays null until a score arrives.
     */
    private var questionResultBean: QuestionResultBean? = null
    override fun getStemLayoutResId(): Int =
            R.layout.layout_read_aloud_stem

    override fun getFootLayoutResId(): Int =
            R.layout.layout_after_listening_standard

    /**
     * Records without grading: it stamps the end time and, only when both the question and a
     * result exist, saves the result on the question and adds one process answer record; it does
     * no answer counting and shows no tips.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        // Local copy of the mutable property so the null check smart-casts.
        val mPractiseBean = mPractiseBean
        val resultBean = questionResultBean
        if (mPractiseBean != null && resultBean != null) {
            mPractiseBean.questionResultBean = resultBean
            val practicProcessAnswerRecord: PracticeProcessAnswerRecordBean =
                createProcessAnswerRecord(mPractiseBean, resultBean)
            PracticeDataCollectionUtil.instance
                .addPracticeAnswerRecord(this.mPractiseBean, practicProcessAnswerRecord)
        }
        return resultBean
    }

    /**
     * Grades the question: it records like checkSelectedResult, then counts the answer and shows
     * the answer and tip. With no result anywhere it only stamps the time and returns null.
     */
    override fun checkResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val mPractiseBean = mPractiseBean
        var resultBean = questionResultBean

        //没有新的评测结果时，取题目上已保存的结果
        if (resultBean == null) {
            resultBean = mPractiseBean?.questionResultBean
        }
        if (mPractiseBean != null && resultBean != null) {
            mPractiseBean.questionResultBean = resultBean
            val practicProcessAnswerRecord: PracticeProcessAnswerRecordBean =
                createProcessAnswerRecord(mPractiseBean, resultBean)
            PracticeDataCollectionUtil.instance
                .addPracticeAnswerRecord(this.mPractiseBean, practicProcessAnswerRecord)
            PracticeDataCollectionUtil.instance
                .checkAnswerNum(practicProcessAnswerRecord.answer == "1")
            handleAnswerAndTip(resultBean, practicProcessAnswerRecord)
        }
        return resultBean
    }

    override fun destroy() {
        super.destroy()
        if (mStemTextViewHolder != null) {
            mStemTextViewHolder!!.destroy()
        }
        if (mStandardOralViewHolder != null) {
            mStandardOralViewHolder!!.destroy()
        }
    }

    override fun getFootViewHolder(): BasePracticeStrategyViewBindingViewHolder? {
        return mStandardOralViewHolder
    }

    /**
     * The business type is passed in so the holder can vary by mode; views are created before the
     * click listeners are attached.
     */
    override fun setFootViewHolder(view: View) {
        mStandardOralViewHolder = AfterListeningStandardViewHolder(mPractiseBean, mConfigBean?.businessType)
        mStandardOralViewHolder?.apply {
            crateView(view)
            setOralClickListener(mOralClickListener,mFootResultClickListener)
        }
    }

    override fun setStemViewHolder(view: View) {
        if (mPractiseBean != null) {
            mStemTextViewHolder = ReadAloudStemViewHolder(mPractiseBean, mConfigBean?.mYourAnswerInfo)
            mStemTextViewHolder?.apply {
                // Elvis binds tighter than ==, so a null optionStyle becomes 0 and long-text
                // display is on only when the style equals TYPE_LONG.
                setIsLongTextDisplay(this@ReadAloudPracticeStrategy.mPractiseBean?.optionStyle ?: 0 == PracticeOptionStyleType.TYPE_LONG.type)
                crateView(view)
            }

        }
    }

    /**
     * The result is stored before checkSelectedResult so that the new score is recorded; a null
     * result still passes through it, recording nothing, and then returns before any UI update.
     */
    override fun examScoreResultHandle(questionResultBean: QuestionResultBean?) {
        super.examScoreResultHandle(questionResultBean)
        this@ReadAloudPracticeStrategy.questionResultBean = questionResultBean
        checkSelectedResult()

        questionResultBean ?: return

        showOrHideGreyDraggablePanel(true)
        if (mStandardOralViewHolder != null) {
            mStandardOralViewHolder?.apply {
                oralResultHandle(questionResultBean)
                // Button text depends on whether this part of the practice is complete.
                setBtnText(practiceDataCollection.isPartPractiseComplete(), true)
            }
        }
        if (answerViewHolder != null) {
            answerViewHolder?.oralResultHandle(questionResultBean)
        }
        // Only evaluate-practice mode grades immediately; checkResult adds a further answer record
        // for the same result.
        if (mConfigBean?.businessType === PractiseBusinessType.TYPE_EVALUATE_PRACTICE) {
            checkResult()
        }
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The base supplies the score bean to the callback; the foot holder shows the answer and
        // the answer holder gets the score.
        handleViewAnswers { examScoreBean: ExamScoreBean? ->
            showOrHideGreyDraggablePanel(true)
            //答案出来
            if (mStandardOralViewHolder != null) {
                mStandardOralViewHolder?.showAnswer(true)
            }
            if (answerViewHolder != null) {
                answerViewHolder?.updateExamScoreBean(examScoreBean)
            }

        }
    }
}
