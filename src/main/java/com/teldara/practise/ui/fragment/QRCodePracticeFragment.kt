/*
 * Shows the practice questions for one QR code and sends the user to a report page when they are
 * done. getData asks the view model for the list, using id. handleHskCourseQuestionList stores the
 * result in the shared PracticeDataCollectionUtil singleton and starts the practice through
 * initPractiseStrategy. After the first display, and after each next or skip, the progress text,
 * current bean and strategy type are passed to the host activity. onQuestionFinish then either
 * finishes this part or opens the report page, and an empty-data state closes the screen after a
 * short delay.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.route.AppRoutes
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.teldara.practise.R
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.ResponseResultsBean
import com.teldara.practise.enums.PracticeCategoryType
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.manage.QRCodePracticeManage
import com.teldara.practise.ui.listener.OnQuestionFavoriteListener
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.ThailandPracticeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.model.StatefulAction

class QRCodePracticeFragment : BasePractiseFragment<ThailandPracticeViewModel>(),
    OnQuestionFavoriteListener {

    /**
     * Main-looper handler used only to post and cancel emptyExitTask.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Held as one instance so that removeCallbacks can cancel the same runnable that postDelayed
     * scheduled.
     */
    private val emptyExitTask = EmptyExitTask()

    inner class EmptyExitTask : Runnable {
        override fun run() {
            // Finishes the host activity only when isInnerBindingEmpty() returns false; otherwise
            // the task does nothing.
            if (!isInnerBindingEmpty()) {
                mActivity.finish()
            }
        }
    }

    /**
     * QR code id. getData sends it to the view model, and the report page receives it under the
     * key "qrId". newInstance does not fill it, so it must be assigned before the first data
     * request.
     */
    var id: String = ""

    /**
     * 监听收藏、取消收藏操作
     */
    var favoriteUpdateListener: OnQuestionFavoriteUpdateListener? = null

    /**
     * 获取数据
     */
    private fun getData() {
        // retryRequest also calls this, so a retry repeats the same request with the current id.
        mViewModel.getQRCodePracticesList(id)
    }

    /**
     * Maps the view binding onto two layouts: the common question include and the with-panel
     * (father/child) include. Each has its own draggable panel. footViewAnswerRegion and one
     * positional argument of the father/child config are passed as null.
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        // 普通课程及测试练习视图配置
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
                    mGreyContentFrameLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent,
                ),
                coverTipStemOptions = binding.includeCommonQuestion.flCoverTipStemOptions
            ),
            mFatherChildPracticeConfigBean = FatherChildPracticeConfigBean(
                mostOuterView = binding.includeWithPanelQuestion.flWithPanelQuestion,
                answeringTipsRegion = binding.includeWithPanelQuestion.flFatherAnsweringTipsRegion,
                stemRegion = binding.includeWithPanelQuestion.flFatherStemRegion,
                optionRegion = binding.includeWithPanelQuestion.flFatherOptionsRegion,
                draggablePanelParam = DraggableBottomPanelParam(
                    mWhiteSlidingLinearLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                    mWhiteContentFrameLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                    mGreySlidingLinearLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                    mGreyContentFrameLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent,
                ),
                null,
                footRegion = binding.includeWithPanelQuestion.flFatherFootRegion,
                footResultRegion = binding.includeWithPanelQuestion.flFatherFootResultRegion
            )
        )
    }

    override fun initIPracticeManage() {
        // Gives the base class the QR-code-specific practice manager.
        setIPracticeManage(QRCodePracticeManage())
    }

    override fun initDatas() {
        super.initDatas()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
    }

    /**
     * Records the entry business type and the start time in the shared singleton; the report
     * duration is later derived from this start time. In this fragment it is called from
     * handleHskCourseQuestionList, once a non-empty first-part list has been stored.
     */
    override fun initPractiseStrategy() {
        PracticeDataCollectionUtil.instance.apply {
            // 进来类型
            setEnterPractiseBusinessType(PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE)
            startTimestamp = System.currentTimeMillis()
        }

        // Listeners, AI info and the view config are set first, and firstDisplayStrategy runs
        // last, so the first question is shown with everything already configured.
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

        // Read after the first display so the activity receives the progress and bean of the
        // question now on screen.
        val practisePageProgressText =
            mPracticeManageDecorator.getPractisePageProgressText()
        val currentPracticeStrategyType =
            mPracticeManageDecorator.getCurrentPracticeStrategyType()
        val currentPractiseBean =
            mPracticeManageDecorator.getCurrentPractiseBean()
        passDataToActivity(
            FragmentDataPassedBean(
                practisePageProgressText,
                currentPractiseBean,
                currentPracticeStrategyType
            )
        )
    }

    override fun onNextQuestion() {
        // A pending next-question job is cancelled before a new one starts, so rapid calls display
        // only one next question, after a single getNextQuestionDelay(). lifecycleScope also cancels
        // the job when the fragment's lifecycle ends.
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            // Runs only if no newer call cancelled this job during the delay; the activity is then
            // updated with the state after the move.
            mPracticeManageDecorator.displayNextQuestion()

            val practisePageProgressText =
                mPracticeManageDecorator.getPractisePageProgressText()
            val currentPracticeStrategyType =
                mPracticeManageDecorator.getCurrentPracticeStrategyType()
            val currentPractiseBean =
                mPracticeManageDecorator.getCurrentPractiseBean()
            passDataToActivity(
                FragmentDataPassedBean(
                    practisePageProgressText,
                    currentPractiseBean,
                    currentPracticeStrategyType
                )
            )
        }
    }

    override fun processEvents() {
        super.processEvents()
        // Delivers the question-list response to handleHskCourseQuestionList.
        mViewModel.mGetHskCourseQuestionListFlow.observe(this) { bean ->
            handleHskCourseQuestionList(bean)
        }

        // 上报练习记录
        mViewModel.getMReportAnswerRecord().observe(this) {
            // On success, moves on to part completion. On failure, only a toast is shown and
            // nothing is retried.
            if (it) {
                reportAnswerRecordFinishedAfter()
            } else {
                showToast(getString(R.string.practice_question_report_answer_record_fail))
            }
        }

        mViewModel.questionFavoriteLiveData.observe(this) {
            // Marks the current bean as favourited (collect = 1) before notifying the listener. If
            // there is no current bean, the listener still receives null.
            val currentPractiseBean = mPracticeManageDecorator.getCurrentPractiseBean()
            currentPractiseBean?.apply {
                this.collect = 1
            }
            favoriteUpdateListener?.updateFavorite(currentPractiseBean)
        }

        mViewModel.cancelQuestionFavoriteLiveData.observe(this) {
            // Same as the favourite observer, but clears the flag to 0.
            val currentPractiseBean = mPracticeManageDecorator.getCurrentPractiseBean()
            currentPractiseBean?.apply {
                this.collect = 0
            }
            favoriteUpdateListener?.updateFavorite(currentPractiseBean)
        }
    }

    /**
     * 处理课时题目返回
     */
    private fun handleHskCourseQuestionList(bean: ResponseResultsBean<ArrayList<HskCourseQuestionBean>>) {
        // A failed response or a null or empty list is ignored silently, so no question is
        // displayed.
        if (bean.isSuccess) {
            val hskCourseQuestionList = bean.data
            if (!hskCourseQuestionList.isNullOrEmpty()) {
                // 第一部分或者穿插部分数据不能为空
                PracticeDataCollectionUtil.instance.apply {
                    category = PracticeCategoryType.TYPE_ANSWER
                    setHskCourseQuestionList(hskCourseQuestionList)

                    // 设置第一部分数据
                    getFirstPartBean()?.questionList?.let {
                        if (it.isNotEmpty()) {
                            // 把需要练习的题目集合赋值给练习数据
                            setPractiseList(it)

                            initPractiseStrategy()
                        }
                    }
                }
            }
        }
    }

    /**
     * 练习完成跳转到报告页面
     */
    private fun handlePracticeFinishedGoReportPage() {
        // 先判断一下数据中是否请完了保留的数据
        PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList()?.let { recordList ->
            recordList.forEach {
                // 防止完成练习却还有部分数据保存了持久化
                PracticeCacheUtil.getDoQuestionsUserInputNotSubmittedContent(it.id.toString())?.let { cacheContent ->
                    if (!cacheContent.isBlank()) {
                        // Any non-blank cached unsubmitted input stored under an answered record's
                        // id is overwritten with an empty string.
                        PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                            it.id.toString(),
                            ""
                        )
                    }
                }
            }
        }

        // Announces that all parts are completed before the report page is opened.
        PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_ALL_PART_COMPLETED)

        // qrId and duration are serialized to JSON and passed to the report route as its second
        // argument.
        val intentParams = hashMapOf<String, Any>()
        intentParams["qrId"] = id
        intentParams["duration"] = PracticeDataCollectionUtil.instance.getStartAndEndAnswerDuration()

        // 去到报告页面
        AppRoutes.CourseRoutes.PracticeRoutes.UnitRoutes.UnitExerciseReportRoutes.navigateCompact(
            null,
            GsonUtils.toJson(intentParams),
            null,
            0,
            PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType().type
        )
        // Finishes this activity after navigating, so it is not left behind the report page.
        mActivity.finish()
    }

    /**
     * Intentionally empty; favourite changes arrive through the view model observers in
     * processEvents.
     */
    override fun handleFavorite() {
    }

    override fun onSkipNext() {
        // Unlike onNextQuestion, the skip happens at once, with no delay and no job, and the
        // activity is then updated.
        mPracticeManageDecorator.onSkipNext()

        val practisePageProgressText =
            mPracticeManageDecorator.getPractisePageProgressText()
        val currentPracticeStrategyType =
            mPracticeManageDecorator.getCurrentPracticeStrategyType()
        val currentPractiseBean =
            mPracticeManageDecorator.getCurrentPractiseBean()
        passDataToActivity(
            FragmentDataPassedBean(
                practisePageProgressText,
                currentPractiseBean,
                currentPracticeStrategyType
            )
        )
    }

    override fun onQuestionFinish() {
        // Uses the same cancel-then-launch pattern as onNextQuestion, so only the latest finish
        // request runs after the delay.
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            // 停止音频播放，知悉完成
            mPracticeManageDecorator.stopAudio(false)
            // 1.判断是否穿插部分
            if (PracticeDataCollectionUtil.instance.isExistPartPractise()) {
                // 上报 穿插题 数据
                reportAnswerRecord()
            } else {
                // With no part practice, the base class decides what happens at the end.
                super.onQuestionFinish()
            }
        }
    }

    private fun reportAnswerRecord() {
        // 直接跳转结果
        reportAnswerRecordFinishedAfter()
    }

    private fun reportAnswerRecordFinishedAfter() {
        PracticeDataCollectionUtil.instance.apply {
            // Part indexes are zero-based. Example: with totalPartIndex 3, index 2 gives 2 >= 2,
            // so the practice is complete and the report opens. Index 0 sends STATE_NEXT_PART
            // instead and closes the screen. A totalPartIndex of 0 or 1 always counts as complete.
            if (currentPartIndex >= totalPartIndex - 1) {
                // 完成练习
                endTimestamp = System.currentTimeMillis()

                handlePracticeFinishedGoReportPage()
            } else {
                PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_NEXT_PART)

                mActivity.finish()
                // A zero transition disables the closing animation when moving on to the next
                // part.
                mActivity.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onFirstUserVisible() {
        // The first load waits until the fragment first becomes visible to the user.
        getData()
    }

    override fun provideStatefulContent(): View? {
        // The base class shows its loading, empty and error states inside this container.
        return binding.flPracticeContainer
    }

    override fun retryRequest() {
        getData()
    }

    override fun statefulChange(statefulAction: StatefulAction) {
        super.statefulChange(statefulAction)
        // 空数据状态
        if (statefulAction.stateful == 3) {
            var des = com.cyvarix.taoliapp.fx.widget.R.string.stateful_no_content2.getStringResource()
            des.showToastMessageLong()

            // 去除“暂无二维码”界面
            mainHandler.removeCallbacks(emptyExitTask)
            mainHandler.postDelayed(emptyExitTask, 800)
        }
    }

    override fun onDestroyView() {
        // Prevents the exit task from running after this view has been destroyed.
        mainHandler.removeCallbacks(emptyExitTask)
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "QRCodePracticeFragment"

        fun newInstance(): QRCodePracticeFragment {
            // The arguments bundle is left empty; id is set separately on the returned instance.
            val arguments = Bundle()
            val fragment = QRCodePracticeFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

}
