/*
 * Runs an evaluation practice that fetches and shows one question at a time, then opens a report
 * page when the server marks the end. The first visit calls getData, which asks the view model to
 * submit the stored answer record and fetch a question. The observed EvaluatePracticeBean is
 * either wrapped into a one-question section and handed to PracticeDataCollectionUtil before
 * initPractiseStrategy builds the views, or treated as the end marker. Finishing a question waits
 * getNextQuestionDelay(), stops audio and either requests the next question with the current
 * answer record or clears cached unsubmitted input and opens the report. An empty state shows a
 * toast and finishes the activity after 800 ms unless a later question action cancels the pending
 * task.
 */
package com.teldara.practise.ui.fragment

import app.route.AppRoutes
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.teldara.practise.R
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.EvaluatePracticeBean
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PracticeCategoryType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.manage.EvaluatePracticeManage
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.EvaluatePracticeViewModel2
import ui.model.StatefulAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Evaluation-practice screen built on BasePractiseFragment, with EvaluatePracticeViewModel2 doing
 * the requests and EvaluatePracticeManage set as the practice manager.
 */
class EvaluatePracticeFragment2 : BasePractiseFragment<EvaluatePracticeViewModel2>() {

    companion object {
        private const val TAG = "EvaluatePracticeFragment2"

        fun newInstance(): EvaluatePracticeFragment2 {
            return EvaluatePracticeFragment2()
        }
    }

    /**
     * Latest server response; its isEnd flag alone decides isPracticeFinished().
     */
    private var evaluatePracticeBean: EvaluatePracticeBean? = null
    /**
     * Last answer record sent through getData, kept so retryRequest can resend the same request.
     */
    private var practiceProcessAnswerRecordBean: PracticeProcessAnswerRecordBean? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single instance is posted and removed, so removeCallbacks can cancel it by identity.
     */
    private val emptyExitTask = EmptyExitTask()

    inner class EmptyExitTask : Runnable {
        override fun run() {
            // The activity is finished only when isInnerBindingEmpty() returns false at run time.
            if (!isInnerBindingEmpty()) {
                mActivity.finish()
            }
        }
    }

    override fun onDestroyView() {
        // Drops any pending exit so finish() is not run after this view has been destroyed.
        mainHandler.removeCallbacks(emptyExitTask)
        super.onDestroyView()
    }

    override fun initIPracticeManage() {
        setIPracticeManage(EvaluatePracticeManage())
    }

    override fun processEvents() {
        super.processEvents()
        mViewModel.evaluatePracticeBeanLiveData.observe(this) {
            handleEvaluatePracticeBean(it)
        }
        // True continues the flow in reportAnswerRecordFinishedAfter; false only shows a failure
        // toast and keeps the current question.
        mViewModel.getMReportAnswerRecord().observe(this) {
            if (it) {
                reportAnswerRecordFinishedAfter()
            } else {
                showToast(getString(R.string.practice_question_report_answer_record_fail))
            }
        }
    }

    /**
     * With no stored record, the retry asks for the current question instead of submitting an
     * answer.
     */
    override fun retryRequest() {
        getData(
            practiceProcessAnswerRecordBean = practiceProcessAnswerRecordBean,
            isRetry = true,
            isObtainCurrentQuestion = practiceProcessAnswerRecordBean == null
        )
    }

    override fun provideStatefulContent(): View? {
        return binding.flPracticeContainer
    }

    override fun statefulChange(action: StatefulAction) {
        super.statefulChange(action)

        // empty state: notify, then leave the page shortly after
        if (action.stateful == 3) {
            com.cyvarix.taoliapp.fx.widget.R.string.stateful_no_content2.getStringResource().showToastMessageLong()

            // Removing before posting keeps at most one pending exit, so repeated empty states
            // exit 800 ms after the last one.
            mainHandler.removeCallbacks(emptyExitTask)
            mainHandler.postDelayed(emptyExitTask, 800L)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Read again in handlePracticeFinishedGoReportPage to compute the duration sent to the
        // report page.
        mViewModel.startTimestamp = System.currentTimeMillis()
    }

    /**
     * Called once per received question from handleHskCourseQuestionList, so the collection start
     * timestamp is reset for each question.
     */
    override fun initPractiseStrategy() {
        PracticeDataCollectionUtil.instance
            .setEnterPractiseBusinessType(PractiseBusinessType.TYPE_EVALUATE_PRACTICE)
        PracticeDataCollectionUtil.instance.startTimestamp = System.currentTimeMillis()

        // Listeners, AI info and view config are set before firstDisplayStrategy(), the last call
        // in the chain, which displays the question.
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

        // Sends progress text, current question and strategy type to the host activity after the
        // views are set up.
        passDataToActivity(
            FragmentDataPassedBean(
                practiceProgressStr = mPracticeManageDecorator.getPractisePageProgressText(),
                mCurrentPractiseBean = mPracticeManageDecorator.getCurrentPractiseBean(),
                currentPracticeStrategyType = mPracticeManageDecorator.getCurrentPracticeStrategyType()
            )
        )
    }

    /**
     * Both layouts come from the same binding: the common single-question include and the
     * father/child include with panel, each with its own draggable bottom panel.
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        val commonPracticeViewConfigBean: CommonPracticeConfigBean
        val bindingCommon = binding
        commonPracticeViewConfigBean = CommonPracticeConfigBean(
            mostOuterView = bindingCommon.includeCommonQuestion.flCommonQuestion,
            answeringTipsRegion = bindingCommon.includeCommonQuestion.flAnsweringTipsRegion,
            stemRegionView = bindingCommon.includeCommonQuestion.flStemRegion,
            optionsRegion = bindingCommon.includeCommonQuestion.flOptionsRegion,
            pkRegion = bindingCommon.includeCommonQuestion.flPkRegion,
            footRegion = bindingCommon.includeCommonQuestion.flFootRegion,
            footResultRegion = bindingCommon.includeCommonQuestion.flFootResultRegion,
            draggablePanelParam = DraggableBottomPanelParam(
                mWhiteSlidingLinearLayout = bindingCommon.includeCommonQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                mWhiteContentFrameLayout = bindingCommon.includeCommonQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                mGreySlidingLinearLayout = bindingCommon.includeCommonQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                mGreyContentFrameLayout = bindingCommon.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent
            ),
            coverTipStemOptions = bindingCommon.includeCommonQuestion.flCoverTipStemOptions
        )

        val fatherChildViewConfigBean: FatherChildPracticeConfigBean
        val bindingFatherChild = binding
        fatherChildViewConfigBean = FatherChildPracticeConfigBean(
            mostOuterView = bindingFatherChild.includeWithPanelQuestion.flWithPanelQuestion,
            answeringTipsRegion = bindingFatherChild.includeWithPanelQuestion.flFatherAnsweringTipsRegion,
            stemRegion = bindingFatherChild.includeWithPanelQuestion.flFatherStemRegion,
            optionRegion = bindingFatherChild.includeWithPanelQuestion.flFatherOptionsRegion,
            draggablePanelParam = DraggableBottomPanelParam(
                mWhiteSlidingLinearLayout = bindingFatherChild.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                mWhiteContentFrameLayout = bindingFatherChild.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                mGreySlidingLinearLayout = bindingFatherChild.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                mGreyContentFrameLayout = bindingFatherChild.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent
            ),
            footRegion = bindingFatherChild.includeWithPanelQuestion.flFatherFootRegion,
            footResultRegion = bindingFatherChild.includeWithPanelQuestion.flFatherFootResultRegion
        )

        return PracticeViewConfigBean(
            mCommonPracticeConfigBean = commonPracticeViewConfigBean,
            mFatherChildPracticeConfigBean = fatherChildViewConfigBean
        )
    }

    /**
     * On the first visit no record is stored yet, so the current question is requested.
     */
    override fun onFirstUserVisible() {
        getData(isObtainCurrentQuestion = practiceProcessAnswerRecordBean == null)
    }

    override fun onSkipNext() {
        // A user action on a question cancels any pending empty-state exit.
        mainHandler.removeCallbacks(emptyExitTask)
        fragmentClickListener?.onClickSkipNext()

        mPracticeManageDecorator.onSkipNext()

        // Refreshes the activity's progress display after the decorator has moved on.
        passDataToActivity(
            FragmentDataPassedBean(
                practiceProgressStr = mPracticeManageDecorator.getPractisePageProgressText(),
                mCurrentPractiseBean = mPracticeManageDecorator.getCurrentPractiseBean(),
                currentPracticeStrategyType = mPracticeManageDecorator.getCurrentPracticeStrategyType()
            )
        )
    }

    override fun onNextQuestion() {
        onQuestionFinish()
    }

    override fun doNotUnderstand() {
        super.doNotUnderstand()

        fragmentClickListener?.doNotUnderstand()

        mPracticeManageDecorator.doNotUnderstand()
    }

    override fun onQuestionFinish() {
        mainHandler.removeCallbacks(emptyExitTask)

        // Cancelling the previous job first means several quick taps still lead to a single
        // reportAnswerRecord() call after getNextQuestionDelay().
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            // The delay runs inside the job, so cancelling the job also drops the pending report.
            delay(getNextQuestionDelay())

            //防止在听音频的过程中点击下一道题后音频还在继续播放
            mPracticeManageDecorator.stopAudio(false)

            reportAnswerRecord()
        }
    }

    /**
     * Every call overwrites the stored record, including with null from onFirstUserVisible, which
     * sets what retryRequest will resend.
     */
    private fun getData(
        practiceProcessAnswerRecordBean: PracticeProcessAnswerRecordBean? = null,
        isRetry: Boolean = false,
        isObtainCurrentQuestion: Boolean = false
    ) {
        this.practiceProcessAnswerRecordBean = practiceProcessAnswerRecordBean
        val practiceId = getPracticeId()
        mViewModel.submitThenGetQuestion(
            practiceId,
            practiceProcessAnswerRecordBean,
            isRetry,
            isObtainCurrentQuestion
        )
    }

    /**
     * Uses the last child's id when the current question has children, else its own id; for a
     * parent "p" with children "c1","c2" the result is "c2", with none it is "p", and with no
     * current question it is null.
     */
    private fun getPracticeId(): String? {
        var practiceId: String? = null
        PracticeDataCollectionUtil.instance.getCurrentPractiseBean()?.let {
            practiceId = if (it.childQuestions.isNullOrEmpty()) {
                it.id
            } else {
                it.childQuestions?.last()?.id ?: it.id
            }
        }
        return practiceId
    }

    private fun handleEvaluatePracticeBean(evaluatePracticeBean: EvaluatePracticeBean?) {
        // Stored before branching, so a null response also makes isPracticeFinished() return
        // false.
        this.evaluatePracticeBean = evaluatePracticeBean

        evaluatePracticeBean?.let {
            // The end marker goes through onQuestionFinish(), so the report page opens only after
            // getNextQuestionDelay(), like a normal question change.
            if (it.isEnd == true) {
                onQuestionFinish()
            } else {
                // A response without questionDetail and not marked as the end leaves the screen
                // unchanged.
                it.questionDetail?.let { question ->
                    val hskCourseQuestionList = mutableListOf<HskCourseQuestionBean>(
                        HskCourseQuestionBean(
                            questionList = mutableListOf(question)
                        )
                    )
                    handleHskCourseQuestionList(hskCourseQuestionList)
                }
            }
        }
    }

    private fun handleHskCourseQuestionList(
        hskCourseQuestionList: MutableList<HskCourseQuestionBean>?
    ) {
        // Null or empty lists skip all setup, so the previous question stays displayed.
        if (!hskCourseQuestionList.isNullOrEmpty()) {
            //设置练习类型
            PracticeDataCollectionUtil.instance.category = PracticeCategoryType.TYPE_ANSWER

            //设置章节数据
            PracticeDataCollectionUtil.instance
                .setHskCourseQuestionList(hskCourseQuestionList, true)

            // Only the first part's question list is used; an empty list skips
            // initPractiseStrategy.
            val firstPartBean = PracticeDataCollectionUtil.instance.getFirstPartBean()
            firstPartBean?.questionList?.run {
                if (isNotEmpty()) {
                    //设置数据
                    PracticeDataCollectionUtil.instance.setPractiseList(this)

                    initPractiseStrategy()
                }
            }
        }
    }

    /**
     * Delegates directly; the answer record itself travels to the server as an argument of
     * submitThenGetQuestion in getData.
     */
    private fun reportAnswerRecord() {
        reportAnswerRecordFinishedAfter()
    }

    private fun reportAnswerRecordFinishedAfter() {
        // When the last response carried isEnd, the end timestamp is recorded and the report page
        // opens instead of another request.
        if (isPracticeFinished()) {
            PracticeDataCollectionUtil.instance.endTimestamp = System.currentTimeMillis()
            handlePracticeFinishedGoReportPage()
        } else {
            // A question the user left unanswered has no record, so one with TYPE_NOT_ANSWER and
            // the question's id is built; with no current question nothing is requested.
            PracticeDataCollectionUtil.instance.getCurrentPractiseBean()?.let {
                getData(
                    practiceProcessAnswerRecordBean = it.practiceProcessAnswerRecordBean
                        ?: PracticeProcessAnswerRecordBean(
                            answer = AnswerRecordType.TYPE_NOT_ANSWER.type,
                            id = it.id
                        ),
                    isRetry = true,
                    isObtainCurrentQuestion = false
                )
            }
        }
    }

    /**
     * Public check used by reportAnswerRecordFinishedAfter to choose between the report page and
     * the next question.
     */
    fun isPracticeFinished() = evaluatePracticeBean?.isEnd == true

    private fun handlePracticeFinishedGoReportPage() {
        // Each recorded question id has its cached unsubmitted input overwritten with an empty
        // string, but only when that cache entry is non-empty.
        PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList().run {
            if (isNotEmpty()) {
                forEach {
                    val cacheContent =
                        PracticeCacheUtil.getDoQuestionsUserInputNotSubmittedContent(
                            it.id.toString()
                        )
                    if (!cacheContent.isNullOrEmpty()) {
                        PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                            it.id.toString(),
                            ""
                        )
                    }
                }
            }
        }

        // Duration spans from initViews to now, e.g. a start at 10,000 ms and a current time of
        // 70,000 ms gives 60,000 ms.
        AppRoutes.Evaluation.EvaluationPractice.open(
            "/app/evaluation/practice",
            reportId = mViewModel.evaluateReportId,
            duration = System.currentTimeMillis() - mViewModel.startTimestamp
        )
        // Finishing after opening the route closes the practice screen so the report page is shown
        // in its place.
        mActivity.finish()
    }
}
