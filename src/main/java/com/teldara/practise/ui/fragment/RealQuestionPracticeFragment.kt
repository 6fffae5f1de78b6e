/*
 * Runs a real-question practice session whose course id and type come from a JSON string passed in
 * the fragment arguments. Setup marks the session as real-question practice, records the start
 * time on the first part, registers this fragment as every click listener of the practice manager
 * decorator and shows the first question. After the first display, each next question and each
 * skip, the progress text, current question and strategy type are passed to the host activity.
 * When a part ends, its answers are reported through the view model, and the observer then opens
 * the next part or the report page. A favorite request remembers its question, so the result
 * observers update that question's collect flag.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
import com.teldara.practise.R
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.manage.RealQuestionPracticeManage
import com.teldara.practise.ui.listener.OnQuestionFavoriteListener
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.PracticeRequestBodyUtils
import com.teldara.practise.viewmodel.ThailandPracticeViewModel

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.async.Logger2

import app.route.AppRoutes

/**
 * 真题练习页面。
 */
class RealQuestionPracticeFragment : BasePractiseFragment<ThailandPracticeViewModel>(),
    OnQuestionFavoriteListener {

    // ==================== 成员变量 ====================

    /** 收藏状态变更回调 */
    var favoriteUpdateListener: OnQuestionFavoriteUpdateListener? = null

    // 传入的 JSON 参数
    private var jsonData: String = ""
    // 课程 ID
    private var courseId: String = ""
    // 课程类型，跳转报告页时传递
    private var type: Int = 0
    // 收藏请求所针对的题目
    private var favoriteRequestBean: PractiseBean? = null

    companion object {
        private const val TAG = "RealQuestionPracticeFragment"
        private const val JSON_DATA = "JSON_DATA"

        /**
         * The JSON goes into the arguments bundle under JSON_DATA, and initViews reads it back
         * with the same key.
         */
        fun newInstance(jsonData: String): RealQuestionPracticeFragment {
            val args = Bundle()
            args.putString(JSON_DATA, jsonData)
            val fragment = RealQuestionPracticeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // ==================== 生命周期 ====================

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // 从 arguments 读取 JSON 参数
        jsonData = arguments?.getString(JSON_DATA) ?: ""
        // Parsing runs only after jsonData has been read from the arguments, because
        // handleJsonData parses that field.
        handleJsonData()
    }

    /**
     * 解析传入的 JSON 字符串为 LessonInfoParam。
     */
    private fun handleJsonData() {
        // Any exception while parsing is logged and swallowed, so courseId and type keep their
        // current values and the page still opens.
        try {
            val bean = GsonUtils.fromJson(jsonData, LessonInfoParam::class.java)
            courseId = bean.courseId ?: ""
            // type is later sent as the version argument when navigating to the report page.
            type = bean.type
        } catch (e: Exception) {
            Logger2.error("$TAG handleJsonData called...", e)
        }
    }

    override fun initDatas() {
        super.initDatas()
        // 初始化练习策略
        initPractiseStrategy()
    }

    /** 设置业务类型为真题练习并记录开始时间 */
    override fun initPractiseStrategy() {
        // The business type set here is read back in handlePracticeFinishedGoReportPage as the
        // report page's businessType.
        PracticeDataCollectionUtil.instance.setEnterPractiseBusinessType(PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE)
        // The start time is recorded on the first part only, so the duration covers every part.
        if (PracticeDataCollectionUtil.instance.currentPartIndex <= 0) {
            PracticeDataCollectionUtil.instance.startTimestamp = System.currentTimeMillis()
        }
        // The listeners, AI analysis info and view config are all set in this chain before
        // firstDisplayStrategy, so the first question is shown with them in place.
        mPracticeManageDecorator.initPractise()
            .setStemClickListener(this)
            .setOptionsClickListener(this)
            .setFootClickListener(this)
            .setFootResultClickListener(this)
            .setOralClickListener(this)
            .setAiAnalysisClickListener(this)
            .setAiAnalysisInfo(this.getAiAnalysisInfo())
            .setDisplayPractiseView(getPracticeViewConfig())
            .firstDisplayStrategy()
        // 把当前题目信息传给 Activity
        passDataToActivity(
            FragmentDataPassedBean(
                mPracticeManageDecorator.getPractisePageProgressText(),
                mPracticeManageDecorator.getCurrentPractiseBean(),
                mPracticeManageDecorator.getCurrentPracticeStrategyType()
            )
        )
    }

    override fun processEvents() {
        super.processEvents()
        // 上报答题记录的结果
        mViewModel.getMReportAnswerRecord().observe(this) { aBoolean ->
            if (aBoolean) {
                // Success continues to either the next part or the report page, depending on the
                // part index.
                reportAnswerRecordFinishedAfter()
            } else {
                // On failure only a toast is shown, and the page stays on the finished question.
                showToast(getString(R.string.practice_question_report_answer_record_fail))
            }
        }
        // 收藏成功：更新当前题的收藏状态并通知监听器
        mViewModel.questionFavoriteLiveData.observe(this) {
            // The UI is only updated after the request succeeds, so collect is changed locally to
            // 1 (or 0 below) here instead of being read back from the response. The bean is the
            // question the request was sent for, even if another question is shown by now.
            val practiseBean = favoriteRequestBean ?: mPracticeManageDecorator.getCurrentPractiseBean()
            practiseBean?.apply {
                collect = 1
            }
            // The listener may receive null when neither a remembered request bean nor a current
            // question exists.
            favoriteUpdateListener?.updateFavorite(practiseBean)
        }
        // 取消收藏成功：同上，只是状态为未收藏
        mViewModel.cancelQuestionFavoriteLiveData.observe(this) {
            // Uses the same bean lookup as the favorite observer, so the cancel result also lands
            // on the question the request was for.
            val practiseBean = favoriteRequestBean ?: mPracticeManageDecorator.getCurrentPractiseBean()
            practiseBean?.apply {
                collect = 0
            }
            favoriteUpdateListener?.updateFavorite(practiseBean)
        }
    }

    // ==================== 答案列表构建 ====================

    /**
     * 按下标把答题记录与题目配对，转为上报用的答案列表；记录多于题目时返回空列表。
     */
    private fun getAnswerList(
        practiseList: List<PractiseBean>,
        answerRecords: List<PracticeProcessAnswerRecordBean>
    ): List<Any> {
        // A new list is returned, so an early return yields an empty, mutable result.
        val answerList: MutableList<Any> = ArrayList()
        // This guard keeps practiseList[index] in range: with 3 questions and 4 records the result
        // is empty, so the report is sent with no answers.
        if (answerRecords.size > practiseList.size) {
            return answerList
        }
        // Pairs by position: with 3 questions and 2 records, records 0 and 1 are mapped with
        // questions 0 and 1, and question 2 is left out.
        answerRecords.forEachIndexed { index, practiceProcessAnswerRecordBean ->
            answerList.add(PracticeRequestBodyUtils.getPracticeAnswerItemMap(practiseList[index], practiceProcessAnswerRecordBean))
        }
        return answerList
    }

    // ==================== 上报答题结果 ====================

    /**
     * 上报当前 part 的答题记录。
     */
    private fun reportAnswerRecord() {
        // If the training param or the current part is missing, nothing is reported and no result
        // arrives, so the page does not move on.
        val specializedTrainingParam =
            PracticeDataCollectionUtil.instance.getSpecializedTrainingParam() ?: return
        val currentPartBean = PracticeDataCollectionUtil.instance.getCurrentPartBean() ?: return
        val answerList = getAnswerList(
            PracticeDataCollectionUtil.instance.getPractiseList(),
            PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList()
        )

        // partNum identifies which part these answers belong to, because each part is reported
        // separately when it finishes.
        val jobParams: MutableMap<String, Any?> = HashMap()
        jobParams["answers"] = answerList
        jobParams["courseId"] = specializedTrainingParam.courseId
        jobParams["partNum"] = currentPartBean.part
        jobParams["practiceBookId"] = specializedTrainingParam.practiceBookId
        jobParams["courseType"] = specializedTrainingParam.courseType
        // The outcome is delivered through getMReportAnswerRecord, which processEvents observes.
        mViewModel.reportAnswerRecord(jobParams)
    }

    /**
     * 上报成功后：已是最后一个 part 则进入报告页，否则通知进入下一个 part 并关闭当前页。
     */
    private fun reportAnswerRecordFinishedAfter() {
        // With totalPartIndex 3, indices 0 and 1 go to the next part and index 2 goes to the
        // report page, as does any index when totalPartIndex is 0 or less.
        if (PracticeDataCollectionUtil.instance
                .currentPartIndex >= PracticeDataCollectionUtil.instance.totalPartIndex - 1
        ) {
            // The end time is set before the report is built, so getStartAndEndAnswerDuration can
            // span from the first part's start time to now.
            PracticeDataCollectionUtil.instance
                .endTimestamp = System.currentTimeMillis()
            handlePracticeFinishedGoReportPage()
        } else {
            // The next part is opened by whoever listens for this event, and this page then closes
            // itself.
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_NEXT_PART)
            mActivity.finish()
            // Passing 0 for both animations closes the page without a transition animation.
            mActivity.overridePendingTransition(0, 0)
        }
    }

    /**
     * 清除未提交的输入缓存，通知全部 part 完成，并跳转报告页。
     */
    private fun handlePracticeFinishedGoReportPage() {
        // Cached unsubmitted input is keyed by each answer record's id.
        val practiceAnswerRecordList = PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList()
        if (!practiceAnswerRecordList.isNullOrEmpty()) {
            practiceAnswerRecordList.forEach {
                val doQuestionsUserInputNotSubmittedContent =
                    PracticeCacheUtil.getDoQuestionsUserInputNotSubmittedContent(it.id.toString())
                // Only non-blank cache entries are overwritten with an empty string, and null or
                // blank ones are left as they are.
                if (doQuestionsUserInputNotSubmittedContent != null && !doQuestionsUserInputNotSubmittedContent.isBlank()
                ) {
                    PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                        it.id.toString(),
                        ""
                    )
                }
            }
        }
        // The all-parts-completed event is sent before navigating, while this page still exists.
        PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_ALL_PART_COMPLETED)

        // The duration is written into the shared training param, so the JSON passed to the report
        // page includes it.
        val specializedTrainingParam = PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()
        specializedTrainingParam?.apply {
            duration = PracticeDataCollectionUtil.instance.getStartAndEndAnswerDuration()
        }

        AppRoutes.CourseRoutes.UnitRoutes.ExerciseRoutes.UnitExerciseReportRoutes.navigateCompact(
            beanJson = GsonUtils.toJson(specializedTrainingParam),
            version = type,
            businessType = PracticeDataCollectionUtil.instance
                .getEnterPractiseBusinessType().type,
        )
        // The page closes right after navigation starts, so going back from the report does not
        // return here.
        mActivity.finish()
    }

    // ==================== 收藏 ====================

    /** 根据当前收藏状态请求收藏或取消收藏 */
    override fun handleFavorite() {
        // With no current question, nothing is requested and favoriteRequestBean keeps its
        // previous value.
        val practiseBean = mPracticeManageDecorator.getCurrentPractiseBean() ?: return
        // This bean is stored before the request is sent, so the observers update this question
        // even if the user has moved on to another one.
        favoriteRequestBean = practiseBean
        val jobParams =
            PracticeRequestBodyUtils.getQuestionFavoriteMap(courseId, practiseQuestionInfo = practiseBean)
        // A null collect is treated as 0 before comparing with the not-favorite status, and that
        // comparison decides whether a favorite or a cancel request is sent.
        if ((practiseBean.collect ?: 0) == QuestionFavoriteEnum.STATE_NOT_FAVORITE.status) {
            jobParams["status"] = QuestionFavoriteEnum.PARAM_FAVORITE.status
            mViewModel.questionFavorite(jobParams, practiseBean.id)
        } else {
            jobParams["status"] = QuestionFavoriteEnum.PARAM_CANCEL_FAVORITE.status
            mViewModel.cancelQuestionFavorite(jobParams, practiseBean.id)
        }
    }

    override fun initIPracticeManage() {
        // The manager set here is what the decorator drives for displaying and switching
        // questions.
        setIPracticeManage(RealQuestionPracticeManage())
    }

    // ==================== 视图配置 ====================

    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        // The arguments are positional, so their order must match the CommonPracticeConfigBean
        // constructor, and null fills a slot this page has no view for.
        val commonConfig = CommonPracticeConfigBean(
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
                binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent,
            ),
            binding.includeCommonQuestion.flCoverTipStemOptions,
        )
        // This config uses the with-panel layout's views for parent and child questions, again in
        // constructor order, with null in one slot.
        val fatherChildConfig = FatherChildPracticeConfigBean(
            binding.includeWithPanelQuestion.flWithPanelQuestion,
            binding.includeWithPanelQuestion.flFatherAnsweringTipsRegion,
            binding.includeWithPanelQuestion.flFatherStemRegion,
            binding.includeWithPanelQuestion.flFatherOptionsRegion,
            DraggableBottomPanelParam(
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent,
            ),
            null,
            binding.includeWithPanelQuestion.flFatherFootRegion,
            binding.includeWithPanelQuestion.flFatherFootResultRegion,
        )
        // The decorator receives both configs and chooses which one to use for each question.
        return PracticeViewConfigBean(mCommonPracticeConfigBean = commonConfig, mFatherChildPracticeConfigBean = fatherChildConfig)
    }

    // ==================== 题目切换 ====================

    override fun onNextQuestion() {
        // 取消尚未执行的切题任务
        nextQuestionJob?.cancel()
        // Cancelling the earlier job means rapid calls do not stack, and only the latest switch
        // runs after the delay.
        nextQuestionJob = null
        // 延时后显示下一题并同步给 Activity
        nextQuestionJob = lifecycleScope.launch {
            // The delay runs on lifecycleScope, so the pending switch is dropped if the fragment's
            // lifecycle is destroyed first.
            delay(getNextQuestionDelay())
            mPracticeManageDecorator.displayNextQuestion()
            // The activity is updated only after the next question is displayed, so it gets that
            // question's progress text.
            passDataToActivity(
                FragmentDataPassedBean(
                    mPracticeManageDecorator.getPractisePageProgressText(),
                    mPracticeManageDecorator.getCurrentPractiseBean(),
                    mPracticeManageDecorator.getCurrentPracticeStrategyType()
                )
            )
        }
    }

    override fun onQuestionFinish() {
        // 取消尚未执行的切题任务
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        // 延时后停止音频；存在分 part 练习时上报答题记录，否则走默认的结束流程
        nextQuestionJob = lifecycleScope.launch {
            // The job shares nextQuestionJob with onNextQuestion, so finishing cancels any switch
            // that is still waiting.
            delay(getNextQuestionDelay())
            mPracticeManageDecorator.stopAudio(false)
            // In part practice, the report's result observer decides what happens next, and
            // otherwise the base class's finish handling runs after the same delay.
            if (PracticeDataCollectionUtil.instance.isExistPartPractise()) {
                reportAnswerRecord()
            } else {
                super.onQuestionFinish()
            }
        }
    }

    /**
     * Unlike onNextQuestion, skipping moves on at once with no delay and updates the activity
     * right away.
     */
    override fun onSkipNext() {
        mPracticeManageDecorator.onSkipNext()
        // 同步当前题目信息给 Activity
        passDataToActivity(
            FragmentDataPassedBean(
                mPracticeManageDecorator.getPractisePageProgressText(),
                mPracticeManageDecorator.getCurrentPractiseBean(),
                mPracticeManageDecorator.getCurrentPracticeStrategyType()
            )
        )
    }
}
