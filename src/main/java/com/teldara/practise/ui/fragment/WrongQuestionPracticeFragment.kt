/*
 * Runs a wrong-question re-practice session for one course: the course id comes from the fragment
 * arguments, and the view model is asked for the questions when the fragment first becomes visible
 * or on retry. The returned list is split into leaf questions, numbered and stored in the shared
 * PracticeDataCollectionUtil singleton, and then the practice manager decorator is started. Moving
 * between questions goes through one cancellable delayed coroutine job, and each move sends a
 * progress string to the activity. After the last question the answer records are reported, and
 * only a true result clears cached unsubmitted input, broadcasts completion, opens the report page
 * and finishes the activity. initPractiseStrategy must run before reporting, because it sets the
 * batch id, business type and start timestamp that the report reads.
 */
package com.teldara.practise.ui.fragment

import app.route.AppRoutes

import android.os.Bundle
import android.util.ArrayMap
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.teldara.practise.R
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.ReportWrongQuestionAnswerParamBean
import com.teldara.practise.enums.PracticeCategoryType
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.manage.WrongQuestionPracticeManage
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.WrongQuestionPracticeViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 错题重练
 *
 */
class WrongQuestionPracticeFragment : BasePractiseFragment<WrongQuestionPracticeViewModel>() {

    /**
     * Course id read from the arguments; while it is null or blank, getData sends no request.
     */
    private var courseId: String? = null

    companion object {
        /**
         * Stores the course id under the key "id"; a String put with putSerializable can be read
         * back with getString in initViews.
         */
        fun newInstance(courseId: String?): WrongQuestionPracticeFragment =
            WrongQuestionPracticeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("id", courseId)
                }
            }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // With no arguments, courseId stays null and the question list is never requested.
        arguments?.let {
            courseId = it.getString("id")
        }
    }

    /**
     * The question list is requested when the base class reports first user visibility;
     * retryRequest reuses the same path.
     */
    override fun onFirstUserVisible() {
        getData()
    }

    override fun initIPracticeManage() {
        setIPracticeManage(WrongQuestionPracticeManage())
    }

    override fun processEvents() {
        super.processEvents()
        // accordingFatherChildQuestionSplit turns the received list into the leaf questions that
        // are actually shown and counted.
        mViewModel.mWrongQuestionPractice.observe(this, { list ->
            val leafPractises: List<PractiseBean> =
                PracticeCommonUtil.accordingFatherChildQuestionSplit(list!!)
            // Resets the shared collector's category and duration counters before the new list is
            // stored, so values from an earlier session don't carry over.
            PracticeDataCollectionUtil.instance.apply {
                category = PracticeCategoryType.TYPE_ANSWER
                totalAnswerDuration = 0
                currentAnswerDuration = 0
            }
            // localIndex follows list order from zero, so three leaf questions get 0, 1 and 2.
            var index = 0
            leafPractises.forEach {
                it.localIndex = index++
            }
            PracticeDataCollectionUtil.instance.setPractiseList(leafPractises)
            // The strategy starts only after the list is stored, because initPractiseStrategy
            // reads the current and total indices from the collector.
            initPractiseStrategy()
        })
        // A true report result leads to the report page; false only shows a toast, so the user
        // stays on the practice screen.
        mViewModel.mReportWrongQuestionAnswerRecord.observe(this, { it ->
            if (it) reportAnswerRecordFinishedAfter() else showToast(getString(R.string.practice_question_report_answer_record_fail))
        })
    }

    override fun initPractiseStrategy() {
        val practiceDataCollectionUtilInstance = PracticeDataCollectionUtil.instance
        practiceDataCollectionUtilInstance.apply {
            // The batch id is the current time in milliseconds as a string; the same id goes with
            // the answer records and into the report JSON, which links the two.
            setBatchId(System.currentTimeMillis().toString())
            setEnterPractiseBusinessType(PractiseBusinessType.TYPE_WRONG_QUESTION_PRACTICE)
            // startTimestamp pairs with the endTimestamp set in onQuestionFinish, and the report
            // JSON reads the duration between them.
            startTimestamp = System.currentTimeMillis()
        }
        // Each setter returns the decorator so the calls chain; firstDisplayStrategy comes last,
        // so listeners and view config are in place before the first question is shown.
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
        // The progress string is 1-based: a currentPractiseIndex of 0 with a totalPractiseIndex of
        // 5 gives "1/5".
        passDataToActivity(
            FragmentDataPassedBean(
                practiceProgressStr = "${practiceDataCollectionUtilInstance.currentPractiseIndex + 1}/${practiceDataCollectionUtilInstance.totalPractiseIndex}",
                mCurrentPractiseBean = mPracticeManageDecorator.currentPractiseBean,
                currentPracticeStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
            )
        )
    }

    override fun provideStatefulContent(): View? {
        // Returns the practice container as the view that the base class treats as its stateful
        // content.
        return binding.flPracticeContainer
    }

    override fun retryRequest() {
        // A retry goes through getData, so with a blank course id it does nothing.
        getData()
    }

    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        // Supplies two separate view sets, one for common questions and one for questions with a
        // panel, each with its own draggable panel views from its own include; the common set has
        // no view-answer region.
        return PracticeViewConfigBean(
            mCommonPracticeConfigBean = CommonPracticeConfigBean(
                mostOuterView = binding.includeCommonQuestion.flCommonQuestion,
                answeringTipsRegion = binding.includeCommonQuestion.flAnsweringTipsRegion,
                stemRegionView = binding.includeCommonQuestion.flStemRegion,
                optionsRegion = binding.includeCommonQuestion.flOptionsRegion,
                pkRegion = binding.includeCommonQuestion.flPkRegion,
                footRegion = binding.includeCommonQuestion.flFootRegion,
                footResultRegion = binding.includeCommonQuestion.flFootResultRegion,
                footViewAnswerRegion = null,
                draggablePanelParam = DraggableBottomPanelParam(
                    mWhiteSlidingLinearLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                    mWhiteContentFrameLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                    mGreySlidingLinearLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                    mGreyContentFrameLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent
                ),
                coverTipStemOptions = binding.includeCommonQuestion.flCoverTipStemOptions
            ),  // 普通题型
            mFatherChildPracticeConfigBean = FatherChildPracticeConfigBean(
                mostOuterView = binding.includeWithPanelQuestion.flWithPanelQuestion,
                answeringTipsRegion = binding.includeWithPanelQuestion.flFatherAnsweringTipsRegion,
                stemRegion = binding.includeWithPanelQuestion.flFatherStemRegion,
                optionRegion = binding.includeWithPanelQuestion.flFatherOptionsRegion,
                draggablePanelParam = DraggableBottomPanelParam(
                    mWhiteSlidingLinearLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                    mWhiteContentFrameLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                    mGreySlidingLinearLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                    mGreyContentFrameLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent
                ),
                null,
                footRegion = binding.includeWithPanelQuestion.flFatherFootRegion,
                footResultRegion = binding.includeWithPanelQuestion.flFatherFootResultRegion,
            )   // 带板题型
        )
    }

    /**
     * Cancels any pending next-question job first, so finishing the last question can't race a
     * queued displayNextQuestion. After getNextQuestionDelay(), audio is stopped, endTimestamp is set
     * and the answer record is reported. The report page only opens once that report comes back
     * true.
     */
    override fun onQuestionFinish() {
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            // Audio is stopped only after the delay, so it keeps playing during the pause before
            // the report.
            mPracticeManageDecorator.stopAudio(false)
            // endTimestamp is set only here, after the delay, so the duration sent to the report
            // page also counts the getNextQuestionDelay() pause.
            PracticeDataCollectionUtil.instance.endTimestamp = System.currentTimeMillis()
            reportAnswerRecord()
        }
    }

    override fun onSkipNext() {
        // Unlike onNextQuestion, skipping moves at once with no delay, and the progress is
        // refreshed straight after.
        mPracticeManageDecorator.onSkipNext()
        val practiceDataCollectionUtilInstance = PracticeDataCollectionUtil.instance
        passDataToActivity(
            FragmentDataPassedBean(
                practiceProgressStr = "${practiceDataCollectionUtilInstance.currentPractiseIndex + 1}/${practiceDataCollectionUtilInstance.totalPractiseIndex}",
                mCurrentPractiseBean = mPracticeManageDecorator.currentPractiseBean,
                currentPracticeStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
            )
        )
    }

    /**
     * Restarting the job means that when several triggers come within getNextQuestionDelay(), only the
     * last one moves the question forward.
     */
    override fun onNextQuestion() {
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        // The job runs in lifecycleScope, so it is also cancelled when the fragment's lifecycle is
        // destroyed.
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            // Progress is sent after displayNextQuestion, so it shows the index of the question
            // just displayed.
            mPracticeManageDecorator.displayNextQuestion()
            val practiceDataCollectionUtilInstance = PracticeDataCollectionUtil.instance
            passDataToActivity(
                FragmentDataPassedBean(
                    practiceProgressStr = "${practiceDataCollectionUtilInstance.currentPractiseIndex + 1}/${practiceDataCollectionUtilInstance.totalPractiseIndex}",
                    mCurrentPractiseBean = mPracticeManageDecorator.currentPractiseBean,
                    currentPracticeStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
                )
            )
        }
    }

    private fun getData() {
        courseId?.let {
            // A blank id (for example "  ") is treated like null, and no request is made.
            if (!it.isBlank()) {
                mViewModel.getWrongQuestionPractice(it.toString())
            }
        }
    }

    private fun reportAnswerRecord() {
        // Sends a new mutable copy of the recorded answers, together with the batch id and the
        // course id, which may be null.
        mViewModel.reportWrongQuestionAnswerRecord(
            ReportWrongQuestionAnswerParamBean(
                PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList().toMutableList(),
                PracticeDataCollectionUtil.instance.getBatchId(),
                courseId
            )
        )
    }

    private fun reportAnswerRecordFinishedAfter() {
        // Reached only when the view model reports the upload as successful.
        practiceFinishedGoReportPage()
    }

    override fun practiceFinishedGoReportPage() {
        // For each recorded answer, any cached text the user typed but did not submit is
        // overwritten with an empty string; entries that are null or blank are left as they are.
        PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList()?.let { list ->
            if (list.isNotEmpty()) {
                list.forEach { it ->
                    val content = PracticeCacheUtil.getDoQuestionsUserInputNotSubmittedContent(
                        it.id.toString()
                    )
                    if (content != null && !content.isBlank()) {
                        PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                            it.id.toString(),
                            ""
                        )
                    }
                }
            }
        }

        // 全部题目作答结束
        PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_ALL_PART_COMPLETED)
        // 退出练习
        AppRoutes.CourseRoutes.Unit.Exercise.ExerciseReport.navigate(
            type = PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType().type,
            beanJson = getWrongQuestionPracticeGoToExerciseReportParamJson()
        )
        // The host activity is finished after the report route has been started.
        mActivity.finish()
    }

    /**
     * 错题重练作答完成后跳转错题测试报告参数
     */
    private fun getWrongQuestionPracticeGoToExerciseReportParamJson(): String {
        // ArrayMap works here as a MutableMap; the course id value may be null.
        val map: MutableMap<String, Any?> = ArrayMap()
        map["courseId"] = courseId
        map["batchId"] = PracticeDataCollectionUtil.instance.getBatchId()
        // The duration comes from the start and end timestamps, so it includes the pause before
        // the last report.
        map["duration"] = PracticeDataCollectionUtil.instance.getStartAndEndAnswerDuration()
        return GsonUtils.toJson(map)
    }
}
