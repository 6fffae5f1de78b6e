/*
 * Runs a question practice session for a course. It asks the view model for questions by courseId
 * and questionIdList and splits father-child questions. It stores them in the shared
 * PracticeDataCollectionUtil.instance singleton, then starts mPracticeManageDecorator with this
 * fragment as every click listener. The order of calls is fixed: data arrives through an observer,
 * initPractiseStrategy runs, and only then do onNextQuestion and onSkipNext move through
 * questions. Each of these three steps sends the progress text, strategy type and current question
 * to the host activity. When the answer record report succeeds, the fragment either opens the
 * report page after the last part or signals the next part and finishes the activity.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.teldara.practise.R
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PracticeCategoryType
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.manage.RealQuestionPracticeManage
import com.teldara.practise.ui.listener.OnQuestionFavoriteListener
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.PracticeRequestBodyUtils
import com.teldara.practise.viewmodel.ThailandPracticeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.route.AppRoutes

/**
 * 练习页面 泰国
 */
class TestPracticeFragment :
    BasePractiseFragment<ThailandPracticeViewModel>(), OnQuestionFavoriteListener {

    /**题目类型*/
    var type: Int = 0

    /**目录id*/
    var courseId: String = ""

    /**题目id*/
    var questionIdList = arrayListOf<String>()
    /**
     * Receives the current question after its collect flag changes in the favorite observers. If
     * no question is current, it receives null, and if the listener is unset only the bean
     * changes.
     */
    var favoriteUpdateListener: OnQuestionFavoriteUpdateListener? = null

    /**
     * 结束上报答题记录
     */
    private fun reportAnswerRecord() {

    }

    /**
     * 获取做题记录列表
     */
    private fun getAnswerList(
        practiseList: MutableList<PractiseBean>,
        answerRecordList: MutableList<PracticeProcessAnswerRecordBean>
    ): MutableList<Any> {
        // Records are paired with questions by position, so record i is matched with
        // practiseList[i].
        val answerList = mutableListOf<Any>()
        // With 3 records and 5 questions this builds 3 maps from the first three questions. With 6
        // records and 5 questions nothing is built and an empty list is returned.
        if (answerRecordList.size <= practiseList.size) {
            answerRecordList.forEachIndexed { index, item ->
                practiseList[index].let { practiseItem ->
                    val answerMap =
                        PracticeRequestBodyUtils.getPracticeAnswerItemMap(practiseItem, item)
                    answerList.add(answerMap)
                }
            }
        }
        return answerList
    }

    /**
     * 练习完成,前往报告
     */
    private fun handlePracticeFinishedGoReportPage() {
        // Clears the cached input that was typed but not submitted, keyed by each answered
        // question's id. Null or blank cache entries are left as they are.
        PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList()?.let { answerRecordList ->
            if (answerRecordList.isNotEmpty()) {
                answerRecordList.forEach { practiseItem ->
                    // 清除未提交的答案
                    PracticeCacheUtil.getDoQuestionsUserInputNotSubmittedContent(practiseItem.id.toString())
                        ?.let {
                            if (!it.isBlank()) {
                                PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                                    practiseItem.id.toString(),
                                    ""
                                )
                            }
                        }
                }
            }
        }
        // All-parts-completed is broadcast before navigating away, so listeners receive it while
        // this activity is still alive.
        PracticeDataBusUtil.sendPracticeProcessStateEvent(
            PracticeProcessState.STATE_ALL_PART_COMPLETED
        )
        // The duration on the training parameters is overwritten with the time between the
        // recorded start and end timestamps. This happens before they are serialized to JSON for
        // the report route.
        val reportParams = PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()?.apply {
            // 重新设置时长
            this.duration = PracticeDataCollectionUtil.instance.getStartAndEndAnswerDuration()
        }
        // The report route receives this fragment's type and the business type that
        // initPractiseStrategy set earlier.
        AppRoutes.CourseRoutes.UnitRoutes.UnitExerciseRoutes.UnitExerciseReportRoutes.navigateCompact(
            beanJson = GsonUtils.toJson(reportParams),
            type = type,
            businessType = PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType().type
        )
        mActivity.finish()
    }

    /**
     * 上报答题记录后
     */
    private fun reportAnswerRecordFinishedAfter() {
        // Part indexes count from zero against the total. With totalPartIndex 3, index 2 counts as
        // the last part and goes to the report, while index 1 asks for the next part. A total of 0
        // makes the bound -1, so the report path is taken.
        if (PracticeDataCollectionUtil.instance.currentPartIndex >= PracticeDataCollectionUtil.instance.totalPartIndex - 1) {
            // 所有部分的练习完成
            PracticeDataCollectionUtil.instance.endTimestamp = System.currentTimeMillis()
            // 练习完成,前往报告页
            handlePracticeFinishedGoReportPage()
        } else {
            // 刷新下一部分练习数据
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_NEXT_PART)
            // The next part is requested by event, and this activity closes instead of reloading
            // in place.
            mActivity.finish()
            // Passing zero animations right after finish suppresses the exit transition.
            mActivity.overridePendingTransition(0, 0)
        }
    }

    /**
     * 获取跟练页面配置信息
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        // 常规布局配置
        val commonPracticeConfig = CommonPracticeConfigBean(
            mostOuterView = binding.includeCommonQuestion.flCommonQuestion,
            answeringTipsRegion = binding.includeCommonQuestion.flAnsweringTipsRegion,
            stemRegionView = binding.includeCommonQuestion.flStemRegion,
            optionsRegion = binding.includeCommonQuestion.flOptionsRegion,
            pkRegion = binding.includeCommonQuestion.flPkRegion,
            footRegion = binding.includeCommonQuestion.flFootRegion,
            footResultRegion = binding.includeCommonQuestion.flFootResultRegion,
            null,
            draggablePanelParam = DraggableBottomPanelParam(
                mWhiteSlidingLinearLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                mWhiteContentFrameLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                mGreySlidingLinearLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                mGreyContentFrameLayout = binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent
            ),
            coverTipStemOptions = binding.includeCommonQuestion.flCoverTipStemOptions
        )

        // 带有前面板配置
        val withPanelPracticeConfig = FatherChildPracticeConfigBean(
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

        // Both the common layout regions and the father-child layout regions are handed over
        // together in one config. The arguments passed as bare null positions are left empty.
        return PracticeViewConfigBean(
            mCommonPracticeConfigBean = commonPracticeConfig,
            mFatherChildPracticeConfigBean = withPanelPracticeConfig
        )
    }

    override fun initDatas() {
        super.initDatas()
    }

    override fun initIPracticeManage() {
        setIPracticeManage(RealQuestionPracticeManage())
    }

    override fun initPractiseStrategy() {
        // The business type and start time are set each time a non-empty question list arrives.
        // They are read back when the practice finishes.
        PracticeDataCollectionUtil.instance.setEnterPractiseBusinessType(
            PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE
        )
        PracticeDataCollectionUtil.instance.startTimestamp = System.currentTimeMillis()
        // Every listener is this fragment. The view config and AI analysis info are set before
        // firstDisplayStrategy shows the first question.
        mPracticeManageDecorator.initPractise()
            .setStemClickListener(this)
            .setOptionsClickListener(this)
            .setFootClickListener(this)
            .setFootResultClickListener(this)
            .setOralClickListener(this)
            .setAiAnalysisClickListener(this)
            .setAiAnalysisInfo(getAiAnalysisInfo())
            .setDisplayPractiseView(this.getPracticeViewConfig())
            .firstDisplayStrategy()
        // Progress, strategy and current question are read after the first display, so the
        // activity shows the first question's state.
        val practiceProgressString = mPracticeManageDecorator.getPractisePageProgressText()
        val practiseStrategy = mPracticeManageDecorator.currentPracticeStrategyType
        val practiseBean = mPracticeManageDecorator.currentPractiseBean
        passDataToActivity(
            FragmentDataPassedBean(
                practiceProgressStr = practiceProgressString,
                mCurrentPractiseBean = practiseBean,
                currentPracticeStrategyType = practiseStrategy
            )
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
    }

    /**
     * Loading starts when the user first sees the fragment, and a retry repeats it. Results come
     * back through mPracticesListLiveData in processEvents.
     */
    override fun onFirstUserVisible() {
        getData()
    }

    override fun retryRequest() {
        getData()
    }

    private fun getData() {
        // Uses whatever courseId and questionIdList were assigned on the instance. Their defaults
        // are an empty string and an empty list.
        mViewModel.getPracticesList(courseId, questionIdList)
    }

    override fun onNextQuestion() {
        // Cancelling the pending job means repeated calls within the delay advance only once,
        // after the last call. onQuestionFinish shares this job, so the two cancel each other.
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        // lifecycleScope cancels the job when the fragment is destroyed, so a pending advance does
        // not run on a dead view.
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            mPracticeManageDecorator.displayNextQuestion()
            //刷新界面
            val practiceProgressString = mPracticeManageDecorator.getPractisePageProgressText()
            val practiseStrategy = mPracticeManageDecorator.currentPracticeStrategyType
            val practiseBean = mPracticeManageDecorator.currentPractiseBean
            passDataToActivity(
                FragmentDataPassedBean(
                    practiceProgressStr = practiceProgressString,
                    mCurrentPractiseBean = practiseBean,
                    currentPracticeStrategyType = practiseStrategy
                )
            )
        }
    }

    /**
     * Skipping advances at once, with no delay, and leaves any pending nextQuestionJob running.
     */
    override fun onSkipNext() {
        mPracticeManageDecorator.onSkipNext()
        val practiceProgressString = mPracticeManageDecorator.getPractisePageProgressText()
        val practiseStrategy = mPracticeManageDecorator.currentPracticeStrategyType
        val practiseBean = mPracticeManageDecorator.currentPractiseBean
        passDataToActivity(
            FragmentDataPassedBean(
                practiceProgressStr = practiceProgressString,
                mCurrentPractiseBean = practiseBean,
                currentPracticeStrategyType = practiseStrategy
            )
        )
    }

    override fun handleFavorite() {

    }

    override fun processEvents() {
        super.processEvents()
        mViewModel.apply {
            // A null or empty list is ignored and the practice does not start. Each non-empty
            // emission, for example after a retry, resets the durations and starts the practice
            // again.
            mPracticesListLiveData.observe(this@TestPracticeFragment) {
                if (!it.isNullOrEmpty()) {
                    PracticeDataCollectionUtil.instance.category =
                        PracticeCategoryType.TYPE_ANSWER
                    //父子题目拆分
                    val newList =
                        PracticeCommonUtil.accordingFatherChildQuestionSplit(it)
                    // Both durations are reset before the list is stored, so timing from an
                    // earlier load does not carry over.
                    PracticeDataCollectionUtil.instance.totalAnswerDuration = 0
                    PracticeDataCollectionUtil.instance.currentAnswerDuration = 0
                    PracticeDataCollectionUtil.instance.setPractiseList(newList)
                    initPractiseStrategy()
                }
            }
            // A true result moves on to the next part or the report. A false result only shows a
            // toast and keeps the user on this page.
            getMReportAnswerRecord().observe(this@TestPracticeFragment) {
                if (it) {
                    reportAnswerRecordFinishedAfter()
                } else {
                    showToast(
                        getString(R.string.practice_question_report_answer_record_fail)
                    )
                }
            }
            // The emitted value is not read: any emission marks the current question as collected
            // (1). The cancel observer below sets the flag back to 0.
            questionFavoriteLiveData.observe(this@TestPracticeFragment) {
                val bean = mPracticeManageDecorator.currentPractiseBean
                bean?.collect = 1
                favoriteUpdateListener?.updateFavorite(bean)
            }

            cancelQuestionFavoriteLiveData.observe(this@TestPracticeFragment) {
                val bean = mPracticeManageDecorator.currentPractiseBean
                bean?.collect = 0
                favoriteUpdateListener?.updateFavorite(bean)
            }
        }
    }

    override fun onQuestionFinish() {
        // This shares nextQuestionJob with onNextQuestion, so finishing a question cancels a
        // pending advance. Audio is stopped only after the same getNextQuestionDelay(), and focus is
        // not requested again.
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            mPracticeManageDecorator.stopAudio(false)
        }
    }

    companion object {
        private const val TAG = "TestPracticeFragment"
        /**
         * The arguments bundle is empty. type, courseId and questionIdList are not read from it,
         * so they must be assigned on the instance before getData runs.
         */
        fun newInstance(): TestPracticeFragment {
            val args = Bundle()
            val fragment = TestPracticeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
