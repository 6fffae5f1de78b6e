/*
 * Runs an after-listening oral question: it builds the stem and footer view holders, takes a
 * scoring result, records the answer and updates the views. examScoreResultHandle stores the
 * result in a field, records it through checkSelectedResult, then passes it to the stem, footer
 * and answer views. In evaluate practice it also calls checkResult, which records the answer,
 * counts it and shows tips. destroy releases both view holders.
 */
package com.teldara.practise.strategy.afterlistening

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.afterlistening.AfterListeningStandardViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.afterlistening.AfterListeningStemViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

class AfterListeningOralPracticeStrategy : BaseAfterListeningPracticeStrategy() {

    /**
     * Set by setFootViewHolder and null before it runs; callers use safe calls, so their updates
     * are skipped until then.
     */
    private var mStandardOralViewHolder: AfterListeningStandardViewHolder? = null
    private var mStemTextViewHolder: AfterListeningStemViewHolder? = null

    /**
     * Latest scoring result, set only by examScoreResultHandle.
     */
    private var questionResultBean: QuestionResultBean? = null

    override fun setStemViewHolder(view: View) {
        mStemTextViewHolder = AfterListeningStemViewHolder(mPractiseBean, mConfigBean?.mYourAnswerInfo)
        mStemTextViewHolder?.let {
            it.crateView(view)
            it.setStemClickListener(mStemClickListener)
            // The stem audio starts playing as soon as the view is built.
            it.stemAutoPlayAudio()
        }
    }

    override fun setFootViewHolder(view: View) {
        mStandardOralViewHolder = AfterListeningStandardViewHolder(mPractiseBean, mConfigBean?.businessType)
        mStandardOralViewHolder?.let {
            it.crateView(view)
            it.setOralClickListener(mOralClickListener, mFootResultClickListener)
        }
    }

    override fun getStemLayoutResId() = R.layout.layout_after_listening_stem

    override fun getFootLayoutResId() = R.layout.layout_after_listening_standard

    override fun getFootViewHolder(): BasePracticeStrategyViewBindingViewHolder? = mStandardOralViewHolder

    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            // The block runs only for a non-null callback value, and that same value is passed on
            // to the answer view.
            it?.apply {
                showOrHideGreyDraggablePanel(true)
                mStandardOralViewHolder?.showAnswer(true)
                answerViewHolder?.updateExamScoreBean(it)
            }
        }
    }

    override fun checkResult(): QuestionResultBean? {
        // The end time is stamped even when nothing gets recorded.
        endPracticeTime = System.currentTimeMillis()
        val practiseBean = mPractiseBean
        // This local shadows the field. It uses the fresh result first and falls back to the one
        // already saved on the practise bean.
        var  questionResultBean = questionResultBean
        if (questionResultBean == null) {
            questionResultBean = practiseBean?.questionResultBean
        }
        if (practiseBean != null && questionResultBean != null) {
            practiseBean.questionResultBean = questionResultBean
            val practiceProcessAnswerRecordBean = createProcessAnswerRecord(practiseBean, questionResultBean)
            PracticeDataCollectionUtil.instance.addPracticeAnswerRecord(mPractiseBean, practiceProcessAnswerRecordBean)
            // The answer counts as correct only when the record's answer is exactly "1"; any other
            // value counts as wrong.
            PracticeDataCollectionUtil.instance.checkAnswerNum(practiceProcessAnswerRecordBean.answer == "1")

            handleAnswerAndTip(questionResultBean, practiceProcessAnswerRecordBean)
        }
        return questionResultBean
    }

    /**
     * This is the recording step of checkResult without counting or tips. It uses only the stored
     * field, with no fallback to the bean.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val practiseBean = mPractiseBean
        val questionResultBean = questionResultBean
        if (practiseBean != null && questionResultBean != null) {
            practiseBean.questionResultBean = questionResultBean
            val practiceProcessAnswerRecordBean = createProcessAnswerRecord(practiseBean, questionResultBean)
            PracticeDataCollectionUtil.instance.addPracticeAnswerRecord(mPractiseBean, practiceProcessAnswerRecordBean)
        }
        return questionResultBean
    }

    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
        mStandardOralViewHolder?.destroy()
    }

    override fun examScoreResultHandle(questionResultBean: QuestionResultBean?) {
        super.examScoreResultHandle(questionResultBean)
        this.questionResultBean = questionResultBean
        // Runs after the field is set so that recording sees the new result; with null it records
        // nothing.
        checkSelectedResult()
        if (questionResultBean != null) {
            showOrHideGreyDraggablePanel(true)
            mStemTextViewHolder?.oralResultHandle(questionResultBean)
            mStandardOralViewHolder?.let {
                it.oralResultHandle(questionResultBean)
                // The button text depends on whether this part of the practice is complete.
                it.setBtnText(practiceDataCollection.isPartPractiseComplete(), true)
            }
            answerViewHolder?.oralResultHandle(questionResultBean)
            // Only evaluate practice goes on to the full check, so counting and tips happen here
            // in addition to the recording above.
            if (mConfigBean?.businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE) {
                checkResult()
            }
        }
    }

}
