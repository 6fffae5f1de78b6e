/*
 * Runs a wrong-question practice session for one real-question column and then opens its exercise
 * report. The int `type` from the fragment arguments selects the questions to fetch. The list that
 * comes back is split into father/child questions, numbered and stored in
 * `PracticeDataCollectionUtil`, and the practice manager decorator is then built over this
 * layout's regions. After the first display, each next question and each skip, the activity
 * receives a "current/total" string with the current bean and strategy type. When the last
 * question finishes, the answers are posted with the batch id. A successful post clears cached
 * unsubmitted input, broadcasts completion, opens the report page and closes the activity.
 */
package com.teldara.practise.ui.fragment

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import app.route.AppRoutes
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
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
import com.teldara.practise.manage.RealQuestionWrongQuestionPracticeManage
import com.teldara.practise.ui.listener.OnQuestionFavoriteListener
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.PracticeRequestBodyUtils
import com.teldara.practise.viewmodel.RealQuestionWrongQuestionPracticeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Also handles favorite toggling: `handleFavorite` sends the request, and the observers in
 * `processEvents` write the server result back onto the bean.
 */
class RealQuestionWrongQuestionPracticeFragment :
    BasePractiseFragment<RealQuestionWrongQuestionPracticeViewModel>(),
    OnQuestionFavoriteListener {

    companion object {
        private const val TAG = "RealQuestionWrongQuestionPracticeFragment"
        private const val TYPE = "TYPE"
        /**
         * The type is stored in the arguments bundle under `TYPE`, and `initViews` reads it back
         * from there; a missing key yields 0.
         */
        fun newInstance(type: Int) = RealQuestionWrongQuestionPracticeFragment().apply {
            val args = Bundle().apply {
                putInt(TYPE, type)
            }
            arguments = args
        }
    }

    /**
     * Sent as "type" when fetching questions, when reporting answers and to the report page; it
     * stays 0 until `initViews` reads the arguments.
     */
    private var type = 0

    /**
     * Holds the bean of the most recent favorite request, so its result is applied to that
     * question rather than to whatever question is on screen when the response arrives.
     */
    private var favoriteRequestBean: PractiseBean? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        arguments?.let {
            type = it.getInt(TYPE, 0)
        }
    }

    /**
     * Questions are requested only on first visibility; `retryRequest` calls the same `getData`.
     */
    override fun onFirstUserVisible() {
        getData()
    }

    private fun getData() {
        mViewModel.getRealQuestionWrongQuestionPractice(type)
    }

    /**
     * Runs every time `mWrongQuestionPractice` emits, after `setPractiseList`. Each run starts a
     * new batch whose id is the current millisecond time as a string.
     */
    override fun initPractiseStrategy() {
        PracticeDataCollectionUtil.instance.run {
            // 批次id
            setBatchId(System.currentTimeMillis().toString())
            // 标识真题专栏错题练习
            setEnterPractiseBusinessType(PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE)
            // Paired with `endTimestamp`, which is set in `onQuestionFinish` just before the
            // answers are reported.
            startTimestamp = System.currentTimeMillis()
        }
        // Registers this fragment for every click region and then shows the first question.
        // `getPracticeViewConfig` reads `binding`, so the views must already be inflated.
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

        // 每次做完题都做数据传递
        val index =
            "${PracticeDataCollectionUtil.instance.currentPractiseIndex + 1}/" +
                    "${PracticeDataCollectionUtil.instance.totalPractiseIndex}"
        // Read only after `firstDisplayStrategy`, so the index, bean and strategy type describe
        // the question now shown; the index is zero-based, e.g. index 0 of 5 is sent as "1/5".
        val practiceStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
        val practiseBean = mPracticeManageDecorator.currentPractiseBean
        passDataToActivity(FragmentDataPassedBean(index, practiseBean, practiceStrategyType))
    }

    /**
     * Cancelling any pending job first means that repeated callbacks within the delay advance only
     * once, after the last delay.
     */
    override fun onNextQuestion() {
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        // Launched in `lifecycleScope`, so the delayed advance is cancelled with the fragment's
        // lifecycle instead of touching destroyed views.
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            mPracticeManageDecorator.displayNextQuestion()

            // 每次做完题都做数据传递
            val index =
                "${PracticeDataCollectionUtil.instance.currentPractiseIndex + 1}/" +
                        "${PracticeDataCollectionUtil.instance.totalPractiseIndex}"
            // Read after `displayNextQuestion`, so the activity receives the new question, e.g.
            // "3/5" after moving from index 1 to index 2.
            val practiceStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
            val practiseBean = mPracticeManageDecorator.currentPractiseBean
            passDataToActivity(FragmentDataPassedBean(index, practiseBean, practiceStrategyType))
        }
    }

    /**
     * Shares `nextQuestionJob` with `onNextQuestion`, so a finish cancels a pending advance and a
     * later advance cancels a pending report.
     */
    override fun onQuestionFinish() {
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            mPracticeManageDecorator.stopAudio(false)

            // Set after the delay and the audio stop, so the session duration includes the final
            // delay.
            PracticeDataCollectionUtil.instance.endTimestamp = System.currentTimeMillis()
            // 上报答题记录
            reportAnswerRecord()
        }
    }

    /**
     * Advances at once without a delay and leaves any pending `nextQuestionJob` running; the
     * activity is updated with the question shown after the skip.
     */
    override fun onSkipNext() {
        mPracticeManageDecorator.onSkipNext()

        // 每次做完题都做数据传递
        val index =
            "${PracticeDataCollectionUtil.instance.currentPractiseIndex + 1}/" +
                    "${PracticeDataCollectionUtil.instance.totalPractiseIndex}"
        val practiceStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
        val practiseBean = mPracticeManageDecorator.currentPractiseBean
        passDataToActivity(FragmentDataPassedBean(index, practiseBean, practiceStrategyType))
    }

    override fun processEvents() {
        super.processEvents()
        with(mViewModel) {
            mWrongQuestionPractice.observe(this@RealQuestionWrongQuestionPracticeFragment) {
                // Every step below uses this split list rather than the raw response, so indices
                // and totals count the split questions.
                val splitQuestionList =
                    PracticeCommonUtil.accordingFatherChildQuestionSplit(it)
                // 数据统计 题型 批次
                PracticeDataCollectionUtil.instance.apply {
                    // 练习类型
                    category = PracticeCategoryType.TYPE_ANSWER
                    // Both durations are reset because a new list starts a fresh timing for this
                    // session.
                    totalAnswerDuration = 0
                    currentAnswerDuration = 0

                    // 将本地顺序与 bean 绑定
                    for ((index, bean) in splitQuestionList.withIndex()) {
                        // Each bean records its position in the split list, e.g. the third bean
                        // gets 2.
                        bean.localIndex = index
                    }

                    // Must come before `initPractiseStrategy`, which reads the current index and
                    // total from this list.
                    setPractiseList(splitQuestionList)
                }
                // 初始化策略管理器
                initPractiseStrategy()
            }
            // True leads to the report page; false only shows a toast, and the user stays on the
            // practice screen.
            mReportWrongQuestionAnswerRecord.observe(this@RealQuestionWrongQuestionPracticeFragment) {
                if (it) reportAnswerRecordFinishedAfter()
                else showToast(getString(R.string.practice_question_report_answer_record_fail))
            }
            // 收藏题导收藏成功监听
            this.questionFavoriteLiveData.observe(this@RealQuestionWrongQuestionPracticeFragment) {
                // Falls back to the current bean only when no favorite request has been recorded.
                val practiseBean = favoriteRequestBean ?: mPracticeManageDecorator.currentPractiseBean
                // The server result changes the question the request was sent for, even if another
                // question is shown by now.
                practiseBean?.collect = 1
                // With no listener set, only the bean's `collect` value changes and no button is
                // refreshed.
                favoriteUpdateListener?.updateFavorite(practiseBean)
            }
            // 取消收藏题成功监听
            this.cancelQuestionFavoriteLiveData.observe(this@RealQuestionWrongQuestionPracticeFragment) {
                val practiseBean = favoriteRequestBean ?: mPracticeManageDecorator.currentPractiseBean
                // Writes 0 as the cancel result; `handleFavorite` then compares `collect` with the
                // not-favorite status to choose the next request.
                practiseBean?.collect = 0
                favoriteUpdateListener?.updateFavorite(practiseBean)
            }
        }
    }

    /**
     * 答案记录信息集合
     */
    private fun getAnswerList(
        questionList: MutableList<PractiseBean>,
        answerRecordList: MutableList<PracticeProcessAnswerRecordBean>
    ): java.util.ArrayList<Any> {
        // Pairs answer record i with question i by position. If there are more records than
        // questions, an empty list is returned instead of indexing past the question list. With 5
        // questions and 3 records, 3 items are sent; with 5 questions and 6 records, none are
        // sent.
        val answerList: java.util.ArrayList<Any> = java.util.ArrayList()
        if (answerRecordList.size > questionList.size) return answerList

        for ((index, answerBean) in answerRecordList.withIndex()) {
            val questionBean = questionList[index]
            val itemMap = PracticeRequestBodyUtils.getPracticeAnswerItemMap(questionBean, answerBean)
            // Overwrites any `courseId` entry from the shared item map with the question's own
            // course id.
            itemMap["courseId"] = questionBean.courseId
            answerList.add(itemMap)
        }

        return answerList
    }

    /**
     * 错题练习上报答题记录
     */
    private fun reportAnswerRecord() {
        // Both lists are copied into mutable lists because `getAnswerList` takes mutable
        // parameters.
        val answerList = getAnswerList(
            PracticeDataCollectionUtil.instance.getPractiseList().toMutableList(),
            PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList().toMutableList()
        )

        // The request body carries three keys: the answer items, the batch id from
        // `initPractiseStrategy` and this fragment's type.
        val answerJsonObject = HashMap<String, Any?>().apply {
            put("answers", answerList)
            put("batchId", PracticeDataCollectionUtil.instance.getBatchId())
            put("type", type)
        }
        // The outcome comes back through `mReportWrongQuestionAnswerRecord`, which is observed in
        // `processEvents`.
        mViewModel.reportWrongQuestionAnswerRecord(answerJsonObject)
    }

    private fun reportAnswerRecordFinishedAfter() {
        // 上报完成后跳转至练习总结页
        practiceFinishedGoReportPage()
    }

    /**
     * 错题练习完成跳转至报告页Param
     */
    private fun getWrongQuestionPracticeGoToExerciseReportParamJson(): String {
        // Gives the report page the same type and batch id that were used in the answer report,
        // plus the duration measured between the start and end timestamps.
        var map = ArrayMap<String, Any>().apply {
            put("type", type) //练习类型
            put("batchId", PracticeDataCollectionUtil.instance.getBatchId()) //批次id
            put(
                "duration",
                PracticeDataCollectionUtil.instance.getStartAndEndAnswerDuration()
            ) //一次练习的统计时长
        }
        // Serialized to JSON because `navigateCompact` takes the parameters as a string.
        return GsonUtils.toJson(map)
    }

    override fun practiceFinishedGoReportPage() {
        // 清空该批次填空题缓存数据
        val practiceAnswerRecordList =
            PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList()
        // Each answer record's id, as a string, is the cache key. Only entries that exist and are
        // not blank are overwritten with an empty string.
        if (!practiceAnswerRecordList.isNullOrEmpty()) {
            for (realPracticeAnswerRecordBean in practiceAnswerRecordList) {
                val inputNotSubmittedContent =
                    PracticeCacheUtil.getDoQuestionsUserInputNotSubmittedContent(
                        realPracticeAnswerRecordBean.id.toString()
                    )
                if (inputNotSubmittedContent != null && !inputNotSubmittedContent.isBlank())
                    PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                        realPracticeAnswerRecordBean.id.toString(),
                        ""
                    )
            }
        }

        // 通知练习全部完成
        PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_ALL_PART_COMPLETED)

        // `businessType` is the enter type set in `initPractiseStrategy`, so the report page
        // receives the same business type as the data collector.
        AppRoutes.CourseRoutes.CourseDetailRoutes.UnitRoutes.UnitExerciseReportRoutes.navigateCompact(
            beanJson = getWrongQuestionPracticeGoToExerciseReportParamJson(),
            type = type,
            businessType = PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType().type // 标识此处是由 真题专栏错题练习 进入
        )
        // The host activity is closed right after the report page is started.
        mActivity.finish()
    }

    /**
     * Builds two region sets: one from the common question layout and one from the with-panel
     * layout used for father/child questions. Each set has its own sliding panel include.
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        val flCommonQuestionRegion = binding.includeCommonQuestion.flCommonQuestion
        val flAnsweringTipsRegion = binding.includeCommonQuestion.flAnsweringTipsRegion
        val flStemRegion = binding.includeCommonQuestion.flStemRegion
        val flOptionsRegion = binding.includeCommonQuestion.flOptionsRegion
        val flPkRegion = binding.includeCommonQuestion.flPkRegion
        val flFootRegion = binding.includeCommonQuestion.flFootRegion
        val flFootResultRegion = binding.includeCommonQuestion.flFootResultRegion
        val flCoverTipStemOptionsRegion = binding.includeCommonQuestion.flCoverTipStemOptions
        val llWhiteDraggablePanel = binding.includeCommonQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel
        val flWhitePanelContent = binding.includeCommonQuestion.includePracticeSlidingPanel.flWhitePanelContent
        val llGreyDraggablePanel = binding.includeCommonQuestion.includePracticeSlidingPanel.llGreyDraggablePanel
        val flGreyPanelContent = binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent
        val commonPracticeConfigBean = CommonPracticeConfigBean(
            flCommonQuestionRegion,
            flAnsweringTipsRegion,
            flStemRegion,
            flOptionsRegion,
            flPkRegion,
            flFootRegion,
            flFootResultRegion,
            draggablePanelParam = DraggableBottomPanelParam(
                llWhiteDraggablePanel,
                flWhitePanelContent,
                llGreyDraggablePanel,
                flGreyPanelContent,
            ),
            coverTipStemOptions = flCoverTipStemOptionsRegion
        )


        // These views come from `includeWithPanelQuestion` and are separate from the common
        // layout's views of the same role above.
        val flWithPanelQuestionRegion = binding.includeWithPanelQuestion.flWithPanelQuestion
        val flFatherAnsweringTipsRegion = binding.includeWithPanelQuestion.flFatherAnsweringTipsRegion
        val flFatherStemRegion = binding.includeWithPanelQuestion.flFatherStemRegion
        val flFatherOptionsRegion = binding.includeWithPanelQuestion.flFatherOptionsRegion
        val llFatherWhiteDraggablePanel = binding.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel
        val flFatherWhitePanelContent = binding.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent
        val llFatherGreyDraggablePanel = binding.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel
        val flFatherGreyPanelContent = binding.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent
        val flFatherFootRegion = binding.includeWithPanelQuestion.flFatherFootRegion
        val flFatherFootResultRegion = binding.includeWithPanelQuestion.flFatherFootResultRegion
        val fatherChildPracticeConfigBean = FatherChildPracticeConfigBean(
            flWithPanelQuestionRegion,
            flFatherAnsweringTipsRegion,
            flFatherStemRegion,
            flFatherOptionsRegion,
            draggablePanelParam = DraggableBottomPanelParam(
                llFatherWhiteDraggablePanel,
                flFatherWhitePanelContent,
                llFatherGreyDraggablePanel,
                flFatherGreyPanelContent,
            ),
            footRegion = flFatherFootRegion,
            footResultRegion = flFatherFootResultRegion
        )

        // Returns both configurations together; the decorator receives them through
        // `setDisplayPractiseView` in `initPractiseStrategy`.
        return PracticeViewConfigBean(
            mCommonPracticeConfigBean = commonPracticeConfigBean,
            mFatherChildPracticeConfigBean = fatherChildPracticeConfigBean
        )
    }

    /**
     * 收藏题
     */
    override fun handleFavorite() {
        // With no current question, no request is sent and `favoriteRequestBean` is left
        // unchanged.
        val practiseBean = mPracticeManageDecorator.currentPractiseBean ?: return
        favoriteRequestBean = practiseBean
        var map = PracticeRequestBodyUtils.getQuestionFavoriteMap(practiseQuestionInfo = practiseBean)
        // Elvis binds tighter than `==`, so a null `collect` counts as 0 before the comparison; a
        // matching status sends a favorite request, and any other value sends a cancel.
        if (practiseBean.collect ?: 0 == QuestionFavoriteEnum.STATE_NOT_FAVORITE.status) {
            map["status"] = QuestionFavoriteEnum.PARAM_FAVORITE.status
            mViewModel.questionFavorite(map, practiseBean.id)
        } else {
            map["status"] = QuestionFavoriteEnum.PARAM_CANCEL_FAVORITE.status
            mViewModel.cancelQuestionFavorite(map, practiseBean.id)
        }
    }

    /**
     * 收藏按钮回调
     */
    var favoriteUpdateListener: OnQuestionFavoriteUpdateListener? = null

    /**
     * Tells the base class which container its stateful content view wraps.
     */
    override fun provideStatefulContent(): View {
        return binding.flPracticeContainer
    }

    /**
     * Retrying repeats the same fetch with the same `type`.
     */
    override fun retryRequest() {
        getData()
    }

    /**
     * Supplies the manager used for this practice.
     */
    override fun initIPracticeManage() {
        setIPracticeManage(RealQuestionWrongQuestionPracticeManage())
    }
}
