/*
 * Runs a Thailand special practice screen. Question view regions go to a decorator driven by
 * ThailandSpecialPracticeManage, questions advance through delayed coroutines, and answers and
 * lesson progress are reported through the view model. State shared across parts lives in the
 * PracticeDataCollectionUtil singleton: part indices, start and end timestamps, and the flags for
 * the start and end reports. initDatas shows the first question and sends a one-time in-progress
 * report. When a part finishes, its answers are reported, and the success observer either moves to
 * the next part or, on the last part, sends the completed report whose success opens the report
 * page.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.teldara.practise.R
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.ReportAnswerRecordParamBean
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.enums.PractisePartState
import com.teldara.practise.manage.ThailandSpecialPracticeManage
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.ThailandSpecialPracticeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import ui.model.MessageEvent

class ThailandSpecialPracticeFragment : BasePractiseFragment<ThailandSpecialPracticeViewModel>() {

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle, so no values are passed in this way.
         */
        fun newInstance() = ThailandSpecialPracticeFragment().apply { arguments = Bundle() }
    }

    /**
     * Sends the completed-state progress report after the last part. The end flag is set before
     * the request so that the updateLessonProgress observer opens the report page on success. If
     * specializedTrainingParam is null nothing is sent, and nothing here opens the page.
     */
    private fun endUpdateLessonProgress(){
        if (isPreview) return
        PracticeDataCollectionUtil.instance.setIsCompleteEndProgressReport(true)
        val specializedTrainingParam = PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()
        specializedTrainingParam?.run {
            mViewModel.updateLessonProgress(
                false,
                courseId,
                PracticeDataCollectionUtil.instance.getStartAndEndAnswerDuration(),
                execPartSort,
                lessonSort,
                lessonType,
                moduleType,
                1,
                practiceBookId,
                lessonId,
                PractisePartState.STATE_LEARNING_COMPLETED.state,
                unitId
            )
        }
    }

    /**
     * Reports the recorded answers of the current part. The result comes back through
     * getMReportAnswerRecord, whose observer continues with reportAnswerRecordFinishedAfter.
     * Preview skips the request and continues directly.
     */
    private fun reportAnswerRecord(){
        if (isPreview) {
            reportAnswerRecordFinishedAfter()
        }else{
            val specializedTrainingParam = PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()
            specializedTrainingParam?.let {
                val currentPartBean = PracticeDataCollectionUtil.instance.getCurrentPartBean()
                // If either the training param or the current part bean is null, nothing is sent
                // and the flow stops here.
                currentPartBean?.let {
                    val practiceAnswerRecordList =
                        PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList()
                    // toMutableList hands the view model a new list, so later additions to the
                    // collected records do not alter this request.
                    val reportAnswerRecordParamBean =
                        ReportAnswerRecordParamBean(
                            practiceAnswerRecordList.toMutableList(),
                            specializedTrainingParam.courseId,
                            specializedTrainingParam.unitId,
                            practiceBookId = specializedTrainingParam.practiceBookId,
                            partNum = currentPartBean.part,
                            courseType = specializedTrainingParam.courseType
                        )
                    mViewModel.reportAnswerRecord(reportAnswerRecordParamBean)
                }
            }
        }
    }

    /**
     * Decides what follows a part's successful answer report. Example: with totalPartIndex 3,
     * currentPartIndex 2 counts as the last part (2 >= 2) and ends the practice, while index 1
     * moves on to the next part.
     */
    private fun reportAnswerRecordFinishedAfter() {
        if (PracticeDataCollectionUtil.instance.currentPartIndex >= PracticeDataCollectionUtil.instance.totalPartIndex - 1) {
            // Closes the answer duration opened in initPractiseStrategy before
            // endUpdateLessonProgress calls getStartAndEndAnswerDuration.
            PracticeDataCollectionUtil.instance.endTimestamp = System.currentTimeMillis()
            if (isPreview) {
                // Preview sends no end report, so the flag is set here and the check below then
                // opens the report page.
                PracticeDataCollectionUtil.instance.setIsCompleteEndProgressReport(true)
                if (PracticeDataCollectionUtil.instance.getIsCompleteEndProgressReport()) {
                    practiceFinishedGoReportPage()
                }
            } else {
                endUpdateLessonProgress()
            }
        } else {
            // For a part that is not the last, the next part is announced on the data bus and this
            // activity closes; overridePendingTransition(0, 0) removes the closing animation.
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_NEXT_PART)
            mActivity.finish()
            mActivity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Sends the in-progress report at most once per practice. The flag sits in the shared
     * PracticeDataCollectionUtil instance and is set before the request, so later parts skip it
     * even if the request failed.
     */
    private fun startUpdateLessonProgress() {
        // Also skipped when the base class's isUpdateLessonProgress is set.
        if (isPreview || isUpdateLessonProgress) return
        if (PracticeDataCollectionUtil.instance.getIsCompleteStartProgressReport()) return
        PracticeDataCollectionUtil.instance.setIsCompleteStartProgressReport(true)
        val specializedTrainingParam = PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()
        specializedTrainingParam?.run {
            mViewModel.updateLessonProgress(
                true,
                courseId,
                PracticeDataCollectionUtil.instance.getStartAndEndAnswerDuration(),
                execPartSort,
                lessonSort,
                lessonType,
                moduleType,
                1,
                practiceBookId,
                lessonId,
                PractisePartState.STATE_LEARNING_IN_PROGRESS.state,
                unitId
            )
        }
    }

    /**
     * Collects the views of the two included layouts, includeCommonQuestion and
     * includeWithPanelQuestion, into one config. Each layout has its own white and grey draggable
     * panel pair, and each bean leaves one slot null.
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        val commonPracticeConfigBean = CommonPracticeConfigBean(
            binding.includeCommonQuestion.flCommonQuestion,
            binding.includeCommonQuestion.flAnsweringTipsRegion,
            binding.includeCommonQuestion.flStemRegion,
            binding.includeCommonQuestion.flOptionsRegion,
            binding.includeCommonQuestion.flPkRegion,
            binding.includeCommonQuestion.flFootRegion,
            binding.includeCommonQuestion.flFootResultRegion,
            null,
            DraggableBottomPanelParam(
                binding.includeCommonQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                binding.includeCommonQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                binding.includeCommonQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent
            ),
            binding.includeCommonQuestion.flCoverTipStemOptions
        )
        val fatherChildPracticeConfigBean = FatherChildPracticeConfigBean(
            binding.includeWithPanelQuestion.flWithPanelQuestion,
            binding.includeWithPanelQuestion.flFatherAnsweringTipsRegion,
            binding.includeWithPanelQuestion.flFatherStemRegion,
            binding.includeWithPanelQuestion.flFatherOptionsRegion,
            DraggableBottomPanelParam(
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent
            ),
            null,
            binding.includeWithPanelQuestion.flFatherFootRegion,
            binding.includeWithPanelQuestion.flFatherFootResultRegion
        )
        return PracticeViewConfigBean(
            mCommonPracticeConfigBean = commonPracticeConfigBean,
            mFatherChildPracticeConfigBean = fatherChildPracticeConfigBean
        )
    }

    override fun initDatas() {
        super.initDatas()
        // initPractiseStrategy runs before the start report, so the business type and start
        // timestamp are already stored when the report is built.
        initPractiseStrategy()
        startUpdateLessonProgress()
    }

    override fun initIPracticeManage() {
        setIPracticeManage(ThailandSpecialPracticeManage())
    }

    override fun initPractiseStrategy() {
        PracticeDataCollectionUtil.instance.setEnterPractiseBusinessType(
            if (isPreview) {
                PractiseBusinessType.TYPE_QRCODE_REVIEW_THAILAND_PRACTISE
            } else {
                PractiseBusinessType.TYPE_THAILAND_SPECIAL_PRACTISE
            }
        )
        // Start of the answer duration, on the first part only; setEndTimestamp in
        // reportAnswerRecordFinishedAfter closes it after the last part.
        if (PracticeDataCollectionUtil.instance.currentPartIndex == 0) {
            PracticeDataCollectionUtil.instance.startTimestamp = System.currentTimeMillis()
        }
        // Registers this fragment for every click source and sets the AI analysis info and view
        // config. firstDisplayStrategy comes last in the chain, after all of these are set.
        mPracticeManageDecorator.initPractise()
            .setStemClickListener(this)
            .setOptionsClickListener(this)
            .setFootClickListener(this)
            .setFootResultClickListener(this)
            .setOralClickListener(this)
            .setAiAnalysisClickListener(this)
            .setAiAnalysisInfo(getAiAnalysisInfo())
            .setDisplayPractiseView(getPracticeViewConfig())
            .firstDisplayStrategy()
        // Progress text, current question and strategy type go to the host activity after each
        // display; onNextQuestion and onSkipNext build the same bean.
        val fragmentDataPassedBean = FragmentDataPassedBean(
            mPracticeManageDecorator.getPractisePageProgressText(),
            mPracticeManageDecorator.getCurrentPractiseBean(),
            mPracticeManageDecorator.getCurrentPracticeStrategyType()
        )
        passDataToActivity(fragmentDataPassedBean)
    }

    /**
     * Cancelling the previous job means rapid repeated calls display only one next question, after
     * getNextQuestionDelay().
     */
    override fun onNextQuestion() {
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            mPracticeManageDecorator.displayNextQuestion()
            val fragmentDataPassedBean = FragmentDataPassedBean(
                mPracticeManageDecorator.getPractisePageProgressText(),
                mPracticeManageDecorator.getCurrentPractiseBean(),
                mPracticeManageDecorator.getCurrentPracticeStrategyType()
            )
            passDataToActivity(fragmentDataPassedBean)
        }
    }

    /**
     * Like onNextQuestion, a new call cancels a pending one, so only the last finish within the
     * delay runs.
     */
    override fun onQuestionFinish() {
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            // Audio is stopped before leaving the question. When the collection util reports a
            // part practice, the answers are reported; otherwise the base class handles the
            // finish.
            mPracticeManageDecorator.stopAudio(false)
            if (PracticeDataCollectionUtil.instance.isExistPartPractise()) { reportAnswerRecord() } else { super.onQuestionFinish() }
        }
    }

    /**
     * Unlike onNextQuestion, the skip runs at once without a delayed job, then pushes the updated
     * progress to the activity.
     */
    override fun onSkipNext() {
        mPracticeManageDecorator.onSkipNext()
        val fragmentDataPassedBean = FragmentDataPassedBean(
            mPracticeManageDecorator.getPractisePageProgressText(),
            mPracticeManageDecorator.getCurrentPractiseBean(),
            mPracticeManageDecorator.getCurrentPracticeStrategyType()
        )
        passDataToActivity(fragmentDataPassedBean)
    }

    /**
     * Observes the results of both kinds of report, with this fragment as the lifecycle owner.
     */
    override fun processEvents() {
        super.processEvents()
        mViewModel.getMReportAnswerRecord().observe(this) { result ->
            if (result) {
                reportAnswerRecordFinishedAfter()
            } else {
                showToast(getString(R.string.practice_question_report_answer_record_fail))
            }
        }
        // Both the start and end progress reports deliver their results here, and the flags decide
        // what happens. While the start flag is set, a MessageEvent with
        // key_exercise_report_status is posted on EventBus. Once the end flag is set, the report
        // page opens.
        mViewModel.updateLessonProgress.observe(this) { result ->
            if (result) {
                if (PracticeDataCollectionUtil.instance.getIsCompleteStartProgressReport()) {
                    EventBus.getDefault().post(MessageEvent("key_exercise_report_status", true))
                }
                if (PracticeDataCollectionUtil.instance.getIsCompleteEndProgressReport()) {
                    practiceFinishedGoReportPage()
                }
            } else {
                showToast(getString(R.string.practice_question_report_answer_progress_fail))
            }
        }
    }

}
