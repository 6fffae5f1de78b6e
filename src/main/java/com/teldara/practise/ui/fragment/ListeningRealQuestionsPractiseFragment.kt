/*
 * Runs the question-answering screen of a listening practice part. Data setup wires the practice
 * manager to this fragment's click callbacks and view regions, shows the first question, and sends
 * a one-time "in progress" lesson report. Each next, skip or first display passes a
 * "current/total" counter string to the activity. When a question finishes, a delayed coroutine
 * stops audio and uploads the part's answer records. The view model's result observers then move
 * to the next part or, on the last part, send the "completed" report and open the report page,
 * using flags in the shared PracticeDataCollectionUtil singleton to keep each report single.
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
import com.teldara.practise.databinding.FragmentBasePracticeBinding
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.enums.PractisePartState
import com.teldara.practise.manage.ListeningRealQuestionsPractiseManage
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.ListeningRealQuestionsPractiseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *@Description: 听力精听练习->题目练习
 */
class ListeningRealQuestionsPractiseFragment : BasePractiseFragment<ListeningRealQuestionsPractiseViewModel>() {

    companion object {
        /**
         * The Bundle is empty, so the fragment receives no arguments and takes all its state from
         * the PracticeDataCollectionUtil singleton.
         */
        fun newInstance(): ListeningRealQuestionsPractiseFragment {
            val args = Bundle()
            val fragment = ListeningRealQuestionsPractiseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 上报部分习题记录
     */
    private fun reportAnswerRecord(){
        // If either the training param or the current part is null, nothing is uploaded, no result
        // is posted and the flow stops here. toMutableList() hands the view model a new list
        // rather than the collector's own.
        PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()?.let { specializedTrainingParamBean ->
            PracticeDataCollectionUtil.instance.getCurrentPartBean()?.let { partBean ->
                val reportAnswerRecordParamBean = ReportAnswerRecordParamBean(
                        PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList().toMutableList(),
                        specializedTrainingParamBean.courseId,
                        specializedTrainingParamBean.unitId,
                        specializedTrainingParamBean.lessonId,
                        specializedTrainingParamBean.moduleType,
                        null,
                        specializedTrainingParamBean.practiceBookId,
                        partBean.part,
                        specializedTrainingParamBean.courseType)
                // The upload result comes back through getMReportAnswerRecord(), observed in
                // processEvents, which calls reportAnswerRecordFinishedAfter on success.
                mViewModel.reportAnswerRecord(reportAnswerRecordParamBean)
            }
        }
    };

    /**
     * 习题上传成功后
     */
    private fun reportAnswerRecordFinishedAfter(){
        // 部分上传成功
        if (PracticeDataCollectionUtil.instance.currentPartIndex >= PracticeDataCollectionUtil.instance.totalPartIndex -1) {
            // 结束进度上报
            PracticeDataCollectionUtil.instance.endTimestamp = System.currentTimeMillis()
            // The part index is compared with totalPartIndex - 1, so the last part ends the
            // lesson. For example, with totalPartIndex 3, index 2 gives 2 >= 2 and ends it, while
            // index 1 goes to the next part.
            endUpdateLessonProgress()
        }else{
            // 结束当前部分
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_NEXT_PART)
            // The next-part event is sent before the activity closes. overridePendingTransition(0,
            // 0) turns off the closing animation.
            mActivity.finish()
            mActivity.overridePendingTransition(0, 0)
        }
    }

    /**
     * 上传课程结束进度
     */
    private fun endUpdateLessonProgress(){
        //标记结束进度已上传，防止二次上做
        PracticeDataCollectionUtil.instance.setIsCompleteEndProgressReport(true)
        // The end flag is set before the request, even when the training param is null. The
        // progress observer reads this flag to decide whether a successful upload should open the
        // report page, so it must be in place before the result arrives.
        PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()?.let { specializedTrainingParamBean ->
            mViewModel.updateLessonProgress(false,
                specializedTrainingParamBean.courseId,
                PracticeDataCollectionUtil.instance.getStartAndEndAnswerDuration(),
                specializedTrainingParamBean.execPartSort,
                specializedTrainingParamBean.lessonSort,
                specializedTrainingParamBean.lessonType,
                specializedTrainingParamBean.moduleType,
                1,
                specializedTrainingParamBean.practiceBookId,
                specializedTrainingParamBean.lessonId,
                PractisePartState.STATE_LEARNING_COMPLETED.state,
                specializedTrainingParamBean.unitId)
        }
    }

    /**
     * 上传课程开始进度
     */
    private fun startUpdateLessonProgress(){
        //是否已上传过开始进度，防止二次上做
        if (PracticeDataCollectionUtil.instance.getIsCompleteStartProgressReport()){
            // Only the first call per session sends the start report. Later calls, such as
            // repeated initDatas, return here.
            return
        }

        // The flag is set before the request is sent, so a failed start upload only shows a toast
        // and is never re-sent by this method.
        PracticeDataCollectionUtil.instance.setIsCompleteStartProgressReport(true)
        // The true flag, zero duration and in-progress state mark this as the start report.
        // endUpdateLessonProgress sends false, the measured duration and the completed state
        // instead.
        PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()?.let { specializedTrainingParamBean ->
            mViewModel.updateLessonProgress(true,
                specializedTrainingParamBean.courseId,
                0,
                specializedTrainingParamBean.execPartSort,
                specializedTrainingParamBean.lessonSort,
                specializedTrainingParamBean.lessonType,
                specializedTrainingParamBean.moduleType,
                1,
                specializedTrainingParamBean.practiceBookId,
                specializedTrainingParamBean.lessonId,
                PractisePartState.STATE_LEARNING_IN_PROGRESS.state,
                specializedTrainingParamBean.unitId)
        }
    }

    /**
     * Supplies two layouts to the manager: a common question layout and a father-child layout with
     * its own stem, option and foot regions. Each has a normal and a full-screen draggable panel
     * in white and grey variants. The father-child config leaves footViewAnswerRegion null.
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        return PracticeViewConfigBean(mCommonPracticeConfigBean= CommonPracticeConfigBean(mostOuterView = binding.includeCommonQuestion.flCommonQuestion,
                answeringTipsRegion = binding.includeCommonQuestion.flAnsweringTipsRegion,
                stemRegionView = binding.includeCommonQuestion.flStemRegion,
                optionsRegion = binding.includeCommonQuestion.flOptionsRegion,
                pkRegion = binding.includeCommonQuestion.flPkRegion,
                footRegion = binding.includeCommonQuestion.flFootRegion,
                footResultRegion = binding.includeCommonQuestion.flFootResultRegion,
                draggablePanelParam = DraggableBottomPanelParam(mWhiteSlidingLinearLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                        mWhiteContentFrameLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                        mGreySlidingLinearLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                        mGreyContentFrameLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent,
                        mFullScreenWhiteSlidingLinearLayout = binding.includeCommonQuestion.includeFullScreenPracticeSlidingPanel.llWhiteDraggablePanel,
                        mFullScreenWhiteContentFrameLayout = binding.includeCommonQuestion.includeFullScreenPracticeSlidingPanel.flWhitePanelContent,
                        mFullScreenGreySlidingLinearLayout = binding.includeCommonQuestion.includeFullScreenPracticeSlidingPanel.llGreyDraggablePanel,
                        mFullScreenGreyContentFrameLayout = binding.includeCommonQuestion.includeFullScreenPracticeSlidingPanel.flGreyPanelContent))
        ,mFatherChildPracticeConfigBean=FatherChildPracticeConfigBean(
                mostOuterView = binding.includeWithPanelQuestion.flWithPanelQuestion,
                answeringTipsRegion = binding.includeWithPanelQuestion.flFatherAnsweringTipsRegion,
                stemRegion = binding.includeWithPanelQuestion.flFatherStemRegion,
                optionRegion = binding.includeWithPanelQuestion.flFatherOptionsRegion,
                draggablePanelParam = DraggableBottomPanelParam(mWhiteSlidingLinearLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                        mWhiteContentFrameLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                        mGreySlidingLinearLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                        mGreyContentFrameLayout = binding.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent,
                        mFullScreenWhiteSlidingLinearLayout = binding.includeWithPanelQuestion.includeFullScreenPracticeSlidingPanel.llWhiteDraggablePanel,
                        mFullScreenWhiteContentFrameLayout = binding.includeWithPanelQuestion.includeFullScreenPracticeSlidingPanel.flWhitePanelContent,
                        mFullScreenGreySlidingLinearLayout = binding.includeWithPanelQuestion.includeFullScreenPracticeSlidingPanel.llGreyDraggablePanel,
                        mFullScreenGreyContentFrameLayout = binding.includeWithPanelQuestion.includeFullScreenPracticeSlidingPanel.flGreyPanelContent),
                footViewAnswerRegion = null,
                footRegion = binding.includeWithPanelQuestion.flFatherFootRegion,
                footResultRegion = binding.includeWithPanelQuestion.flFatherFootResultRegion))
    }

    /**
     * Base data setup runs first, then the practice is built and shown, and only then is the start
     * progress reported.
     */
    override fun initDatas() {
        super.initDatas()
        initPractiseStrategy();

        // 上报开始进度
        startUpdateLessonProgress()
    }

    override fun initIPracticeManage() {
        // Installs the listening-specific manage implementation before initPractiseStrategy uses
        // mPracticeManageDecorator.
        setIPracticeManage(ListeningRealQuestionsPractiseManage())
    }

     /**
      * The start timestamp is overwritten on every call. In the chain, all listeners and the view
      * config are set before firstDisplayStrategy shows the first question.
      */
     override fun initPractiseStrategy() {
        // 标记为做题业务
        PracticeDataCollectionUtil.instance.setEnterPractiseBusinessType(PractiseBusinessType.TYPE_DO_PRACTISE);
        // 记录进入开始做题的时间戳
        PracticeDataCollectionUtil.instance.startTimestamp = System.currentTimeMillis();

        // 设置习题逻辑，执行初理习题中数据函数
        mPracticeManageDecorator.initPractise()
                // 进行习题点击  点击事件
                .setStemClickListener(this)
                .setOptionsClickListener(this)
                .setFootClickListener(this)
                .setFootResultClickListener(this)
                .setOralClickListener(this)
                .setAiAnalysisClickListener(this)
                // 设置展示页面配置
                .setDisplayPractiseView(getPracticeViewConfig())
                // 首次展示习题页面
                .firstDisplayStrategy()
        // 回传当前部分概要学习情况
        passDataToActivity(FragmentDataPassedBean("${PracticeDataCollectionUtil.instance.currentPartPractiseNumber}" +
                "/${PracticeDataCollectionUtil.instance.totalPartPractiseNumber}"))
    }

    override fun onNextQuestion() {
        // Cancelling any pending job means several quick calls lead to one displayed question, 250
        // ms after the last call.
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            delay(250)
            // The counter is read after displayNextQuestion returns, so the activity receives the
            // numbers as they stand after the move.
            mPracticeManageDecorator.displayNextQuestion()
            // 回传部分概要学习情况
            passDataToActivity(FragmentDataPassedBean("${PracticeDataCollectionUtil.instance.currentPartPractiseNumber}" +
                    "/${PracticeDataCollectionUtil.instance.totalPartPractiseNumber}"))
        }
    }

    /**
     * This shares nextQuestionJob with onNextQuestion, so finishing cancels a pending
     * next-question display and a later next call cancels a pending finish.
     */
    override fun onQuestionFinish() {
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            // Audio is stopped only after the delay, so it keeps playing during getNextQuestionDelay().
            delay(getNextQuestionDelay())

            // false is passed to stopAudio before any upload or base handling starts.
            mPracticeManageDecorator.stopAudio(false)
            // When the part holds practice, navigation waits for the record upload result.
            // Otherwise the base class finish handling runs straight away.
            if (PracticeDataCollectionUtil.instance.isExistPartPractise()){
                //习题数据上报后统一跳转
                reportAnswerRecord()
            }else{
                // Called inside the coroutine, so the base handling also runs only after
                // getNextQuestionDelay().
                super.onQuestionFinish()
            }
        }
    }

    override fun onSkipNext() {
        // Unlike onNextQuestion, skipping acts at once with no delay and leaves nextQuestionJob
        // untouched.
        mPracticeManageDecorator.onSkipNext()
        // 回传部分概要学习情况
        passDataToActivity(FragmentDataPassedBean("${PracticeDataCollectionUtil.instance.currentPartPractiseNumber}" +
                "/${PracticeDataCollectionUtil.instance.totalPartPractiseNumber}"))
    }

    override fun processEvents() {
        super.processEvents()
        // The observers are tied to the fragment's lifecycle. A failed record upload shows a toast
        // and does not retry, so the user stays on the finished question.
        mViewModel.getMReportAnswerRecord().observe(this) { uploadResult ->
            if (uploadResult){
                reportAnswerRecordFinishedAfter()
            }else{
                showToast(getString(R.string.practice_question_report_answer_record_fail))
            }
        }
        // Both the start and end progress uploads post to this same LiveData.
        mViewModel.updateLessonProgress.observe(this) { uploadResult ->
            if (uploadResult){
                // A successful start report finds the end flag still false and does nothing. Only
                // the report sent by endUpdateLessonProgress leads to the report page.
                if (PracticeDataCollectionUtil.instance.getIsCompleteEndProgressReport()){
                    //跳转报告界面
                    practiceFinishedGoReportPage()
                }
            }else{
                // The failure toast shows for either report, and neither report is sent again from
                // here.
                showToast(getString(R.string.practice_question_report_answer_progress_fail))
            }
        }
    }
}
