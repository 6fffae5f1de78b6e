/*
 * Runs a Thai-language specialized-training practice screen on top of BasePractiseFragment: it
 * gathers the layout regions, starts the practice strategy with this fragment as every click
 * listener, and hands progress text, current question and strategy type to the host activity after
 * each display change. Start and end lesson-progress reports and per-part answer records go
 * through the view model, except in preview. Flags and timestamps on the
 * PracticeDataCollectionUtil singleton carry state across parts. The LiveData observers in
 * processEvents turn server results into the next step: the next part, the report page, or a
 * failure toast.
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
import com.teldara.practise.manage.ThailandPracticeManage
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.ThailandPracticeViewModel
import ui.model.MessageEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 泰语专项训练
 *
 */
class ThailandPracticeFragment : BasePractiseFragment<ThailandPracticeViewModel>() {
  companion object {
    /**
     * The bundle stays empty, so the fragment reads nothing from its arguments.
     */
    fun newInstance(): ThailandPracticeFragment {
      val bundle = Bundle()
      val fragment = ThailandPracticeFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * 结束更新课程学习进度
   */
  private fun endUpdateLessonProgress() {
    if (isPreview) return
    // The flag is set before the request because the progress observer reads it to decide whether
    // a success response should open the report page.
    PracticeDataCollectionUtil.instance.setIsCompleteEndProgressReport(true)
    // If no training param exists, no request is sent, so the observer never fires for the end
    // report.
    val specializedTrainingParam = PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()
    specializedTrainingParam?.let {
      // false marks this as the end report, unlike the true sent by startUpdateLessonProgress, and
      // the duration comes from the recorded start and end answer times.
      mViewModel.updateLessonProgress(
        false,
        it.courseId,
        PracticeDataCollectionUtil.instance.getStartAndEndAnswerDuration(),
        it.execPartSort,
        it.lessonSort,
        it.lessonType,
        it.moduleType,
        1,
        it.practiceBookId,
        it.lessonId,
        PractisePartState.STATE_LEARNING_COMPLETED.state,
        it.unitId
      )
    }
  }

  /**
   * 上报答题记录
   */
  private fun reportAnswerRecord() {
    // Preview uploads nothing and moves straight on, as if the upload had succeeded.
    if (isPreview) {
      //预览时直接执行下一步操作
      reportAnswerRecordFinishedAfter()
    } else {
      val specializedTrainingParam = PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()
      // Both the training param and the current part must be non-null; otherwise nothing is sent
      // and no next step follows.
      specializedTrainingParam?.let {
        PracticeDataCollectionUtil.instance.getCurrentPartBean()?.let { bean ->
          val recordList = PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList()
          // The record list is copied into a new mutable list, and the current part number goes in
          // as bean.part; the result arrives through getMReportAnswerRecord in processEvents.
          mViewModel.reportAnswerRecord(ReportAnswerRecordParamBean(
            recordList.toMutableList(),
            it.courseId,
            it.unitId,
            it.lessonId,
            it.moduleType,
            null,
            it.practiceBookId,
            bean.part,
            it.courseType
          ))
        }
      }
    }
  }

  /**
   * 上报答题记录结束后
   */
  private fun reportAnswerRecordFinishedAfter() {
    //如果是最后一部分
    if (PracticeDataCollectionUtil.instance.currentPartIndex >= PracticeDataCollectionUtil.instance.totalPartIndex - 1) {
      //记录练习结束时间
      PracticeDataCollectionUtil.instance.endTimestamp = System.currentTimeMillis()
      //如果是预览则直接跳转到练习结束页面
      if (isPreview) {
        // Setting the end flag here makes the check below pass, so preview opens the report page
        // without any progress request.
        PracticeDataCollectionUtil.instance.setIsCompleteEndProgressReport(true)
        if (PracticeDataCollectionUtil.instance.getIsCompleteEndProgressReport()) {
          //跳转泰语专项训练结束页面
          practiceFinishedGoReportPage()
        }
      } else {
        // Outside preview, the last part sends the end report, and navigation waits for the
        // progress observer.
        endUpdateLessonProgress()
      }
    } else {
      //通知切换下一部分的题目
      PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_NEXT_PART)
      // The current activity closes right after the next-part event is posted.
      mActivity.finish()
      mActivity.overridePendingTransition(0, 0)// 去除动画
    }
  }

  /**
   * 开始更新课程学习进度
   */
  private fun startUpdateLessonProgress() {
    // The start report is skipped in preview or when isUpdateLessonProgress is set.
    if (isPreview || isUpdateLessonProgress) {
      return
    }
    // The singleton flag limits the start report to once per session, so later parts running
    // initDatas again do not resend it.
    if (PracticeDataCollectionUtil.instance.getIsCompleteStartProgressReport()) {
      return
    }
    // The flag is set even when no training param exists, so no later attempt is made.
    PracticeDataCollectionUtil.instance.setIsCompleteStartProgressReport(true)
    PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()?.let {
      // true marks the start report, with duration 0 and the in-progress state.
      mViewModel.updateLessonProgress(
        true,
        it.courseId,
        0,
        it.execPartSort,
        it.lessonSort,
        it.lessonType,
        it.moduleType,
        1,
        it.practiceBookId,
        it.lessonId,
        PractisePartState.STATE_LEARNING_IN_PROGRESS.state,
        it.unitId
      )
    }
  }

  /**
   * Supplies ThailandPracticeManage to the base class through setIPracticeManage.
   */
  override fun initIPracticeManage() {
    setIPracticeManage(ThailandPracticeManage())
  }

  /**
   * The base init runs first, then the strategy shows the first question, and only then is the
   * start progress report sent.
   */
  override fun initDatas() {
    super.initDatas()
    initPractiseStrategy()
    startUpdateLessonProgress()
  }

  override fun initPractiseStrategy() {
    // The business type follows the preview flag, so preview sessions are tagged as QR-code
    // review.
    PracticeDataCollectionUtil.instance.setEnterPractiseBusinessType(
      if (isPreview) PractiseBusinessType.TYPE_QRCODE_REVIEW_THAILAND_PRACTISE
      else PractiseBusinessType.TYPE_THAILAND_PRACTISE
    )
    // The start time is recorded on the first part, before the first question is shown, so the
    // session timing includes the first display.
    if (PracticeDataCollectionUtil.instance.currentPartIndex == 0) {
      PracticeDataCollectionUtil.instance.startTimestamp = System.currentTimeMillis()
    }
    // The view config and listeners are set before firstDisplayStrategy, so the first question
    // renders into the configured regions with handlers attached.
    mPracticeManageDecorator
      .initPractise()
      .setStemClickListener(this)
      .setOptionsClickListener(this)
      .setFootClickListener(this)
      .setFootResultClickListener(this)
      .setOralClickListener(this)
      .setAiAnalysisClickListener(this)
      .setAiAnalysisInfo(getAiAnalysisInfo())
      .setDisplayPractiseView(getPracticeViewConfig())
      .firstDisplayStrategy()
    val practisePageProgressText = mPracticeManageDecorator.practisePageProgressText
    val practiceStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
    val currentPractiseBean = mPracticeManageDecorator.currentPractiseBean
    // The activity receives the state read after the first display, so its progress text matches
    // the shown question.
    passDataToActivity(FragmentDataPassedBean(practisePageProgressText, currentPractiseBean, practiceStrategyType))
  }

  override fun onNextQuestion() {
    // Cancelling the pending job stops repeated calls inside the delay from each advancing a
    // question.
    nextQuestionJob?.cancel()
    nextQuestionJob = lifecycleScope.launch {
      delay(getNextQuestionDelay())
      mPracticeManageDecorator.displayNextQuestion()
      // These values are read after displayNextQuestion, so they describe the new question.
      val practisePageProgressText = mPracticeManageDecorator.practisePageProgressText
      val practiceStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
      val currentPractiseBean = mPracticeManageDecorator.currentPractiseBean
      passDataToActivity(FragmentDataPassedBean(practisePageProgressText, currentPractiseBean, practiceStrategyType))
    }
  }

  override fun onQuestionFinish() {
    // This shares the same job as onNextQuestion, so a pending advance is dropped when the
    // question set finishes.
    nextQuestionJob?.cancel()
    nextQuestionJob = lifecycleScope.launch {
      delay(getNextQuestionDelay())
      // Audio is stopped before reporting or leaving.
      mPracticeManageDecorator.stopAudio(false)
      //是否存在分部分练习
      if (PracticeDataCollectionUtil.instance.isExistPartPractise()) {
        //上报答题记录
        reportAnswerRecord()
      } else {
        // Without part practice, finishing falls back to the base class flow.
        super.onQuestionFinish()
      }
    }
  }

  override fun onSkipNext() {
    // Skipping advances at once, with no delay or job, and then passes the new state to the
    // activity.
    mPracticeManageDecorator.onSkipNext()
    val practisePageProgressText = mPracticeManageDecorator.practisePageProgressText
    val practiceStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
    val currentPractiseBean = mPracticeManageDecorator.currentPractiseBean
    passDataToActivity(FragmentDataPassedBean(practisePageProgressText, currentPractiseBean, practiceStrategyType))
  }

  override fun getPracticeViewConfig(): PracticeViewConfigBean {
    // Regions for ordinary questions come from includeCommonQuestion, each layout with its own
    // sliding panel pair.
    val flCommonQuestion = binding.includeCommonQuestion.flCommonQuestion
    val flAnsweringTipsRegion = binding.includeCommonQuestion.flAnsweringTipsRegion
    val flStemRegion = binding.includeCommonQuestion.flStemRegion
    val flOptionsRegion = binding.includeCommonQuestion.flOptionsRegion
    val flPkRegion = binding.includeCommonQuestion.flPkRegion
    val flFootRegion = binding.includeCommonQuestion.flFootRegion
    val flFootResultRegion = binding.includeCommonQuestion.flFootResultRegion
    val flCoverTipStemOptions = binding.includeCommonQuestion.flCoverTipStemOptions
    val llWhiteDraggablePanel = binding.includeCommonQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel
    val flWhitePanelContent = binding.includeCommonQuestion.includePracticeSlidingPanel.flWhitePanelContent
    val llGreyDraggablePanel = binding.includeCommonQuestion.includePracticeSlidingPanel.llGreyDraggablePanel
    val flGreyPanelContent = binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent
    val commonDragging = DraggableBottomPanelParam(llWhiteDraggablePanel, flWhitePanelContent, llGreyDraggablePanel, flGreyPanelContent)
    val commonPracticeConfigBean = CommonPracticeConfigBean(
      flCommonQuestion,
      flAnsweringTipsRegion,
      flStemRegion,
      flOptionsRegion,
      flPkRegion,
      flFootRegion,
      flFootResultRegion,
      null,
      commonDragging,
      flCoverTipStemOptions
    )

    // Regions for father-child questions come from includeWithPanelQuestion, with a separate
    // sliding panel instance.
    val flWithPanelQuestion = binding.includeWithPanelQuestion.flWithPanelQuestion
    val flFatherAnsweringTipsRegion = binding.includeWithPanelQuestion.flFatherAnsweringTipsRegion
    val flFatherStemRegion = binding.includeWithPanelQuestion.flFatherStemRegion
    val flFatherOptionsRegion = binding.includeWithPanelQuestion.flFatherOptionsRegion
    val llWhiteDraggablePanel1 = binding.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel
    val flWhitePanelContent1 = binding.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent
    val llGreyDraggablePanel1 = binding.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel
    val flGreyPanelContent1 = binding.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent
    val dragging = DraggableBottomPanelParam(llWhiteDraggablePanel1, flWhitePanelContent1, llGreyDraggablePanel1, flGreyPanelContent1)
    val flFatherFootRegion = binding.includeWithPanelQuestion.flFatherFootRegion
    val flFatherFootResultRegion = binding.includeWithPanelQuestion.flFatherFootResultRegion
    val fatherChildPracticeConfigBean = FatherChildPracticeConfigBean(
      flWithPanelQuestion,
      flFatherAnsweringTipsRegion,
      flFatherStemRegion,
      flFatherOptionsRegion,
      dragging,
      null,
      flFatherFootRegion,
      flFatherFootResultRegion
    )
    // 第一个参数使用默认值
    return PracticeViewConfigBean(
      mCommonPracticeConfigBean = commonPracticeConfigBean,
      mFatherChildPracticeConfigBean = fatherChildPracticeConfigBean
    )
  }

  override fun processEvents() {
    super.processEvents()
    // true continues to the next part or the end flow; false only shows a toast, with no retry.
    mViewModel.getMReportAnswerRecord().observe(this) { state ->
      if (state) {
        reportAnswerRecordFinishedAfter()
      } else {
        showToast(getString(R.string.practice_question_report_answer_record_fail))
      }
    }
    // One observer serves both start and end reports, so it tells them apart by the singleton
    // flags.
    mViewModel.updateLessonProgress.observe(this) { state ->
      if (state) {
        /**
         * 如果开始上传成功则通知外部
         */
        if (PracticeDataCollectionUtil.instance.getIsCompleteStartProgressReport()) {
          // The start flag stays true after the start report, so a successful end report also
          // posts this event again before navigating.
          EventBus.getDefault().post(MessageEvent("key_exercise_report_status", true))
        }
        /**
         * 如果结束上传成功了 ,直接跳转到泰语专项训练结束页面
         */
        if (PracticeDataCollectionUtil.instance.getIsCompleteEndProgressReport()) {
          //跳转泰语专项训练结束页面
          practiceFinishedGoReportPage()
        }
      } else {
        // A failure toast is shown for either report, and no navigation happens.
        showToast(getString(R.string.practice_question_report_answer_progress_fail))
      }
    }
  }
}
