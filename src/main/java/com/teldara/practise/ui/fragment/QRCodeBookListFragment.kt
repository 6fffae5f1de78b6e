/*
 * Runs a QR-code question practice inside a fragment. It loads the current part's question list
 * from the shared PracticeDataCollectionUtil singleton and gives it to mPracticeManageDecorator,
 * with this fragment as every click listener. After each display change it passes progress data up
 * to the activity. Moving to the next question and finishing a question both wait a delay, and
 * they share one cancellable nextQuestionJob. When the last part is done, it clears unsent input
 * drafts, sends the duration, and clears the draft store before it opens the report page. An empty
 * stateful result shows a toast and schedules a delayed exit, which is cancelled when the view is
 * destroyed.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.ToastUtils2
import com.teldara.practise.R
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.LocalPracticeReportHelper
import com.teldara.practise.manage.QRCodePracticeManage
import com.teldara.practise.manager.PracticeDraftManager
import com.teldara.practise.ui.listener.OnQuestionFavoriteListener
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.ThailandPracticeViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.route.AppRoutes

import ui.model.StatefulAction

class QRCodeBookListFragment : BasePractiseFragment<ThailandPracticeViewModel>(), OnQuestionFavoriteListener {

    /**
     * Handler bound to the main looper, so the empty-state exit runs on the UI thread and can be
     * removed again in onDestroyView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One instance is kept so that removeCallbacks matches the same Runnable that postDelayed
     * scheduled.
     */
    private val emptyExitTask = EmptyExitTask()

    override fun initIPracticeManage() {
        setIPracticeManage(QRCodePracticeManage())
    }

    override fun initDatas() {
        super.initDatas()
        // An index of 0 or less means no part has been reached yet, so the first part is read; for
        // example, index 2 reads the current part bean instead.
        val bean = if (PracticeDataCollectionUtil.instance.currentPartIndex <= 0) {
            PracticeDataCollectionUtil.instance.getFirstPartBean()
        } else {
            PracticeDataCollectionUtil.instance.getCurrentPartBean()
        }
        val practiseBeanList = bean?.questionList
        // With no bean or an empty question list, nothing is stored and initPractiseStrategy is
        // not called, so no question is shown.
        if (practiseBeanList.isNullOrEmpty()) return
        PracticeDataCollectionUtil.instance.setPractiseList(practiseBeanList)
        initPractiseStrategy()
    }

    private fun getData() {}

    override fun processEvents() {
        super.processEvents()
        // True moves on to the next part or the report page; false only shows a failure toast and
        // leaves the page where it is.
        mViewModel.getMReportAnswerRecord().observe(this) {
            if (it) {
                reportAnswerRecordFinishedAfter()
            } else {
                showToast(getString(R.string.practice_question_report_answer_record_fail))
            }
        }
        // Favorite events set the collect flag (1 marked, 0 unmarked) on whichever question is
        // current when the event arrives, then notify the listener if one is set.
        mViewModel.questionFavoriteLiveData.observe(this) {
            val currentPractiseBean = mPracticeManageDecorator.currentPractiseBean
            currentPractiseBean?.collect = 1
            favoriteUpdateListener?.updateFavorite(currentPractiseBean)
        }
        mViewModel.cancelQuestionFavoriteLiveData.observe(this) {
            val currentPractiseBean = mPracticeManageDecorator.currentPractiseBean
            currentPractiseBean?.collect = 0
            favoriteUpdateListener?.updateFavorite(currentPractiseBean)
        }
    }

    /**完成全部题组的做题之后跳转到作答报告*/
    private fun handlePracticeFinishedGoReportPage() {
        val answerRecordList =
            PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList()
        if (answerRecordList.isNotEmpty()) {
            answerRecordList.forEach {
                val userAnswerContent =
                    PracticeCacheUtil.getDoQuestionsUserInputNotSubmittedContent(
                        it.id.toString()
                    )
                // 有未提交的输入内容时，清掉草稿数据
                if (!userAnswerContent.isNullOrBlank()) {
                    // Writing an empty string under the record id clears its unsubmitted input;
                    // records whose input is already blank are not rewritten.
                    PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                        it.id.toString(), ""
                    )
                }
            }
        }
        // 通知当前练习板块全部都已经完成，当前作答正式结束
        PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_ALL_PART_COMPLETED)
        // Time between the recorded start and end timestamps; endTimestamp is set in
        // reportAnswerRecordFinishedAfter just before this method runs.
        val practiceAnswerDuration =
            PracticeDataCollectionUtil.instance.getStartAndEndAnswerDuration()
        val draftPractiseDuration = PracticeDraftManager.getPractiseDuration()
        val params = HashMap<String, Any>()
        params["qrId"] = id
        // In preview mode the draft time is added, for example 120 + 30 = 150; otherwise the value
        // stays 120.
        params["duration"] = if (isPreview) {
            // 预览时加上草稿箱的耗时
            practiceAnswerDuration + draftPractiseDuration
        } else {
            practiceAnswerDuration
        }
        val hskCourseQuestionList = PracticeDataCollectionUtil.instance.getHskCourseQuestionList()
        // The HSK course question list goes to the local report helper before the draft store is
        // cleared.
        LocalPracticeReportHelper.INSTANCE.update(hskCourseQuestionList)
        // 清掉草稿箱存储数据
        PracticeDraftManager.clearPractiseList {
            // Navigation and finish run inside the clearPractiseList callback, so the activity
            // closes only once that callback fires. The params travel as a JSON string with qrId
            // and duration. The business type is the one set in initPractiseStrategy.
            AppRoutes.CourseRoutes.PracticeRoutes.UnitRoutes.UnitExerciseReportRoutes.navigateCompact(
                null,
                GsonUtils.toJson(params),
                null,
                0,
                PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType().type
            )
            mActivity.finish()
        }
    }

    /**跳转到下一题组、或者报告页 */
    private fun reportAnswerRecordFinishedAfter() {
        // The last part is reached when index >= total - 1. With 3 parts, index 2 goes to the
        // report and index 1 sends STATE_NEXT_PART. A total of 0 or 1 always goes to the report.
        if (PracticeDataCollectionUtil.instance.currentPartIndex >= PracticeDataCollectionUtil.instance.totalPartIndex - 1) {
            // 完成全部题组的做题，跳转报告页
            PracticeDataCollectionUtil.instance.endTimestamp = System.currentTimeMillis()
            handlePracticeFinishedGoReportPage()
        } else {
            // 通知当前练习板块全部都已经完成，跳转下一题组
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_NEXT_PART)
        }
    }

    /**
     * Builds two layout configurations from the included views: a common single-question layout
     * and a father-child layout with a panel. Each has its own white and grey draggable sliding
     * panel. Each positional null fills an argument slot that is not named here.
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        val commonQuestionBean = with(binding.includeCommonQuestion) {
            CommonPracticeConfigBean(
                mostOuterView = flCommonQuestion,
                answeringTipsRegion = flAnsweringTipsRegion,
                stemRegionView = flStemRegion,
                optionsRegion = flOptionsRegion,
                pkRegion = flPkRegion,
                footRegion = flFootRegion,
                footResultRegion = flFootResultRegion,
                null,
                draggablePanelParam = DraggableBottomPanelParam(
                    mWhiteSlidingLinearLayout = includePracticeSlidingPanel.llWhiteDraggablePanel,
                    mWhiteContentFrameLayout = includePracticeSlidingPanel.flWhitePanelContent,
                    mGreySlidingLinearLayout = includePracticeSlidingPanel.llGreyDraggablePanel,
                    mGreyContentFrameLayout = includePracticeSlidingPanel.flGreyPanelContent
                ),
                coverTipStemOptions = flCoverTipStemOptions
            )
        }

        val fatherChildBean = FatherChildPracticeConfigBean(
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
            footResultRegion = binding.includeWithPanelQuestion.flFatherFootResultRegion
        )
        return PracticeViewConfigBean(
            mCommonPracticeConfigBean = commonQuestionBean,
            mFatherChildPracticeConfigBean = fatherChildBean)
    }

    /**
     * The business type is set first, because the report navigation later reads it back. The
     * chained setters register this fragment for every click kind, and firstDisplayStrategy shows
     * the first question before the progress data is passed on.
     */
    override fun initPractiseStrategy() {
        PracticeDataCollectionUtil.instance.setEnterPractiseBusinessType(
            PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE
        )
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
        // 传递作答数据到 Activity层，更新各个页面的 显示逻辑
        val fragmentDataPassedBean = FragmentDataPassedBean(
            practiceProgressStr = mPracticeManageDecorator.practisePageProgressText,
            mCurrentPractiseBean = mPracticeManageDecorator.currentPractiseBean,
            currentPracticeStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
        )
        passDataToActivity(fragmentDataPassedBean)
    }

    override fun handleFavorite() {}

    /**
     * Skipping advances at once, without the delay that onNextQuestion waits.
     */
    override fun onSkipNext() {
        mPracticeManageDecorator.onSkipNext()
        // 传递作答数据到 Activity层，更新各个页面的 显示逻辑
        val fragmentDataPassedBean = FragmentDataPassedBean(
            practiceProgressStr = mPracticeManageDecorator.practisePageProgressText,
            mCurrentPractiseBean = mPracticeManageDecorator.currentPractiseBean,
            currentPracticeStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
        )
        passDataToActivity(fragmentDataPassedBean)
    }

    override fun onNextQuestion() {
        // Any earlier pending advance is cancelled, so quick repeated calls move forward one
        // question, not several, after getNextQuestionDelay().
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            // The wait runs in lifecycleScope, so the advance is dropped if the lifecycle ends
            // first.
            delay(getNextQuestionDelay())
            mPracticeManageDecorator.displayNextQuestion()
            // 传递作答数据到 Activity层，更新各个页面的 显示逻辑
            val fragmentDataPassedBean = FragmentDataPassedBean(
                practiceProgressStr = mPracticeManageDecorator.practisePageProgressText,
                mCurrentPractiseBean = mPracticeManageDecorator.currentPractiseBean,
                currentPracticeStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
            )
            passDataToActivity(fragmentDataPassedBean)
        }
    }

    /**
     * Uses the same nextQuestionJob as onNextQuestion, so a finish cancels a pending advance and
     * the reverse. After the delay, audio stops. When parts exist, the flow goes to the next part
     * or the report; otherwise the base handling runs.
     */
    override fun onQuestionFinish() {
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            mPracticeManageDecorator.stopAudio(false)
            if (PracticeDataCollectionUtil.instance.isExistPartPractise()) {
                reportAnswerRecord()
            } else {
                super.onQuestionFinish()
            }
        }
    }

    override fun provideStatefulContent(): View? {
        return binding.flPracticeContainer
    }

    override fun retryRequest() {
        // getData has an empty body, so a retry here, like onFirstUserVisible, does nothing.
        getData()
    }

    override fun statefulChange(action: StatefulAction) {
        super.statefulChange(action)
        // 3 为空状态
        if (action.stateful == 3) {
            ToastUtils2.show(DensityUtil.getString(com.cyvarix.taoliapp.fx.widget.R.string.stateful_no_content2))
            // Removing before posting means repeated empty states keep only one pending exit and
            // restart its 800 ms wait.
            mainHandler.removeCallbacks(emptyExitTask)
            mainHandler.postDelayed(emptyExitTask, 800)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        ImmersionBar.with(this@QRCodeBookListFragment)
            .statusBarColor(R.color.color_F6F7F9)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    /**
     * Goes straight to the next-part-or-report step, with no request made and no wait on
     * mReportAnswerRecord.
     */
    private fun reportAnswerRecord() {
        reportAnswerRecordFinishedAfter()
    }

    override fun onFirstUserVisible() {
        getData()
    }

    override fun onDestroyView() {
        // Cancels a pending exit so it cannot finish the activity after the view is gone.
        mainHandler.removeCallbacks(emptyExitTask)
        super.onDestroyView()
    }

    /**
     * 空状态时延迟关闭页面
     */
    inner class EmptyExitTask : Runnable {
        override fun run() {
            // The activity finishes only when isInnerBindingEmpty returns false at the moment the
            // task runs.
            if (!isInnerBindingEmpty()) {
                mActivity.finish()
            }
        }
    }

    /**
     * Assigned from outside; while it is null, favorite events still change the bean's collect
     * flag but notify nobody.
     */
    var favoriteUpdateListener: OnQuestionFavoriteUpdateListener? = null

    companion object {
        const val TAG = "QRCodeBookListFragment"

        fun newInstance(): QRCodeBookListFragment {
            // The arguments bundle is empty; the fragment reads its questions from
            // PracticeDataCollectionUtil instead.
            val args = Bundle()
            val fragment = QRCodeBookListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
