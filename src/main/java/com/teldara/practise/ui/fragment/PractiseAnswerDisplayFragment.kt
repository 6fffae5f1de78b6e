/*
 * Shows one already-answered practice question with its answer, feedback and analysis, and lets
 * the user toggle its favorite state. newInstance packs the parameter bean, business type and
 * sliding flag into the arguments, and initViews reads them back while merging trial counts into
 * the shared practice config. On first visibility or retry, getData either hands a parent-supplied
 * AnswerResult to the view model or requests the answer data. The view-model observers in
 * processEvents feed setAnswerDisplay, which publishes a one-question list to
 * PracticeDataCollectionUtil and then calls initPractiseStrategy to drive the decorator and report
 * to the activity. Favorite requests go out through handleFavorite, and their observers update the
 * current bean's collect flag.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.View

import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
import com.teldara.practise.bean.AnswerDisplayParamBean
import com.teldara.practise.bean.AnswerResult
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeAnswerDisplayBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PracticeQuestionCode
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.manage.PractiseAnswerDisplayManage
import com.teldara.practise.ui.listener.OnQuestionFavoriteListener
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.PracticeRequestBodyUtils
import com.teldara.practise.viewmodel.PractiseAnswerDisplayViewModel

import org.greenrobot.eventbus.EventBus

import ui.model.MessageEvent

/**
 * @description 泰国练习->答案页面
 * */
class PractiseAnswerDisplayFragment :BasePractiseFragment<PractiseAnswerDisplayViewModel>(), OnQuestionFavoriteListener{
    /**
     * Read from the "entity" argument in initViews. It provides the request body and the courseId
     * for favorites; if both it and answerResult are null, getData does nothing.
     */
    private var mAnswerDisplayParamBean: AnswerDisplayParamBean? = null
    /**
     * When set before the first load, getData uses it instead of issuing a request.
     */
    var answerResult: AnswerResult? = null  //直接从父页面传入

    /**
     * Holds the last bean that passed the null checks in setAnswerDisplay; initPractiseStrategy
     * reads the answer, feedback and hasParsed values from it.
     */
    private var nowPracticeAnswerDisplayBean: PracticeAnswerDisplayBean? = null

    /**
     * Default only; initViews overwrites it from the arguments.
     */
    private var businessType: Int = PractiseBusinessType.TYPE_THAILAND_PRACTISE.type


    //来源
    var from: String = ""

    companion object {
        private const val BUSINESS_TYPE = "BUSINESS_TYPE"
        private const val IS_SUPPORTING_LEFT_AND_RIGHT_SLIDING = "isSupportingLeftAndRightSliding"
        /**
         * The "entity" key is a literal that must match the one initViews reads; the other two
         * keys come from the constants above.
         */
        fun  newInstance(
            mAnswerDisplayParamBean: AnswerDisplayParamBean,
            businessType:Int = PractiseBusinessType.TYPE_THAILAND_PRACTISE.type,
            isSupportingLeftAndRightSliding:Boolean = false,
        ): PractiseAnswerDisplayFragment{
            val fragment = PractiseAnswerDisplayFragment()
            val bundle = Bundle()
            bundle.putSerializable("entity", mAnswerDisplayParamBean)
            bundle.putInt(BUSINESS_TYPE,businessType)
            bundle.putBoolean(IS_SUPPORTING_LEFT_AND_RIGHT_SLIDING,isSupportingLeftAndRightSliding)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * For wrong-question practice, the body is a map of seven fields that adds realType. For every
     * other type, the bean itself is the body. Fields that are null are still put in the map as
     * keys with null values.
     */
    private fun getAnswerDisplayRequestBody(bean:AnswerDisplayParamBean):Any{
        return if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type){
            //这个接口需要传递realType
            val map = ArrayMap<String,Any?>()
            map["realType"] = bean.realType
            map["practiceBookId"] = bean.practiceBookId
            map["courseId"] = bean.courseId
            map["courseType"] = bean.courseType
            map["type"] = bean.type
            map["questionId"] = bean.questionId
            map["parentQuestionId"] = bean.parentQuestionId
            map
        }else{
            bean
        }
    }


    /**
     * Data loads lazily the first time the user sees the page, not in initViews.
     */
    override fun onFirstUserVisible() {
        getData()
    }

    override fun processEvents() {
        // Both answer-display streams end in setAnswerDisplay; only this one filters null values
        // first.
        mViewModel.practiceAnswerDisplayLiveData.observe(this) {
            if (it != null) {
                setAnswerDisplay(it)
            }
        }
        mViewModel.mAnswerDisplayLiveData.observe(this) {
            setAnswerDisplay(it)
        }

        // On an AI-analysis trial result, it broadcasts the event, copies the remaining and total
        // trial counts into the shared config if one exists, and then lets the current strategy
        // handle the result.
        mViewModel.mAiAnalysisTrialLiveData.observe(this) {
            EventBus.getDefault().post(MessageEvent("KEY_PRACTICE_AI_ANALYSIS_RESULT",true))
            val practiceConfigInfo = PracticeDataCollectionUtil.instance.getPracticeConfigInfo()

            if (practiceConfigInfo != null) {
                practiceConfigInfo.leftTrialTimes = it.leftTrialTimes
                practiceConfigInfo.trialTimes = it.trialTimes
            }
            mPracticeManageDecorator.decoratedPracticeStrategyManage.aiAnalysisTrialResultResultHandle(it)
        }

        // A successful favorite marks the current bean as collected (1). The listener is notified
        // even when the current bean is null, in which case it receives null.
        mViewModel.questionFavoriteLiveData.observe(this){
            val currentPractiseBean = mPracticeManageDecorator.currentPractiseBean
            if (currentPractiseBean != null){
                currentPractiseBean.collect = 1
            }
           favoriteUpdateListener?.updateFavorite(currentPractiseBean)
        }

        // A successful cancel sets collect back to 0, then notifies the listener in the same way.
        mViewModel.cancelQuestionFavoriteLiveData.observe(this){

            val currentPractiseBean = mPracticeManageDecorator.currentPractiseBean
            if (currentPractiseBean != null){
                currentPractiseBean.collect = 0
            }
            favoriteUpdateListener?.updateFavorite(currentPractiseBean)
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // The "as?" cast yields null if the argument is not an AnswerDisplayParamBean, so the
            // bean stays null and no request is made.
            if (bundle.getSerializable("entity") != null) {
                mAnswerDisplayParamBean =
                    bundle.getSerializable("entity") as? AnswerDisplayParamBean
            }
            mAnswerDisplayParamBean?.let {
                // The stored values are captured before any change, so the comparisons below use
                // the config as it was on entry.
                val trialTimes = PracticeDataCollectionUtil.instance.getPracticeConfigInfo()?.leftTrialTimes
                val maxTrialTimes = PracticeDataCollectionUtil.instance.getPracticeConfigInfo()?.trialTimes


                val leftTrialTimesParams = it.leftTrialTimes
                val maxTrialTimesParams = it.trialTimes

                val practiceConfigInfo = PracticeDataCollectionUtil.instance.getPracticeConfigInfo()

                if (practiceConfigInfo != null) {
                    // The merge rule: if nothing is stored, the argument value is taken even when
                    // it is null. Otherwise it replaces the stored value only if both are
                    // non-negative and the argument is smaller. Example: stored 3 and argument 1
                    // gives 1; stored 3 and argument 5 keeps 3; stored -1 and argument 1 keeps -1.
                    if (trialTimes == null){
                        practiceConfigInfo.leftTrialTimes = leftTrialTimesParams
                    }else{
                        //如果原有的是正常的,参数是正常的情况下
                        if (trialTimes >= 0 && leftTrialTimesParams != null && leftTrialTimesParams >= 0){
                            //如果参数传递的比较小,以参数传递的为准
                            if (leftTrialTimesParams < trialTimes){
                                practiceConfigInfo.leftTrialTimes = leftTrialTimesParams
                            }
                        }
                    }

                    // The total trial count follows the same rule: it is taken when nothing is
                    // stored, and otherwise only when it is a smaller non-negative value.
                    if (maxTrialTimes == null){
                        practiceConfigInfo.trialTimes = maxTrialTimesParams
                    }else{
                        if (maxTrialTimes >= 0 && maxTrialTimesParams != null && maxTrialTimesParams >= 0){
                            if (maxTrialTimesParams < maxTrialTimes){
                                practiceConfigInfo.trialTimes = maxTrialTimesParams
                            }
                        }
                    }
                }
            }
            // If the key is missing, businessType falls back to the Thailand practice type.
            businessType = bundle.getInt(BUSINESS_TYPE, PractiseBusinessType.TYPE_THAILAND_PRACTISE.type)
            isSupportingLeftAndRightSliding = bundle.getBoolean(IS_SUPPORTING_LEFT_AND_RIGHT_SLIDING, false)
        }
    }
    private fun getData(){
        //如果不为空 从父页面传递过来
        if (answerResult != null){
            // The parent-supplied result goes to the view model instead of a network request;
            // answerResult is only non-null when a parent set it or update ran.
            mViewModel.handleAnswerResult(answerResult!!)
        }else{
            //如果不为空
            if (mAnswerDisplayParamBean != null) {
                // The request body's shape depends on businessType, which initViews has already
                // set by the time this runs.
                val body = getAnswerDisplayRequestBody(mAnswerDisplayParamBean!!)
                mViewModel.getPracticeAnswerDisplay(body)
            }
        }
    }

    //设置答案信息
    private fun setAnswerDisplay(it:PracticeAnswerDisplayBean){
        //数据为空,直接return
        if (it.questionDetail == null || it.yourAnswerInfo == null) return
        // The early return above guarantees questionDetail and yourAnswerInfo are non-null here,
        // so the not-null assertions on questionDetail hold.
        nowPracticeAnswerDisplayBean = it
        val practiseBeans = mutableListOf<PractiseBean>()
        practiseBeans.add(nowPracticeAnswerDisplayBean!!.questionDetail!!)
        //答案页是一题一题的显示
        PracticeDataCollectionUtil.instance.totalAnswerDuration = 0 // 总回答时长
        PracticeDataCollectionUtil.instance.currentAnswerDuration = 0 // 本题回答时长


        // For the three QR-code business types, the single question is published unchanged, even
        // if it is a parent question.
        if (businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER.type ||
            businessType == PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE.type ||
            businessType == PractiseBusinessType.TYPE_QRCODE_REVIEW_THAILAND_PRACTISE.type){
            PracticeDataCollectionUtil.instance.setPractiseList(practiseBeans)
        }else{//如果是父子题
            // For essay-reading or reading-fill parent questions that have children, the parent is
            // split into child entries. Only the child whose childQuestionId equals the answered
            // questionId is kept. Example: a parent with children A, B and C answered on B gives a
            // one-item list [B]; if no child matches, the list is empty.
            if (nowPracticeAnswerDisplayBean?.questionDetail?.questionCode == PracticeQuestionCode.CODE_ESSAY_READING.type || nowPracticeAnswerDisplayBean?.questionDetail?.questionCode == PracticeQuestionCode.CODE_READING_FILL.type) {
                if (nowPracticeAnswerDisplayBean?.questionDetail?.type != null && nowPracticeAnswerDisplayBean?.questionDetail?.type == PracticeQuestionType.TYPE_PARENT_QUESTIONS.type
                ){
                    if (nowPracticeAnswerDisplayBean?.questionDetail?.childQuestions != null && !nowPracticeAnswerDisplayBean?.questionDetail?.childQuestions?.isEmpty()!!){
                        val childQuestionList = PracticeCommonUtil.accordingFatherChildQuestionSplit(practiseBeans).filter {
                            it.childQuestionId == nowPracticeAnswerDisplayBean?.yourAnswerInfo?.questionId
                        }
                        PracticeDataCollectionUtil.instance.setPractiseList(childQuestionList.toMutableList())
                    }else{
                        PracticeDataCollectionUtil.instance.setPractiseList(practiseBeans)
                    }
                }else{
                    PracticeDataCollectionUtil.instance.setPractiseList(practiseBeans)
                }
            } else {
                PracticeDataCollectionUtil.instance.setPractiseList(practiseBeans)
            }
        }

        // This must run after setPractiseList so that the decorator builds the view from the list
        // just published.
        initPractiseStrategy()
    }
    /**
     * 获取题目view配置类
     *
     * @return PracticeViewConfigBean
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        // This maps the layout's regions into config beans. The first slot is null, and the
        // ordinary and father-child layouts each get their own normal and full-screen draggable
        // panels.
        return PracticeViewConfigBean(
            null,
            CommonPracticeConfigBean(
                binding.includeCommonQuestion.flCommonQuestion,
                binding.includeCommonQuestion.flAnsweringTipsRegion,
                binding.includeCommonQuestion.flStemRegion,
                binding.includeCommonQuestion.flOptionsRegion,
                binding.includeCommonQuestion.flPkRegion,
                null,
                null,
                binding.includeCommonQuestion.flFootViewAnswer,
                //白色面板
                DraggableBottomPanelParam(
                    binding.includeCommonQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                    binding.includeCommonQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                    binding.includeCommonQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                    binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent,
                    binding.includeCommonQuestion.includeFullScreenPracticeSlidingPanel.llWhiteDraggablePanel,
                    binding.includeCommonQuestion.includeFullScreenPracticeSlidingPanel.flWhitePanelContent,
                    binding.includeCommonQuestion.includeFullScreenPracticeSlidingPanel.llGreyDraggablePanel,
                    binding.includeCommonQuestion.includeFullScreenPracticeSlidingPanel.flGreyPanelContent
                )
            ),
            FatherChildPracticeConfigBean(
                binding.includeWithPanelQuestion.flWithPanelQuestion,
                binding.includeWithPanelQuestion.flFatherAnsweringTipsRegion,
                binding.includeWithPanelQuestion.flFatherStemRegion,
                binding.includeWithPanelQuestion.flFatherOptionsRegion,
                DraggableBottomPanelParam(
                    binding.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                    binding.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                    binding.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                    binding.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent,
                    binding.includeWithPanelQuestion.includeFullScreenPracticeSlidingPanel.llWhiteDraggablePanel,
                    binding.includeWithPanelQuestion.includeFullScreenPracticeSlidingPanel.flWhitePanelContent,
                    binding.includeWithPanelQuestion.includeFullScreenPracticeSlidingPanel.llGreyDraggablePanel,
                    binding.includeWithPanelQuestion.includeFullScreenPracticeSlidingPanel.flGreyPanelContent
                ),
                binding.includeWithPanelQuestion.flFatherFootViewAnswer,
                null,
                null
            )
        )
    }

    /**
     * The loading, error and empty states are drawn over this container.
     */
    override fun provideStatefulContent(): View? {
        return binding.flPracticeContainer
    }

    /**
     * A retry re-runs the same choice between the parent result and a network request.
     */
    override fun retryRequest() {
        getData()
    }


    var favoriteUpdateListener: OnQuestionFavoriteUpdateListener? = null
    /**
     * A missing collect value counts as 0. If it equals the not-favorite state, a favorite request
     * is sent; otherwise a cancel is sent. The local collect value only changes when the observers
     * in processEvents fire.
     */
    override fun handleFavorite() {
        val currentPractiseBean = mPracticeManageDecorator.currentPractiseBean
        val courseId = mAnswerDisplayParamBean?.courseId

        if(currentPractiseBean != null){
            // courseId comes from the parameter bean and may be null when the fragment was created
            // without one.
            val map = PracticeRequestBodyUtils.getQuestionFavoriteMap(courseId,null,currentPractiseBean)
            if (currentPractiseBean.collect?:0 == QuestionFavoriteEnum.STATE_NOT_FAVORITE.status){
                map.put("status",QuestionFavoriteEnum.PARAM_FAVORITE.status)
                mViewModel.questionFavorite(map,currentPractiseBean.id)
            }else{
                map.put("status",QuestionFavoriteEnum.PARAM_CANCEL_FAVORITE.status)
                mViewModel.cancelQuestionFavorite(map,currentPractiseBean.id)
            }
        }
    }


    /**
     * Installs the manager used for answer display; initPractiseStrategy later works through it
     * via mPracticeManageDecorator.
     */
    override fun initIPracticeManage() {
        val practiseAnswerDisplayManage = PractiseAnswerDisplayManage()
        setIPracticeManage(practiseAnswerDisplayManage)
    }

    /**
     * The entry type is the QR-code paper variant only for that business type and the generic
     * look-and-answer type otherwise. The second argument is the enum entry whose type equals
     * businessType, or null if none matches.
     */
    override fun initPractiseStrategy() {
        //1 传递英语练习或试卷--看题--回答-解析
        PracticeDataCollectionUtil.instance.setEnterPractiseBusinessType(
            if (businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER.type) PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER else PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER, PractiseBusinessType.entries.find { it.type ==  businessType}
        )
        // The timestamp is reset on each display, in step with the duration counters cleared in
        // setAnswerDisplay.
        PracticeDataCollectionUtil.instance.startTimestamp = System.currentTimeMillis()

        // initPractise comes first, before the listeners, view config and AI info are set.
        // practiseAnswerDisplay runs last, with hasParsed treated as false when it is missing.
        mPracticeManageDecorator
            .initPractise() // 初始化练习
            .setStemClickListener(this)  // 题目点击事件
            .setOptionsClickListener(this) // 选择题点击事件
            .setFootClickListener(this) // 底部点击事件
            .setFootResultClickListener(this) //点击底部结果绘制抽屉
            .setOralClickListener(this) // 口语点击事件
            .setAiAnalysisClickListener(this)
            .setDisplayPractiseView(getPracticeViewConfig()) //展示视图
            .setAiAnalysisInfo(getAiAnalysisInfo())
            .practiseAnswerDisplay(nowPracticeAnswerDisplayBean?.yourAnswerInfo,nowPracticeAnswerDisplayBean?.feedbackInfo,nowPracticeAnswerDisplayBean?.hasParsed ?: false)

        // The progress label is built as current/total; for example, counters of 2 and 5 give
        // "2/5".
        val type = "${PracticeDataCollectionUtil.instance.currentPartPractiseNumber}/${PracticeDataCollectionUtil.instance.totalPartPractiseNumber}"
        val currentPracticeStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
        val currentPractiseBean = mPracticeManageDecorator.currentPractiseBean

        // Sends the progress label, current question and strategy type up to the hosting activity.
        passDataToActivity(FragmentDataPassedBean(type,currentPractiseBean,currentPracticeStrategyType))

    }

    //获取审核信息
    fun update(bean: AnswerResult){
        // Updates are ignored when the binding is empty or when no answerResult was ever set, so a
        // fragment that loaded by request never switches to pushed results.
        if (!isInnerBindingEmpty() && answerResult != null){
            this.answerResult = bean
            getData()
        }

    }

}
