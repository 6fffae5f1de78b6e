/*
 * Runs a practice session for a comma-separated list of question ids passed in through the
 * fragment arguments. Once the fragment is first shown, or on retry, it asks the view model for
 * those questions. When a non-empty list arrives, it splits father-child questions, resets the
 * timing counters on the shared PracticeDataCollectionUtil singleton, stores the list there, and
 * then starts the practice strategy through mPracticeManageDecorator, using the view containers
 * built in getPracticeViewConfig. After the first display, each next question and each skip, it
 * sends a one-based progress label, the current question and the strategy type to the host
 * activity. Oral evaluation responses from the view model are handed to the decorated strategy
 * manager.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.OralEvaluateResultBean
import com.teldara.practise.bean.ResponseResultsBean
import com.teldara.practise.enums.PracticeCategoryType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.manage.PracticeDebugManage
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.PracticeDebugViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description: 试题练习页面
 */
class PracticeDebugFragment : BasePractiseFragment<PracticeDebugViewModel>() {

    /**
     * Filled by initDatas from the "questionIds" argument; stays null when there is no arguments
     * bundle or no such key.
     */
    private var questionIds: String? = null

    /**
     * 获取接口数据
     */
    private fun getData() {

        // Null, empty or whitespace-only ids send no request, so the list observer never fires and
        // practice never starts.
        if (questionIds.isNullOrBlank()) return

        // For example "12,34" becomes ["12", "34"]; split does not trim, so "12, 34" yields " 34"
        // with its leading space.
        val questionIdsList = questionIds!!.split(",")

        if (questionIdsList.isEmpty()) return

        // The result is delivered through mPracticesListLiveData, which processEvents observes.
        mViewModel.getPracticesList("", questionIdsList)
    }

    /**
     * 设置练习界面需要的视图
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {

        // Each include layout supplies its own sliding panel views, so the common and father-child
        // configurations never share view instances.
        val commonPracticeViewConfig: CommonPracticeConfigBean =
            binding.includeCommonQuestion.run {

                CommonPracticeConfigBean(
                    mostOuterView = flCommonQuestion, //          普通试题顶层容器
                    answeringTipsRegion = flAnsweringTipsRegion,// 答题作答tips
                    stemRegionView = flStemRegion, //                  题干区域
                    optionsRegion = flOptionsRegion, //            选项区域
                    pkRegion = flPkRegion, //                      PK区域
                    footRegion = flFootRegion, //                  面板区域
                    footResultRegion = flFootResultRegion, //      面板结果区域
                    footViewAnswerRegion = null, //                           置顶覆盖试题内容区域
                    draggablePanelParam = DraggableBottomPanelParam(
                        includePracticeSlidingPanel.llWhiteDraggablePanel,//     可拖拽的白色面板
                        includePracticeSlidingPanel.flWhitePanelContent,//       可拖拽的白色面板 隐藏时展示的容器
                        includePracticeSlidingPanel.llGreyDraggablePanel,//      可拖拽的灰色面板
                        includePracticeSlidingPanel.flGreyPanelContent//         可拖拽的灰色面板 隐藏时展示的容器
                    ),
                    coverTipStemOptions = flCoverTipStemOptions,
                )
            }
        // Arguments are positional, so their order must match FatherChildPracticeConfigBean's
        // constructor; the null fills the slot right after the draggable panel parameter.
        val fatherChildPracticeViewConfig: FatherChildPracticeConfigBean =
            binding.includeWithPanelQuestion.run {
                FatherChildPracticeConfigBean(
                    flWithPanelQuestion, //                      带面板父子型试题顶层容器
                    flFatherAnsweringTipsRegion,//               引导语区域
                    flFatherStemRegion,//                        题干区域
                    flFatherOptionsRegion,//                     选项区域
                    //                                           带面板父子型 权限独占面板
                    DraggableBottomPanelParam(
                        includePracticeSlidingPanel.llWhiteDraggablePanel,  //               面板区域 白色可拖拽父容器
                        includePracticeSlidingPanel.flWhitePanelContent,    //               面板区域 白色可拖拽 不收起内容容器 隐藏时的展示容器
                        includePracticeSlidingPanel.llGreyDraggablePanel,   //               面板区域 灰色可拖拽父容器
                        includePracticeSlidingPanel.flGreyPanelContent      //               面板区域 灰色可拖拽 不收起内容容器 隐藏时的展示容器
                    ),
                    null,
                    flFatherFootRegion,                        //      面板区域
                    flFatherFootResultRegion                   //      面板结果区域
                )
            }

        return PracticeViewConfigBean(
            mCommonPracticeConfigBean = commonPracticeViewConfig,
            mFatherChildPracticeConfigBean = fatherChildPracticeViewConfig
        )
    }

    override fun initDatas() {
        super.initDatas()
        val bundle = arguments
        if (bundle != null) {
            // The key must stay identical to the one written in newInstance.
            questionIds = bundle.getString("questionIds")
        }
    }

    override fun initIPracticeManage() {
        setIPracticeManage(PracticeDebugManage())
    }

    /**
     * The business type and start timestamp are recorded before the first question is shown. In
     * the builder chain, every listener, the AI analysis info and the view config are set before
     * firstDisplayStrategy, which is called last.
     */
    override fun initPractiseStrategy() {
        //业务类型 做练习
        PracticeDataCollectionUtil.instance.setEnterPractiseBusinessType(
            PractiseBusinessType.TYPE_DO_PRACTISE
        )
        //用时统计开始时间戳
        PracticeDataCollectionUtil.instance.startTimestamp = System.currentTimeMillis()

        //练习策略正式开始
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

        // The label is one-based: with currentPractiseIndex 0 and totalPractiseIndex 5 it reads
        // "1/5".
        passDataToActivity(
            FragmentDataPassedBean(
                "${PracticeDataCollectionUtil.instance.currentPractiseIndex + 1}/${PracticeDataCollectionUtil.instance.totalPractiseIndex}",
                mPracticeManageDecorator.currentPractiseBean,
                mPracticeManageDecorator.currentPracticeStrategyType
            )
        )
    }

    override fun onFirstUserVisible() {
        getData()
    }

    override fun onNextQuestion() {
        // Cancelling any pending job debounces the call: two calls within 250 ms leave only the
        // second job, so the session advances by one question, not two.
        nextQuestionJob?.cancel()
        nextQuestionJob = null

        // Running in lifecycleScope cancels the pending advance if the fragment's lifecycle ends
        // before the delay is over.
        nextQuestionJob = lifecycleScope.launch {
            //防抖动250毫秒
            delay(250)
            mPracticeManageDecorator.displayNextQuestion()
            passDataToActivity(
                FragmentDataPassedBean(
                    "${PracticeDataCollectionUtil.instance.currentPractiseIndex + 1}/${PracticeDataCollectionUtil.instance.totalPractiseIndex}",
                    mPracticeManageDecorator.currentPractiseBean,
                    mPracticeManageDecorator.currentPracticeStrategyType
                )
            )
        }
    }

    /**
     * The end timestamp is set here, once all questions are done; the start timestamp comes from
     * initPractiseStrategy.
     */
    override fun onQuestionFinish() {
        //用时统计结束时间戳
        PracticeDataCollectionUtil.instance.endTimestamp = System.currentTimeMillis()

        //停止所有音频
        mPracticeManageDecorator.stopAudio(false)

        //所有问题已经完成
        showToast("真棒，全部题目答完了!")
    }

    /**
     * Unlike onNextQuestion, a skip advances at once, with no debounce and no cancelling of a
     * pending next-question job.
     */
    override fun onSkipNext() {
        //跳过功能 至 下一题
        mPracticeManageDecorator.onSkipNext()

        passDataToActivity(
            FragmentDataPassedBean(
                "${PracticeDataCollectionUtil.instance.currentPractiseIndex + 1}/${PracticeDataCollectionUtil.instance.totalPractiseIndex}",
                mPracticeManageDecorator.currentPractiseBean,
                mPracticeManageDecorator.currentPracticeStrategyType
            )
        )
    }

    override fun processEvents() {
        super.processEvents()

        mViewModel.mPracticesListLiveData.observe(this) { practiseList: Any? ->
            if (practiseList != null) {
                // The cast is unchecked; the list elements are not verified to be PractiseBean at
                // this point.
                val practiseBeanList = practiseList as ArrayList<PractiseBean>

                if (practiseBeanList.isNotEmpty()) {

                    //教育业务类型 答题
                    PracticeDataCollectionUtil.instance.category =
                        PracticeCategoryType.TYPE_ANSWER

                    // The split list, not the raw response, is the one stored, so
                    // totalPractiseIndex and the progress label count questions after splitting.
                    val practiseBeanSplit =
                        PracticeCommonUtil.accordingFatherChildQuestionSplit(
                            practiseBeanList
                        )

                    //答题总时长
                    PracticeDataCollectionUtil.instance.totalAnswerDuration = 0
                    //当前题目用时时长
                    PracticeDataCollectionUtil.instance.currentAnswerDuration = 0

                    // The list must be stored before initPractiseStrategy, because the strategy's
                    // first display and the progress label read it from the singleton.
                    PracticeDataCollectionUtil.instance.setPractiseList(practiseBeanSplit)
                    //练习策略初始化
                    initPractiseStrategy()
                }
            }
        }

        // A null value posted here throws NullPointerException at the !! operator.
        mViewModel.mGetOralEvaluate.observe(this) { oralEvaluations: ResponseResultsBean<OralEvaluateResultBean?>? ->
            //接口 返回处理
            mPracticeManageDecorator.decoratedPracticeStrategyManage.remoteOralResultHandle(
                oralEvaluations!!
            )
        }
    }

    override fun provideStatefulContent(): View? {
        return binding.flPracticeContainer
    }

    /**
     * A retry repeats the same request with the stored ids; the observer then resets the counters
     * and restarts the strategy.
     */
    override fun retryRequest() {
        getData()
    }

    companion object {
        /**
         * 获取PracticeDebugFragment对象
         */
        fun newInstance(questionIds: String?): PracticeDebugFragment {
            // The ids are stored as an argument rather than a field, so initDatas can read them
            // when the fragment is recreated.
            val args = Bundle()
            val fragment = PracticeDebugFragment()
            args.putString("questionIds", questionIds)
            fragment.arguments = args
            return fragment
        }
    }
}
