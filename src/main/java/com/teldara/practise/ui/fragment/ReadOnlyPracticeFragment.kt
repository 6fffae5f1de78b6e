/*
 * Shows a read-only run of real-exam questions for one course, with no answer progression. When
 * the fragment first becomes visible, getData asks the view model for the practice list using the
 * course id from the arguments and the question ids set through updateQuestionIdList.
 * processEvents handles a non-empty result: it splits father-child questions, resets the shared
 * answer-duration counters, stores the list in PracticeDataCollectionUtil and then calls
 * initPractiseStrategy. That method wires the decorator to the view regions from
 * getPracticeViewConfig, shows the first question and reports its position to the host activity.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import android.view.View
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.manage.BasePracticeManage
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.BasePracticeViewModel

/**
 * 只读练习界面
 */
class ReadOnlyPracticeFragment : BasePractiseFragment<BasePracticeViewModel>() {
    companion object {
        private const val COURSE_ID = "courseId"
        private const val TYPE = "type"
        /**
         * A null type is stored as 0, and a null courseId is read back as an empty string by
         * initDatas.
         */
        fun newInstance(courseId: String?, type: Int?): ReadOnlyPracticeFragment {
            val args = Bundle()
            val fragment = ReadOnlyPracticeFragment()
            args.putString(COURSE_ID, courseId)
            args.putInt(TYPE, type ?: 0)
            fragment.arguments = args
            return fragment
        }
    }


    private var courseId = ""//课程id
    private var type = 0
    /**
     * Filled only through updateQuestionIdList, so it must be populated before the first getData
     * call or the request goes out with an empty id list.
     */
    private val questionIdList = arrayListOf<String>() //试题id


    /**
     * 获取练习的相关数据
     */
    private fun getData() {
        // The result arrives asynchronously through mPracticesListLiveData, which processEvents
        // observes, and is not returned here.
        mViewModel.getPracticesList(courseId, questionIdList)
    }

    /**
     * Collects the view regions for the two question layouts so the decorator can render either an
     * ordinary question or a question with a father stem and a draggable bottom panel.
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        val simpleChoiceConfigBean = CommonPracticeConfigBean(
            binding.includeCommonQuestion.flCommonQuestion,
            binding.includeCommonQuestion.flAnsweringTipsRegion,
            binding.includeCommonQuestion.flStemRegion,
            binding.includeCommonQuestion.flOptionsRegion,
            binding.includeCommonQuestion.flPkRegion,
            binding.includeCommonQuestion.flFootRegion,
            binding.includeCommonQuestion.flFootResultRegion,
            null,
            draggablePanelParam = DraggableBottomPanelParam(
                binding.includeCommonQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                binding.includeCommonQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                binding.includeCommonQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent
            ),
            coverTipStemOptions = binding.includeCommonQuestion.flCoverTipStemOptions
        )
        // Same idea as the common config, but the regions come from includeWithPanelQuestion, so
        // each layout drives its own sliding panel instance.
        val fatherChildQuestionConfigBean = FatherChildPracticeConfigBean(
            binding.includeWithPanelQuestion.flWithPanelQuestion,
            binding.includeWithPanelQuestion.flFatherAnsweringTipsRegion,
            binding.includeWithPanelQuestion.flFatherStemRegion,
            binding.includeWithPanelQuestion.flFatherOptionsRegion,
            draggablePanelParam = DraggableBottomPanelParam(
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent
            ),
            null,
            footRegion = binding.includeWithPanelQuestion.flFatherFootRegion,
            footResultRegion = binding.includeWithPanelQuestion.flFatherFootResultRegion
        )
        // Both configs are always passed, and the decorator chooses which one to use for each
        // question.
        return PracticeViewConfigBean(mCommonPracticeConfigBean = simpleChoiceConfigBean,
            mFatherChildPracticeConfigBean = fatherChildQuestionConfigBean)
    }

    /**
     * Left empty so that next, finish and skip actions in this read-only view trigger nothing
     * here.
     */
    override fun onNextQuestion() {}

    override fun onQuestionFinish() {}

    override fun onSkipNext() {}

    override
    fun initDatas() {
        super.initDatas()
        // When arguments are missing, courseId stays "" and type stays 0.
        arguments?.let {
            courseId = it.getString(COURSE_ID, "")
            type = it.getInt(TYPE, 0)
        }
    }

    /**
     * Must run before initPractiseStrategy, because that method drives mPracticeManageDecorator,
     * which is built on this manager.
     */
    override fun initIPracticeManage() {
        setIPracticeManage(BasePracticeManage())
    }

    /**
     * Runs only after setPractiseList, because the index, total and first-display strategy all
     * read the list stored in PracticeDataCollectionUtil.
     */
    override fun initPractiseStrategy() {
        //1.设置进入的练习业务类型
        PracticeDataCollectionUtil.instance.setEnterPractiseBusinessType(
            PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE)
        //2.开始起始时间
        PracticeDataCollectionUtil.instance.startTimestamp = System.currentTimeMillis()
        //3.开始答题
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
        //4.传递数据到Activity处理
        val currentQuestionIndex =
            "${PracticeDataCollectionUtil.instance.currentPractiseIndex + 1}/${PracticeDataCollectionUtil.instance.totalPractiseIndex}"
        val strategyType = mPracticeManageDecorator.getCurrentPracticeStrategyType()
        val practiseBean = mPracticeManageDecorator.getCurrentPractiseBean()
        // currentQuestionIndex is one-based for display; for example, currentPractiseIndex 0 with
        // totalPractiseIndex 5 gives "1/5".
        val fragmentDataPassedBean = FragmentDataPassedBean(currentQuestionIndex, practiseBean, strategyType)
        passDataToActivity(fragmentDataPassedBean)
    }

    /**
     * The first load is deferred until the fragment is visible, not run in initDatas.
     */
    override fun onFirstUserVisible() {
        getData()
    }

    override fun processEvents() {
        //获取练习的相关数据
        mViewModel.mPracticesListLiveData.observe(this) { practiceConfigList ->
            if (!practiceConfigList.isNullOrEmpty()) {
                // An empty or null list is ignored, so the strategy never starts and the stateful
                // content keeps whatever state it had.
                PracticeCommonUtil.accordingFatherChildQuestionSplit(practiceConfigList).apply {
                    // The shared counters are reset before the new list is stored, so durations
                    // from an earlier session are not carried over.
                    PracticeDataCollectionUtil.instance.totalAnswerDuration = 0 //试题总的作答时长
                    PracticeDataCollectionUtil.instance.currentAnswerDuration = 0
                    //准备数据完毕,开始答题
                    PracticeDataCollectionUtil.instance.setPractiseList(this)
                    // Each new emission rebuilds the strategy and records a new start timestamp.
                    initPractiseStrategy()
                }
            }
        }
    }

    /**
     * The container that the base class switches between loading, empty and error states.
     */
    override fun provideStatefulContent(): View {
        return binding.flPracticeContainer
    }

    /**
     * Retries with the same courseId and questionIdList as the first request.
     */
    override fun retryRequest() {
        getData()
    }

    /**
     * Replaces the whole id list rather than appending, so duplicates from repeated calls do not
     * pile up.
     */
    fun updateQuestionIdList(list: List<String>) {
        this.questionIdList.clear()
        this.questionIdList.addAll(list)
    }

}
