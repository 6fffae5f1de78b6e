/*
 * Handles a single-choice style practice question: it fills the region views from a view config
 * with standard tip, foot button, result and answer-display layouts, keeps the current question
 * and chosen option, and turns a choice into a result and an answer record. Calls are expected in
 * order: initStrategy stores the config and question, setDisplayPractiseView stamps the start time
 * and builds the views, setCurrentOption records each choice, and checkResult or doNotUnderstand
 * close the attempt. The foot listeners reach their view holders only when those holders are
 * built, so they need to be set before setDisplayPractiseView. Results are written onto the
 * question and its first child, while counts and records go to the shared
 * PracticeDataCollectionUtil instance. destroy clears the views, times and question.
 */
package com.teldara.practise.strategy

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View


import com.blankj.utilcode.util.ScreenUtils
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.PractiseStrategyConfigBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PracticeQuestionCode
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PracticeStrategyType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.inter.IAudioPlayerClickListener
import com.teldara.practise.inter.IFootClickListener
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.inter.IOptionsCompleteListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.strategy.inter.IPracticeStrategy
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.ui.viewholder.StandardAnsweringTipViewHolder
import com.teldara.practise.ui.viewholder.StandardFootButtonViewHolder
import com.teldara.practise.ui.viewholder.StandardFootQuestionResultViewHolder
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * Open base strategy whose layout getters return 0 for the stem, options, cover, pk and draggable
 * panel, so those regions stay hidden or empty unless a subclass returns real layout ids and fills
 * the matching set hooks.
 */
open class SimpleChoiceIPracticeStrategy : IPracticeStrategy,
    IOptionsCompleteListener {
    /**
     * Resolved from PracticeDataCollectionUtil.instance on first access and then cached; answer
     * counts, process records and the part-complete checks that pick the foot button text and the
     * next step all go through it.
     */
    val practiceDataCollection: PracticeDataCollectionUtil by lazy {
        PracticeDataCollectionUtil.instance
    }

    /**
     * Restamped on every checkResult, checkSelectedResult and doNotUnderstand call, and
     * startPracticeTime is subtracted from it in createQuestionResultBean. Example: start 10000
     * and end 13500 give a duration of 3500 ms. destroy sets both times back to 0.
     */
    var endPracticeTime: Long = 0 //作答结束得时间戳
    /**
     * Stamped at the top of setDisplayPractiseView, so the measured time also covers building the
     * views.
     */
    var startPracticeTime: Long = 0 //作答开始得时间戳
    var mOptionsClickListener: IOptionsClickListener? = null //选项点击监听
    var mStemClickListener: IStemClickListener? = null //题干点击监听
    var mOralClickListener: IOralClickListener? = null //口语点击监听
    /**
     * Handed to the foot button holder in setFootViewHolder; a holder that already exists keeps
     * the listener it was given when it was built.
     */
    var mFootClickListener: IFootClickListener? = null //底部按钮点击监听
    /**
     * Used by onNextQuestionOrFinish to move on or finish, and handed to the result holder when
     * setFootMaskQuestionResultViewHolder builds it.
     */
    var mFootResultClickListener: IFootResultClickListener? =
        null //获取对答案页面点击事件，如：下一题，分析等
    var mAiAnalysisClickListener: IAiAnalysisClickListener? = null //ai解析点击监听
    var mAudioPlayerClickListener: IAudioPlayerClickListener? = null //播放音频点击监听

    /**
     * Its businessType decides which foot regions are shown and which branch handleAnswerAndTip
     * takes; feedback and AI trial data are written back onto this same object.
     */
    var mConfigBean: PractiseStrategyConfigBean? = null // 练习所需进来的参数
    /**
     * restore() is called on it at the start of every setDisplayPractiseView and in resetView.
     */
    var viewConfigBean: PracticeViewConfigBean? = null // 练习所需进来的view参数

    /**
     * The three holders below are built anew each time their region is inflated and are destroyed
     * in destroy.
     */
    var mStandardAnsweringTipViewHolder: StandardAnsweringTipViewHolder? =
        null // 默认的答题tip布局
    var mStandardFootButtonViewHolder: StandardFootButtonViewHolder? = null // 默认的foot按钮布局
    var mStandardFootQuestionResultViewHolder: StandardFootQuestionResultViewHolder? =
        null // 默认的foot遮罩布局

    /**
     * Taken from the config in initStrategy and set to null by destroy; while it is null, every
     * check returns a null result and no answer record.
     */
    var mPractiseBean: PractiseBean? = null //设置当前的作答题目
    /**
     * Must be non-null for createPracticeAnswerRecordPair to build a result; passing null to
     * setCurrentOption clears the result stored on the question.
     */
    var currentPractiseOption: PractiseOption? = null //勾选选项

    val mainHandler: Handler = Handler(Looper.getMainLooper()) //获取主线程的handler
    /**
     * resetView hides and resets both sliding layouts and then drops this reference, so the show
     * and hide methods below do nothing until it is set again.
     */
    var mDraggablePanelParam: DraggableBottomPanelParam? =
        null //设置用户可以拖动上/下滑动的面板参数

    /**
     * These sizes are 80% and 30% of the value ScreenUtils.getScreenHeight() returns, computed once
     * on first use. Example: 2000 gives 1600 and 600.
     */
    val draggablePanelMaxHeight: Int by lazy {
        (ScreenUtils.getScreenHeight() * 0.8f).toInt()
    }

    val draggablePanelDefaultHeight: Int by lazy {
        (ScreenUtils.getScreenHeight() * 0.3f).toInt()
    }


    /**
     * 类对象初始化
     */
    override fun initStrategy(mConfigBean: PractiseStrategyConfigBean) {
        // The flag is set on the caller's config object before it is stored, so the caller sees
        // hasParsed as true as well.
        if (PracticeDataCollectionUtil.instance.isUseFreeAIParse()) {
            mConfigBean.hasParsed = true
        }
        this.mConfigBean = mConfigBean
        // The question is read from the config once here; replacing mPractiseBean on the config
        // afterwards does not change this field.
        mPractiseBean = mConfigBean.mPractiseBean
    }

    /**
     * 答题提示布局
     */
    override fun getAnsweringTipsLayoutResId(): Int {
        return R.layout.include_standard_answering_tip
    }

    /**
     * 设置监听
     */
    open fun initListener() {

    }

    /**
     * 设置选项view
     */
    override fun setOptionsViewHolder(view: View) {

    }

    override fun setStemViewHolder(view: View) {

    }

    override fun setAnsweringTipViewHolder(view: View) {
        // Each call builds a fresh holder bound to the question held at that moment.
        mStandardAnsweringTipViewHolder = StandardAnsweringTipViewHolder(mPractiseBean)
        mStandardAnsweringTipViewHolder?.apply {
            this.crateView(view)
        }
    }

    /**
     * 获取题干view
     */
    override fun getStemLayoutResId(): Int {
        // Returning 0 makes setDisplayPractiseView hide the stem region without inflating
        // anything.
        return 0;
    }


    /**
     * 获取选项view
     */
    override fun getOptionsLayoutResId(): Int {
        // Returning 0 hides the options region.
        return 0
    }

    /**
     * 获取覆盖题干选项的view
     */
    override fun getCoverTipStemOptionsLayoutResId(): Int {
        // Returning 0 leaves the cover region hidden and empty.
        return 0
    }

    /**
     * 设置覆盖题干选项的view
     */
    override fun setCoverTipStemOptionsViewHolder(view: View) {

    }

    /**
     * 获取foot view
     */
    override fun getFootLayoutResId(): Int {
        return R.layout.include_standard_foot_button
    }

    override fun getFootDraggablePanelResId(): Int {
        // Returning 0 turns both showOrHide panel methods into no-ops.
        return 0
    }

    override fun getFootViewHolder(): BasePracticeStrategyViewBindingViewHolder? {
        return null
    }

    /**
     * 根据业务类型设置foot按钮布局
     */
    override fun setFootViewHolder(view: View) {
        // The holder gets the question and the business type, which may be null when no config has
        // been stored.
        val continueBuyStrategyViewHolder =
            StandardFootButtonViewHolder(mPractiseBean, mConfigBean?.businessType)
        mStandardFootButtonViewHolder = continueBuyStrategyViewHolder
        continueBuyStrategyViewHolder.crateView(view)
        // The listener is passed on once here; setting a new foot listener later does not reach
        // this holder.
        mStandardFootButtonViewHolder?.setFootClickListener(mFootClickListener)
    }

    override fun setFootDraggablePanelViewHolder(view: View) {
    }

    /**
     * 获取作答后题目得状态
     */
    override fun getFootResultLayoutResId(): Int {
        // A non-zero id means the result region is always made visible and inflated when it
        // exists.
        return R.layout.include_standard_question_result
    }

    /**
     * 获取看答案按钮布局
     */
    override fun getFootViewAnswerResId(): Int {
        // This layout is only used for the two look-practise-and-answer business types checked in
        // setDisplayPractiseView.
        return R.layout.include_standard_foot_answer_display
    }

    override fun setFootAnswerDisplayViewHolder(view: View) {

    }

    override fun setDisplayPractiseView(viewConfigBean: PracticeViewConfigBean?) {
        startPracticeTime = System.currentTimeMillis()
        this.viewConfigBean = viewConfigBean
        viewConfigBean?.apply {
            // Runs before any region is rebuilt, on every call.
            restore()
            // Only the common-question type builds views; a null type is mapped to TYPE_UNKNOWN
            // and, like any other type, leaves the regions as restore() left them.
            when (type ?: PracticeQuestionType.TYPE_UNKNOWN) {
                PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() -> {
                    // If the common config is null, no region is touched.
                    mCommonPracticeConfigBean?.apply {
                        mostOuterView?.visibility = View.VISIBLE
                        //答题提示区域
                        if (answeringTipsRegion != null) {
                            // Each region follows one pattern: a null region is skipped with its
                            // visibility unchanged; a non-zero layout id makes it visible,
                            // inflates the layout without attaching it, swaps it in and hands it
                            // to the set hook; a 0 id hides the region.
                            if (getAnsweringTipsLayoutResId() != 0) {
                                answeringTipsRegion?.visibility = View.VISIBLE
                                val inflate: View? = LayoutInflater.from(answeringTipsRegion?.context)
                                    .inflate(
                                        getAnsweringTipsLayoutResId(),
                                        answeringTipsRegion,
                                        false
                                    )
                                // Old children are removed first so that repeated calls do not
                                // stack copies of the layout.
                                answeringTipsRegion?.removeAllViews()
                                answeringTipsRegion?.addView(inflate)
                                setAnsweringTipViewHolder(inflate!!)
                            } else {
                                answeringTipsRegion?.visibility = View.GONE
                            }
                        }

                        //题干区域
                        if (stemRegionView != null) {
                            if (getStemLayoutResId() != 0) {
                                stemRegionView?.visibility = View.VISIBLE
                                val inflate: View? = LayoutInflater.from(stemRegionView?.context)
                                    .inflate(
                                        getStemLayoutResId(),
                                        stemRegionView,
                                        false
                                    )
                                stemRegionView?.removeAllViews()
                                stemRegionView?.addView(inflate!!)
                                setStemViewHolder(inflate!!)
                            } else {
                                stemRegionView?.visibility = View.GONE
                            }
                        }

                        //选项区域
                        if (optionsRegion != null) {
                            if (getOptionsLayoutResId() != 0) {
                                optionsRegion?.visibility = View.VISIBLE
                                val inflate: View? = LayoutInflater.from(optionsRegion?.context)
                                    .inflate(
                                        getOptionsLayoutResId(),
                                        optionsRegion,
                                        false
                                    )
                                optionsRegion?.removeAllViews()
                                optionsRegion?.addView(inflate)
                                setOptionsViewHolder(inflate!!)
                            } else {
                                optionsRegion?.visibility = View.GONE
                            }
                        }

                        //pk区域
                        if (pkRegion != null) {
                            if (getPkLayoutResId() != 0) {
                                pkRegion?.visibility = View.VISIBLE
                                val inflate: View? = LayoutInflater.from(pkRegion?.context)
                                    .inflate(
                                        getPkLayoutResId(),
                                        pkRegion,
                                        false
                                    )
                                pkRegion?.removeAllViews()
                                pkRegion?.addView(inflate)
                                setPkViewHolder(inflate!!)
                            } else {
                                pkRegion?.visibility = View.GONE
                            }
                        }

                        //底部按钮区域，只读练习不显示
                        if (footRegion != null) {
                            mConfigBean?.apply {
                                // The foot stays hidden for read-only practice even with a
                                // non-zero layout id; with no stored config, the foot region is
                                // left untouched.
                                if (getFootLayoutResId() != 0 && businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                                    footRegion?.visibility = View.VISIBLE
                                    val inflate: View? = LayoutInflater.from(footRegion?.context)
                                        .inflate(
                                            getFootLayoutResId(),
                                            footRegion,
                                            false
                                        )
                                    footRegion?.removeAllViews()
                                    footRegion?.addView(inflate)
                                    setFootViewHolder(inflate!!)
                                } else {
                                    footRegion?.visibility = View.GONE
                                }
                            }
                        }

                        //作答结果区域
                        if (footResultRegion != null) {
                            // With the base layout id, the result holder is rebuilt here on every
                            // call, picking up the current question and foot result listener.
                            if (getFootResultLayoutResId() != 0) {
                                footResultRegion?.visibility = View.VISIBLE
                                val inflate: View? =
                                    LayoutInflater.from(footResultRegion?.context).inflate(
                                        getFootResultLayoutResId(),
                                        footResultRegion,
                                        false
                                    )
                                footResultRegion?.removeAllViews()
                                footResultRegion?.addView(inflate)
                                setFootMaskQuestionResultViewHolder(inflate!!)
                            } else {
                                footResultRegion?.visibility = View.GONE
                            }
                        }

                        //看答案按钮区域，仅看练习和答案的业务显示
                        if (footViewAnswerRegion != null) {
                            mConfigBean?.apply {
                                // Shown only when the business type is one of the two
                                // look-practise-and-answer types; all others hide the region.
                                if (getFootViewAnswerResId() != 0 && (businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)) {
                                    footViewAnswerRegion?.visibility = View.VISIBLE
                                    val inflate: View? =
                                        LayoutInflater.from(footViewAnswerRegion?.context)
                                            .inflate(
                                                getFootViewAnswerResId(),
                                                footViewAnswerRegion,
                                                false
                                            )
                                    footViewAnswerRegion?.removeAllViews()
                                    footViewAnswerRegion?.addView(inflate)
                                    setFootAnswerDisplayViewHolder(inflate!!)
                                } else {
                                    footViewAnswerRegion?.visibility = View.GONE
                                }
                            }
                        }

                        //覆盖提示、题干和选项的区域，默认隐藏
                        if (coverTipStemOptions != null) {
                            // The region is hidden whatever the layout id; when the id is non-zero
                            // its content is still inflated and handed to the hook while it stays
                            // hidden.
                            coverTipStemOptions?.visibility = View.GONE
                            if (getCoverTipStemOptionsLayoutResId() != 0) {
                                val inflate: View? =
                                    LayoutInflater.from(coverTipStemOptions?.context)
                                        .inflate(
                                            getCoverTipStemOptionsLayoutResId(),
                                            coverTipStemOptions,
                                            false
                                        )
                                coverTipStemOptions?.removeAllViews()
                                coverTipStemOptions?.addView(inflate)
                                setCoverTipStemOptionsViewHolder(inflate!!)
                            }
                        }

                    }
                }
            }
        }

    }

    override fun setPkViewHolder(view: View) {
    }

    override fun getPkLayoutResId(): Int {
        return 0
    }

    /**
     * 获取自身的练习策略
     *
     */
    override fun getCurrentPracticeStrategyType(): PracticeStrategyType {
        // The question code is mapped to a PracticeQuestionCode and asked for the strategy type
        // for this question; a missing question or code yields TYPE_UNKNOWN.
        val strategyType: PracticeStrategyType = mPractiseBean?.questionCode?.run {
            PracticeQuestionCode.getEnum(this)
                .getPracticeStrategyType(mPractiseBean!!)
        } ?: PracticeStrategyType.TYPE_UNKNOWN
        return strategyType
    }

    /**
     * 处理每次选择选项的保存结果
     */
    override fun setCurrentOption(currentPractiseOption: PractiseOption?) {
        // The choice is stored on both the strategy and the question, and checkSelectedResult runs
        // at once, so every selection rewrites the stored result and logs a process record.
        this.currentPractiseOption = currentPractiseOption
        mPractiseBean?.selectedPractiseOption = currentPractiseOption
        checkSelectedResult()
    }

    /**
     * 对比结果
     */
    override fun checkResult(): QuestionResultBean? {
        // Unlike checkSelectedResult, this counts the answer, decides whether to show it or move
        // on, and logs the record; with no choice made, the count gets null.
        endPracticeTime = System.currentTimeMillis()
        val pair = createPracticeAnswerRecordPair()
        val first = pair.first
        val second = pair.second

        //记录作答结果
        practiceDataCollection.checkAnswerNum(first?.isCorrect)

        //对答案并且处理
        handleAnswerAndTip(first, second)

        //返回结果
        return first
    }

    /**
     * 对比且选择结果
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        // Stores the result on the question and logs the record but neither counts the answer nor
        // changes the views.
        endPracticeTime = System.currentTimeMillis()
        val pair = createPracticeAnswerRecordPair()
        val first = pair.first
        updateQuestionResultBean(first)
        val second = pair.second

        //记录作答过程
        practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, second)

        return first
    }

    /**
     * 不会作答：记为未作答并跳下一题
     */
    override fun doNotUnderstand(): QuestionResultBean? {
        // Builds an empty result and a not-answered record carrying the question id, whatever
        // option is currently chosen.
        endPracticeTime = System.currentTimeMillis()
        val questionResultBean = QuestionResultBean()
        val answerRecord =
            PracticeProcessAnswerRecordBean(AnswerRecordType.TYPE_NOT_ANSWER.type, mPractiseBean?.id)

        //对答案并且处理
        mPractiseBean?.questionResultBean = questionResultBean
        // Only the first child question gets the result; an empty child list leaves the children
        // untouched.
        mPractiseBean?.childQuestions?.let{
            it.firstOrNull()?.questionResultBean = questionResultBean
        }
        // Navigation runs before the record is added, so a listener reading the collected records
        // during this call does not yet see it.
        onNextQuestionOrFinish()
        //统计不答题的记录
        practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, answerRecord)

        return questionResultBean
    }

    /**
     * 保存帮助反馈结果
     */
    override fun helpFeedbackResult(bean: FeedbackBean?) {
        // With no config stored, the feedback is dropped.
        mConfigBean?.feedbackInfo = bean
    }

    override fun viewAnswers() {
    }

    override fun aiAnalysisTrialResultResultHandle(bean: AiAnalysisTrialBean?) {
        mConfigBean?.apply {
            // Marks the config as parsed even when the bean is null, in which case both trial
            // counts become null.
            hasParsed = true
            mAiAnalysisInfoBean?.trialTimes = bean?.trialTimes
            mAiAnalysisInfoBean?.leftTrialTimes = bean?.leftTrialTimes
        }

    }

    override fun updateAiAnalysisTrialTips(trialTimes: Int?, leftTrialTimes: Int?) {
    }

    override fun handlePayResult(
        resultStatusStr: String?,
        payCode: Int?,
        errorMsg: String?
    ) {
    }

    override fun aiEvaluationResultResultHandle(bean: AiEvaluationResultBean?) {
    }

    override fun setOralClickListener(oralClickListener: IOralClickListener?) {
        mOralClickListener = oralClickListener
    }

    override fun setFootResultClickListener(footResultClickListener: IFootResultClickListener?) {
        mFootResultClickListener = footResultClickListener
    }

    override fun setFootClickListener(footClickListener: IFootClickListener?) {
        mFootClickListener = footClickListener
    }

    override fun setFootMaskQuestionResultViewHolder(view: View) {
        // Built fresh on each call with the question and the result listener held at that moment.
        mStandardFootQuestionResultViewHolder = StandardFootQuestionResultViewHolder(mPractiseBean)
        mStandardFootQuestionResultViewHolder?.apply {
            this.crateView(view)
            setFootResultClickListener(mFootResultClickListener)
        }
    }

    override fun setStemClickListener(stemClickListener: IStemClickListener?) {
        mStemClickListener = stemClickListener
    }

    override fun setOptionsClickListener(optionsClickListener: IOptionsClickListener?) {
        mOptionsClickListener = optionsClickListener
    }

    override fun setAiAnalysisClickListener(listener: IAiAnalysisClickListener?) {
        mAiAnalysisClickListener = listener
    }

    override fun setAudioPlayerClickListener(listener: IAudioPlayerClickListener?) {
        mAudioPlayerClickListener = listener
    }

    override fun destroy() {
        // resetView runs first because it restores viewConfigBean and the panels; the listeners
        // and the config stay set after destroy.
        resetView()
        startPracticeTime = 0
        endPracticeTime = 0
        mStandardAnsweringTipViewHolder?.destroy()
        mStandardFootButtonViewHolder?.destroy()
        mStandardFootQuestionResultViewHolder?.destroy()
        currentPractiseOption = null
        mPractiseBean = null
    }

    /**
     * 显示或隐藏灰色拖动面板
     */
    fun showOrHideGreyDraggablePanel(isShow: Boolean) {
        mDraggablePanelParam?.apply {
            // Gated on the draggable panel id, which is 0 here, so the grey panel only changes in
            // a subclass that supplies one.
            if (getFootDraggablePanelResId() != 0) {
                mGreySlidingLinearLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 显示或隐藏白色拖动面板
     */
    fun showOrHideWhiteDraggablePanel(isShow: Boolean) {
        mDraggablePanelParam?.apply {
            if (getFootDraggablePanelResId() != 0) {
                // Same gate as the grey panel, so the base class never shows the white panel.
                mWhiteSlidingLinearLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 滑块面板reset
     */
    open fun resetView() {
        // Both sliding layouts are hidden and reset before the panel param is dropped; a null
        // param skips straight to clearing it and restoring the view config.
        mDraggablePanelParam?.apply {
            mGreySlidingLinearLayout?.visibility = View.GONE
            mGreySlidingLinearLayout?.reset()
            mWhiteSlidingLinearLayout?.visibility = View.GONE
            mWhiteSlidingLinearLayout?.reset()
        }
        mDraggablePanelParam = null
        viewConfigBean?.restore()
    }

    /**
     *把作答结果更新进题目中
     * */
    fun updateQuestionResultBean(questionResultBean: QuestionResultBean?) {
        // The same result object is stored on the question and its first child; passing null
        // clears both.
        mPractiseBean?.questionResultBean = questionResultBean
        mPractiseBean?.childQuestions?.let{
            it.firstOrNull()?.questionResultBean = questionResultBean
        }
    }

    /**
     * 对答案并处理
     */
    fun handleAnswerAndTip(
        resultBean: QuestionResultBean?,
        answerRecordBean: PracticeProcessAnswerRecordBean?
    ) {
        //把作答结果更新进题目中
        updateQuestionResultBean(resultBean)

        // Evaluate practice moves on when the record is missing or marked not answered, and shows
        // the result otherwise. Other types show the result if a cached answer was read or the
        // question is an AI writing type; otherwise answer-sheet mode moves on and all else shows
        // it. Example: a non-evaluate type, no cached answer, a single-choice code and
        // answer-sheet mode on moves on without showing anything.
        when (mConfigBean?.businessType) {
            PractiseBusinessType.TYPE_EVALUATE_PRACTICE -> { // 未作答直接跳下一题，否则显示答案
                if (isNotAnswerType(answerRecordBean)) {
                    onNextQuestionOrFinish()
                } else {
                    resultBean?.let { showAnswerAndTip(it) }
                }
            }
            else -> {
                // A null result, meaning no option was chosen, leaves the views unchanged for
                // non-evaluate types.
                if (resultBean != null) {
                    val hasReadTempAnswer = PracticeCacheUtil.isPracticeAnswer()
                    val writeAIHandleTextPractise = isWriteAIHandleTextPractise()
                    if (hasReadTempAnswer || writeAIHandleTextPractise) { //已读答案或为ai书写类题型
                        showAnswerAndTip(resultBean)
                    } else {
                        if (PracticeDataCollectionUtil.instance.isShowAnswerSheet()) {
                            onNextQuestionOrFinish()
                        } else {
                            showAnswerAndTip(resultBean)
                        }
                    }
                }
            }
        }
        //统计对答案结果
        answerRecordBean?.apply {
            // The record is logged after the show-or-move decision, and only when one was built.
            practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, answerRecordBean)
        }
    }

    override fun setSubmitBtnEnabled(isEnabled: Boolean) {
        // Does nothing if the foot button holder has not been built, for example when the foot
        // region was hidden.
        mStandardFootButtonViewHolder?.setBtnSubmitEnabled(isEnabled)
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        // Whether the part is complete sets the result button text; if no result holder exists,
        // nothing is shown.
        val partPractiseComplete = practiceDataCollection.isPartPractiseComplete()

        mStandardFootQuestionResultViewHolder?.apply {
            this.setBtnText(partPractiseComplete)
            this.setQuestionResult(resultBean)
        }
    }

    fun onNextQuestionOrFinish() {
        // The listener is told to finish when the part is complete and to go to the next question
        // otherwise; with no listener set, nothing happens.
        if (practiceDataCollection.isPartPractiseComplete()) {
            mFootResultClickListener?.onQuestionFinish()
        } else {
            mFootResultClickListener?.onNextQuestion()
        }


    }

    /**
     * 构建checkAnswer
     *
     * @return Pair.first:作答结果
     * Pair.second:统计对答案结果
     */
    private fun createPracticeAnswerRecordPair(): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        // Both values stay null unless there is a question, a chosen option and a non-empty answer
        // list; otherwise callers get a null result and no record.
        var resultBean: QuestionResultBean? = null //作答结果
        var answerRecordBean: PracticeProcessAnswerRecordBean? = null //统计对答案结果
        val tempPractiseBean = mPractiseBean
        if (tempPractiseBean != null) {
            val answerList = tempPractiseBean.answerList //题目答案列表
            val tempCurrentPractiseOption = currentPractiseOption //当前选中的选项
            if (tempCurrentPractiseOption != null && !answerList.isNullOrEmpty()) {
                resultBean = createQuestionResultBean(tempPractiseBean, tempCurrentPractiseOption)
                val tempQuestionResultBean = resultBean
                if (tempQuestionResultBean != null) {
                    // The record type follows isCorrect, the option key is passed twice, "NO" is
                    // passed as a fixed value, and the result's duration is copied.
                    answerRecordBean = PracticeProcessAnswerRecordBean(
                        if (tempQuestionResultBean.isCorrect) AnswerRecordType.TYPE_CORRECT.type else AnswerRecordType.TYPE_WRONG.type,
                        tempPractiseBean.id,
                        null,
                        "NO",
                        null,
                        null,
                        tempCurrentPractiseOption.optionKey,
                        tempCurrentPractiseOption.optionKey,
                        tempQuestionResultBean.duration
                    )
                }
            }
        }
        return Pair(resultBean, answerRecordBean)
    }


    /**
     * 构建答案
     */
    private fun createQuestionResultBean(
        practiseBean: PractiseBean,
        practiceOption:
        PractiseOption?
    ): QuestionResultBean {
        val result = QuestionResultBean()
        // The helper returns the matched answer and the answer option id list for the chosen
        // option.
        val answerPair = PractiseBeanHelper.getAnswerPair(practiseBean, practiceOption)
        val answer = answerPair.first
        val answerOptionIdList = answerPair.second
        // Uses the stamped times, so checking again later gives a longer duration than the first
        // check.
        val answerTime = endPracticeTime - startPracticeTime
        result.answer = answer
        result.duration = answerTime
        // Correctness rests only on whether the helper found an answer: any non-null answer counts
        // as correct, a null one as wrong.
        result.isCorrect = answer != null
        result.practiseOption = practiceOption
        result.answerOptionIdList = answerOptionIdList
        return result
    }

    private fun isNotAnswerType(practiceProcessAnswerRecordBean: PracticeProcessAnswerRecordBean?): Boolean {
        // A missing record, for example when no option was chosen, counts the same as one whose
        // answer equals the not-answered type.
        return practiceProcessAnswerRecordBean?.answer == null || practiceProcessAnswerRecordBean.answer == AnswerRecordType.TYPE_NOT_ANSWER.type
    }

    /**
     * 是否为造句、作文、缩写类的ai书写题型
     */
    private fun isWriteAIHandleTextPractise(): Boolean {
        // Only these three question codes count; any other code, or a missing question, returns
        // false.
        when (mPractiseBean?.questionCode) {
            PracticeQuestionCode.CODE_MAKE_SENTENCE.type, PracticeQuestionCode.CODE_WRITE_ESSAY.type, PracticeQuestionCode.CODE_ABBREVIATED_ARTICLE.type -> {
                return true
            }
        }
        return false
    }

}
