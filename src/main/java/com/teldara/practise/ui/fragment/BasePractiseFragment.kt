/*
 * Serves as the shared base for practice-question screens. It hosts the question views, routes
 * every stem, option, footer, oral-recording and AI-analysis action to a PracticeManageDecorator,
 * and reports the resulting progress to the host activity. Subclasses must supply their concrete
 * IPracticeManage through setIPracticeManage inside initIPracticeManage, which initDatas calls.
 * After that, initPractiseStrategy registers this fragment as every click listener and shows the
 * first question. After each navigation step (first display, answer-sheet jump, delayed next
 * question, skip), the decorator's progress text, current question and strategy type go to the
 * activity in a FragmentDataPassedBean. Session state such as the current index, config info and
 * timestamps lives in the PracticeDataCollectionUtil singleton and PracticeCacheUtil, while
 * view-model LiveData results and EventBus feedback events are routed back into the decorated
 * manager.
 */
package com.teldara.practise.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.fx.common.AudioVolumeController
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.common.business.bean.FeedbackContentInfoBean
import com.teldara.common.business.enums.FeedbackNewsType
import com.teldara.common.business.util.ThirdPartySocialMediaUtil
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisInfoBean
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.FragmentBasePracticeBinding
import com.teldara.practise.dialog.PracticeAnswerSheetDialog
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.enums.PracticeQuestionCode
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IAiAnalysisClickListener
import com.teldara.practise.inter.IFootClickListener
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.inter.IFragmentClickListener
import com.teldara.practise.inter.IFragmentInteractionListener
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.inter.IPracticeAudioPlayListener
import com.teldara.practise.inter.IPracticeManage
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.manage.decorator.PracticeManageDecorator
import com.teldara.practise.util.JumpToSocialMediaConfirmDialog
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.PracticeFeedbackUtil
import com.teldara.practise.viewmodel.BasePracticeViewModel
import app.device.I18nExporter
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mapper.isPaidMember
import ui.model.MessageEvent
import app.prefs.UserCenter
import app.strings.ResourceStrings
import app.route.AppRoutes

/**
 * Generic over the practice view model, so mViewModel can issue AI evaluation, AI analysis trial
 * and oral evaluation requests. The fragment implements all the click-listener interfaces itself,
 * so a single instance is handed to the decorator for every question region.
 */
abstract class BasePractiseFragment<VM : BasePracticeViewModel> :
    BaseFragment<VM, FragmentBasePracticeBinding>(), IStemClickListener, IOptionsClickListener,
    IFootClickListener, IFootResultClickListener, IOralClickListener,
    IAiAnalysisClickListener {

    companion object {
        /**
         * Shared by every instance in the process. Once the low-volume toast has shown, the flag
         * stays true, so the prompt appears at most once across all practice fragments. Nothing in
         * this class resets it.
         */
        var isVolumeLowPrompt = false
    }

    /**
     * Resolved lazily from the runtime class, so each subclass reports its own simple name. It is
     * used as the social-media dialog tag and passed to the VIP route.
     */
    val TAG: String by lazy { this.javaClass.simpleName }

    /**
     * % 答题的管理器
     */
    val mPracticeManageDecorator: PracticeManageDecorator by lazy { PracticeManageDecorator() }

    /**
     * % 是否支持左右滑动
     */
    var isSupportingLeftAndRightSliding = false

    /**
     * % 是否预览页面
     * true：预览
     * false：不是预览
     */
    var isPreview = false

    /**
     * % 是否更新进度
     * true：更新
     * false：不更新
     */
    var isUpdateLessonProgress = false

    /**
     * % fragment回调监听器
     */
    var passDataListener: IFragmentInteractionListener? = null

    /**
     * 题目点击事件监听器
     */
    var fragmentClickListener: IFragmentClickListener? = null

    // 获取音频资源ID
    private fun getResultAudioResId(isCorrect: Boolean): Int {
        // The sound ignores isCorrect when an answer sheet is shown and the session is not in
        // practice-answer mode: the question-complete sound is returned instead. In every other
        // case the correct/wrong cue comes from PracticeCommonUtil.
        val isShowAnswerSheet = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
        val isPracticeAnswer = PracticeCacheUtil.isPracticeAnswer()
        return if (isShowAnswerSheet && !isPracticeAnswer) {
            R.raw.question_complete //播放题目完成的提示音
        } else {
            PracticeCommonUtil.getResultAudioResId(isCorrect) //播放答题结果的提示音
        }
    }

    // 获取录音音频资源ID
    private fun getResultRecordAudioResId(isCorrect: Boolean): Int {
        // Makes the same choice as getResultAudioResId and feeds the cue played for recorder
        // submissions in onRecorderSubmit.
        val isShowAnswerSheet = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
        val isPracticeAnswer = PracticeCacheUtil.isPracticeAnswer()
        return if (isShowAnswerSheet && !isPracticeAnswer) {
            R.raw.question_complete //播放题目完成的提示音
        } else {
            PracticeCommonUtil.getResultAudioResId(isCorrect) //播放答题结果的提示音
        }
    }


    /**
     * 题目答题选择检测
     * 适配：选项题
     */
    override fun checkSelectResult() {
        mPracticeManageDecorator.checkSelectResult()
    }

    /**
     * 获取AI解析信息
     */
    open fun getAiAnalysisInfo(): AiAnalysisInfoBean {
        val practiceConfigInfo = PracticeDataCollectionUtil.instance.getPracticeConfigInfo()
        var name: String? = null
        var qrCode: String? = null
        // Teacher name and link are taken from whichever entry
        // ThirdPartySocialMediaUtil.getTeacher picks from contactTeachers. Both stay null when the
        // config, the list or the picked teacher is missing.
        val contactTeachers: List<ThirdPartEntryEntity>? = practiceConfigInfo?.contactTeachers
        if (contactTeachers != null) {
            val teacher = ThirdPartySocialMediaUtil.getTeacher(contactTeachers)
            name = teacher?.socialName
            qrCode = teacher?.linkUrl
        }
        // The trial counters are read from the shared config again here and are null when no
        // config is present. processEvents later overwrites these config fields after each trial
        // response.
        return AiAnalysisInfoBean(
            leftTrialTimes = PracticeDataCollectionUtil.instance.getPracticeConfigInfo()?.leftTrialTimes,
            trialTimes = PracticeDataCollectionUtil.instance.getPracticeConfigInfo()?.trialTimes,
            askSocialMediaName = name,
            askTeachersLinkUrl = qrCode
        )
    }

    /**
     * 进入下一题前的延迟时间
     */
    fun getNextQuestionDelay(): Long {
        // Example: with an answer sheet shown and practice-answer mode off, the delay is 1000 ms
        // for any question type. Otherwise a read-pinyin or common-oral question waits 500 ms, and
        // any other question (or no current question at all) waits 300 ms.
        val practiceBean = PracticeDataCollectionUtil.instance.getCurrentPractiseBean()
        val isShowAnswerSheet = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
        val isPracticeAnswer = PracticeCacheUtil.isPracticeAnswer()
        return if (isShowAnswerSheet && !isPracticeAnswer) {
            1000L
        } else {
            when (practiceBean?.questionCode) {
                PracticeQuestionCode.CODE_READ_PINYIN.type, PracticeQuestionCode.CODE_COMMON_ORAL.type -> 500
                else -> 300
            }
        }
    }

    /**
     * ° 答题界面配置：根据不同的业务类型配置具体的配置
     */
    open fun getPracticeViewConfig(): PracticeViewConfigBean {
        // Passes the eight container frames of the common-question include positionally, so their
        // order must match CommonPracticeConfigBean's parameters. The binding must already be
        // inflated, so this runs only once the view exists, as in initPractiseStrategy.
        return PracticeViewConfigBean(
            mCommonPracticeConfigBean = CommonPracticeConfigBean(
                binding.includeCommonQuestion.flCommonQuestion,
                binding.includeCommonQuestion.flAnsweringTipsRegion,
                binding.includeCommonQuestion.flStemRegion,
                binding.includeCommonQuestion.flOptionsRegion,
                binding.includeCommonQuestion.flPkRegion,
                binding.includeCommonQuestion.flFootRegion,
                binding.includeCommonQuestion.flFootResultRegion,
                binding.includeCommonQuestion.flFootViewAnswer
            ),
        )
    }

    /**
     * 获取被装饰的真实对象
     */
    fun <T : IPracticeManage> getRealIPracticeManage(): T {
        // Unchecked generic cast: the caller picks T, and because of erasure a mismatch with the
        // object given to setIPracticeManage shows up as a ClassCastException where the result is
        // used, not inside this method.
        return (mPracticeManageDecorator.decoratedPracticeStrategyManage as T)
    }


    /**
     * 处理 onActivityResult 逻辑
     */
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only requestCode 0 is handled, and every other code is ignored. The id, code and
        // order_num extras become pid, payStatus and orderNum, and each is null when data is null.
        when (requestCode) {
            // 支付请求
            0 -> {
                // 支付来源
                data?.getIntExtra("pay_type", 0)
                handlePayResult(
                    data?.getStringExtra("id"),
                    data?.getIntExtra("code", 0),
                    data?.getStringExtra("order_num"),
                )
            }

            else -> {}
        }
    }

    /**
     * 支付结果处理
     */
    open fun handlePayResult(pid: String?, payStatus: Int?, orderNum: String?) {
        // Forwarded to the decorated strategy only while the inner binding exists. Otherwise the
        // payment result is dropped.
        if (!isInnerBindingEmpty()) {
            mPracticeManageDecorator.decoratedPracticeStrategyManage
                .handlePayResult(pid, payStatus, orderNum)
        }
    }

    /**
     * This BaseFragment hook is where a subclass plugs in its manager. Anything that reaches
     * decoratedPracticeStrategyManage must run after it.
     */
    override fun initDatas() {
        // 初始化 IPracticeManage 接口
        initIPracticeManage()
    }

    /**
     * 初始化 IPracticeManage 接口
     */
    abstract fun initIPracticeManage()

    /**
     * 设置被装饰的答题管理对象
     */
    fun <T : IPracticeManage> setIPracticeManage(mIPracticeManage: T) {
        // Must be called, normally from initIPracticeManage, before initPractiseStrategy and
        // before any handler that touches decoratedPracticeStrategyManage, such as
        // handlePayResult, receiveEvent or the LiveData observers.
        mPracticeManageDecorator.setIPracticeManage(mIPracticeManage)
    }

    /**
     * 初始化策略
     */
    open fun initPractiseStrategy() {
        // ++++++++++++++++++++ 设置数据采集参数 ++++++++++++++++++++
        // 设置开始时间与进入业务类型
        PracticeDataCollectionUtil.instance
            .setEnterPractiseBusinessType(PractiseBusinessType.TYPE_DO_PRACTISE)
        // Start time of this session; onQuestionFinish records the matching endTimestamp on the
        // same singleton.
        PracticeDataCollectionUtil.instance.startTimestamp = System.currentTimeMillis()
        //++++++++++++++++++ 加载策略 ++++++++++++++++++
        mPracticeManageDecorator.initPractise()
            .setStemClickListener(this)
            .setOptionsClickListener(this)
            .setFootClickListener(this)
            .setFootResultClickListener(this)
            .setOralClickListener(this)
            .setAiAnalysisClickListener(this)
            .setAiAnalysisInfo(getAiAnalysisInfo())
            .setDisplayPractiseView(getPracticeViewConfig()) // 显示答题界面
            .firstDisplayStrategy()
        // Sent after firstDisplayStrategy, so the activity receives the progress text and question
        // of the item that was actually displayed first.
        passDataToActivity(
            FragmentDataPassedBean(
                practiceProgressStr = mPracticeManageDecorator.getPractisePageProgressText(),
                mCurrentPractiseBean = mPracticeManageDecorator.getCurrentPractiseBean(),
                currentPracticeStrategyType = mPracticeManageDecorator.getCurrentPracticeStrategyType(),
            )
        )
    }

    /**
     * 是否处于录音的状态
     *
     * @return true 正在
     */
    override fun isRecording(): Boolean {
        return mPracticeManageDecorator.isRecording()
    }

    // 问老师
    override fun onAiAnalysisAskTeacher(currentQuestion: PractiseBean?, name: String?, qrCode: String?) {
        // The teacher name is formatted into the confirmation text. The link is opened only on
        // confirm, and cancel just closes the dialog.
        val content: String = ResourceStrings.getString(R.string.practice_question_jump_to_social_media_tip, name)
        JumpToSocialMediaConfirmDialog(
            tag = TAG,
            title = content,
            onCancel = {

            }, onConfirm = {
                ThirdPartySocialMediaUtil.openSocialMediaUrl(qrCode)
            }
        ).show(this)
    }

    // 问题反馈
    override fun onAiAnalysisFeedback(currentQuestion: PractiseBean?, feedBackBean: FeedbackBean?) {
        // A supplied feedBackBean is serialized as it is. Otherwise a FeedbackBean is built from
        // the current question, with each blank or missing field replaced by "unknown".
        val feedbackContentInfo = feedBackBean?.let {
            GsonUtils.toJson(feedBackBean)
        } ?: run {
            // 1、题目ID（父id与子id）
            val questionId: String? =
                if (!currentQuestion?.childQuestionId.isNullOrBlank()) currentQuestion?.childQuestionId else currentQuestion?.id
            // 2、问题来源类型
            val type: Int = FeedbackNewsType.TYPE_3.type
            // 3、根据进入的业务获取业务名称
            val businessName: String? = PracticeFeedbackUtil.getBusinessName(PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType().type, isSupportingLeftAndRightSliding)
            // 4、根据进入的业务获取业务ID
            val businessId: Int = PracticeFeedbackUtil.getBusinessId(PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType().type, isSupportingLeftAndRightSliding)
            // The value from I18nExporter.getLanguageOr is what fills the language field of the
            // content below.
            val email: String = I18nExporter.getLanguageOr()
            // The child question id wins when it is non-blank. For example, child "" and id "q1"
            // gives "q1". A null question, or blank child and parent ids, gives "unknown".
            val parentQuestionId: String =
                if (!questionId.isNullOrBlank()) questionId else "unknown"
            val resourceId: String? =
                if (!currentQuestion?.pid.isNullOrBlank()) currentQuestion?.pid else "unknown"
            //  科目ID、科目名
            val subjectCode: String? =
                if (!currentQuestion?.subjectCode.isNullOrBlank()) currentQuestion?.subjectCode else "unknown"
            val subjectName: String? =
                if (!currentQuestion?.subjectName.isNullOrBlank()) currentQuestion?.subjectName else "unknown"
            val questionCode: String? =
                if (!currentQuestion?.questionCode.isNullOrBlank()) currentQuestion?.questionCode else "unknown"
            val questionName: String? =
                if (!currentQuestion?.questionName.isNullOrBlank()) currentQuestion?.questionName else "unknown"
            // Serialized in two layers: FeedbackContentInfoBean becomes a JSON string in
            // FeedbackBean.content, and then the whole FeedbackBean is turned into JSON again.
            GsonUtils.toJson(
                FeedbackBean(
                    content = GsonUtils.toJson(
                        FeedbackContentInfoBean(
                            businessId = "check_question",
                            businessName = businessName,
                            businessType = businessId,
                            language = email,
                            pid = resourceId,
                            questionCode = questionCode,
                            questionId = parentQuestionId,
                            questionName = questionName,
                            subjectCode = subjectCode,
                            subjectName = subjectName,
                        )
                    ),
                    newsType = type,
                )
            )
        }

        // Computed outside the let/run, so both branches share it. For example, a business id of 5
        // gives the key "check_question-5".
        val bussinessId: Int =
            PracticeFeedbackUtil.getBusinessId(PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType().type, isSupportingLeftAndRightSliding)
        // 来源、业务ID
        val questionNO: String = currentQuestion?.id ?: ""
        // The same id/type pair is used both to store the JSON in PractiseBeanHelper and to open
        // the route. A question without an id uses the empty string as its id.
        val businessId: String =
            "check_question-$bussinessId"
        // 保存feedbackContentInfo
        PractiseBeanHelper.addValue(
            id = questionNO,
            type = businessId,
            value = feedbackContentInfo
        )
        AppRoutes.PractiseRoutes.navigate(
            id = questionNO,
            type = businessId,
        )
    }

    // 订阅VIP
    override fun onAiAnalysisSubscribePlus(currentQuestion: PractiseBean?) {
        // 判断是否登录
        if (UserCenter.isLoggedIn()) {
            // 判断是否是 VIP 用户
            val isVIP = UserCenter.currentUser.isPaidMember()
            // Logged-in users reach the VIP route with their paid-member state and this fragment's
            // tag. Anyone not logged in is sent to login instead.
            AppRoutes.UserRoutes.VipRoutes.navigate(isVIP, TAG)
        } else {
            AppRoutes.UserRoutes.LoginRoutes.navigate()
        }
    }

    // 查看解析
    override fun onAiAnalysisViewCompleteAnalysis(currentQuestion: PractiseBean?) {
        // A null question does nothing. Otherwise the trial is requested for the child id when
        // non-blank, else the parent id, and the response arrives through mAiAnalysisTrialLiveData
        // in processEvents.
        currentQuestion?.let { practiceBean ->
            // 查看完整解析试用
            mViewModel.aiAnalysisTrial(
                (if (practiceBean.childQuestionId.isNullOrBlank()) practiceBean.id else practiceBean.childQuestionId).toString()
            )
        }
    }

    /**
     * AI估分
     */
    override fun onAiEvaluation(param: Any) {
        // The result comes back through mAiEvaluationResultLiveData, which processEvents hands to
        // the decorated strategy.
        mViewModel.startAiEvaluation(param)
    }

    /**
     * 点击答题卡
     */
    override fun onAnswerSheets() {
        val practiceAnswerSheetList = PracticeDataCollectionUtil.instance.getPracticeAnswerSheetList()
        // Nothing opens when there are no answer-sheet items or when the binding is gone.
        if (practiceAnswerSheetList.isEmpty() || isInnerBindingEmpty()) return
        // Any earlier sheet is dismissed before a new one is created, so at most one answer sheet
        // is tracked in practiceAnswerSheetDialog.
        practiceAnswerSheetDialog?.dismissAllowingStateLoss()
        val currentPractiseIndex = PracticeDataCollectionUtil.instance.currentPractiseIndex
        // The dialog starts at the singleton's current index. Ending from the sheet closes it and
        // runs onQuestionFinish. Tapping an item jumps to that question and then closes the sheet.
        practiceAnswerSheetDialog = PracticeAnswerSheetDialog(
            currentIndex = currentPractiseIndex,
            mAnswerSheetList = practiceAnswerSheetList,
            onEndAnswerQuestionClick = {
                practiceAnswerSheetDialog?.dismissAllowingStateLoss()
                onQuestionFinish()
            },
            onAnswerSheetClick = {
                // 刷新到当前点击的题目状态
                updatePractiseBeanDisplayView(it.mPractiseBean)
                // 答题卡关闭
                practiceAnswerSheetDialog?.dismissAllowingStateLoss()
            },
        ).apply {
            show(mActivity)
        }
    }

    /**
     * 答题的展示
     *
     * @param practiseBean
     */
    private fun updatePractiseBeanDisplayView(practiseBean: PractiseBean?) {
        // A null bean is ignored. Otherwise the decorator shows it, and the activity gets the new
        // progress just as it does after a normal advance.
        if (practiseBean != null) {
            mPracticeManageDecorator.displayQuestion(practiseBean)
            passDataToActivity(
                FragmentDataPassedBean(
                    practiceProgressStr = mPracticeManageDecorator.getPractisePageProgressText(),
                    mCurrentPractiseBean = mPracticeManageDecorator.getCurrentPractiseBean(),
                    currentPracticeStrategyType = mPracticeManageDecorator.getCurrentPracticeStrategyType(),
                )
            )
        }
    }

    /**
     * 答题卡弹窗
     */
    private var practiceAnswerSheetDialog: PracticeAnswerSheetDialog? = null

    /**
     * 绑定 Activity 实现的回调监听器
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // as? yields null when the context does not implement an interface, so that listener
            // simply stays null and every call through it is skipped.
            passDataListener = context as? IFragmentInteractionListener
            fragmentClickListener = context as? IFragmentClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * 页面销毁回调
     */
    override fun onDestroyView() {
        // Undoes the receiver registration from onViewCreated and closes any open answer sheet
        // before the view goes away.
        AudioVolumeController.unregisterVolumeReceiver()
        practiceAnswerSheetDialog?.dismissAllowingStateLoss()
        super.onDestroyView()
        // Listeners are cleared after super, which makes passDataToActivity and the submit/skip
        // notifications no-ops. The decorator's onDestroy runs last.
        passDataListener = null
        fragmentClickListener = null
        mPracticeManageDecorator.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 监听音量变化，音量过低时提示一次
        AudioVolumeController.registerVolumeReceiver()
        // The threshold is a volume of 1 or lower. The observer is tied to viewLifecycleOwner so
        // it stops when the view is destroyed: one observer object per view (a lambda that captures
        // nothing is a single shared object, which LiveData refuses for a second live fragment).
        AudioVolumeController.volumeLiveData.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Int> {
            override fun onChanged(volume: Int) {
                // Example: a volume of 0 or 1 shows the long toast once, while 2 or more does
                // nothing. The shared flag is set right after showing, so later changes stay
                // silent in every fragment.
                if (volume != null && volume <= 1 && !isVolumeLowPrompt) {
                    R.string.practice_question_phone_volume_low.getStringResource().showToastMessageLong()
                    isVolumeLowPrompt = true
                }
            }
        })
        // Also checks the current volume at once, independent of any LiveData emission. The shared
        // flag prevents a second toast if the observer fires as well.
        if (AudioVolumeController.refreshVolume() <= 1 && !isVolumeLowPrompt) {
            R.string.practice_question_phone_volume_low.getStringResource().showToastMessageLong()
            isVolumeLowPrompt = true
        }
    }


    /**
     * 播放答题结果区域的音频
     * 主要处理逻辑：调用 mPracticeManageDecorator 对象进行播放
     * @param audioPlayUrl
     */
    override fun onFootResultPlayAudio(
        audioPlayUrl: String?,
        audioPlayListener: IPracticeAudioPlayListener,
    ) {
        mPracticeManageDecorator.playAudio(audioPlayUrl, audioPlayListener)
    }

    /**
     * 用于记录不同显示隐藏的view
     */
    private val displayViewIndexList = mutableListOf<Int>()

    /**
     * 软键盘的变化回调，处理因软件盘变化而要处理的逻辑(监听软键盘的高度)
     * 如：减少一些view的显示高度或刷新
     *
     * @param isVisible 软键盘是否弹出
     * @param height    扩大了或收缩了多少高度
     */
    override fun onKeyboardChangeListener(isVisible: Boolean, height: Int) {
        // Returns early without a binding. Both layouts below share displayViewIndexList, which
        // records the child indexes of bottom views hidden while the keyboard is up.
        if (isInnerBindingEmpty()) {
            return
        }
        // 获取修改控制键盘隐藏的布局
        if (isVisible) {
            val flCommonQuestion = binding.includeCommonQuestion.flCommonQuestion
            // Only one container is adjusted per call. The common layout is checked first, and the
            // panel layout is considered only when the common one is not visible.
            if (flCommonQuestion.visibility == View.VISIBLE) {
                // 显示键盘时推上去键盘的背景View与高度进行赋值
                val layoutParamsSpace = binding.includeCommonQuestion.vKeyboardSpacing.layoutParams
                // The spacer takes the reported keyboard height; for example, 800 px pushes the
                // remaining content up by 800 px.
                layoutParamsSpace.height = height
                binding.includeCommonQuestion.vKeyboardSpacing.layoutParams = layoutParamsSpace
                binding.includeCommonQuestion.vKeyboardSpacing.requestLayout()
                binding.includeCommonQuestion.vKeyboardSpacing.visibility = View.VISIBLE

                // 除去推上去键盘的背景View，其余底部的View都进行隐藏
                for (i in 0 until binding.includeCommonQuestion.llBottomView.childCount) {
                    val view: View = binding.includeCommonQuestion.llBottomView.getChildAt(i)
                    if (view.id != binding.includeCommonQuestion.vKeyboardSpacing.id) {
                        if (view.visibility == View.VISIBLE) {
                            // Only views visible at this moment are recorded and hidden, so a
                            // later restore does not reveal views that were already gone.
                            displayViewIndexList.add(i)
                            view.visibility = View.GONE
                        }
                    }
                }
            } else {
                val flWithPanelQuestion = binding.includeWithPanelQuestion.flWithPanelQuestion
                if (flWithPanelQuestion.visibility == View.VISIBLE) {
                    // 显示键盘时推上去键盘的背景View与高度进行赋值
                    val layoutParamsSpace = binding.includeWithPanelQuestion.vKeyboardSpacing.layoutParams
                    layoutParamsSpace.height = height
                    binding.includeWithPanelQuestion.vKeyboardSpacing.layoutParams = layoutParamsSpace
                    binding.includeWithPanelQuestion.vKeyboardSpacing.requestLayout()
                    binding.includeWithPanelQuestion.vKeyboardSpacing.visibility = View.VISIBLE

                    // 除去推上去键盘的背景View，其余底部的View都进行隐藏
                    for (i in 0 until binding.includeWithPanelQuestion.llFatherBottomView.childCount) {
                        val view: View = binding.includeWithPanelQuestion.llFatherBottomView.getChildAt(i)
                        if (view.id != binding.includeWithPanelQuestion.vKeyboardSpacing.id) {
                            if (view.visibility == View.VISIBLE) {
                                displayViewIndexList.add(i)
                                view.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        } else {
            val flCommonQuestion = binding.includeCommonQuestion.flCommonQuestion
            if (flCommonQuestion.visibility == View.VISIBLE){
                // Restoring is driven only by recorded indexes. With nothing recorded, this branch
                // leaves the spacer untouched and falls through to the panel check.
                if (displayViewIndexList.isNotEmpty()) {
                    // 隐藏键盘时推上去键盘的背景View与高度进行赋值
                    binding.includeCommonQuestion.vKeyboardSpacing.visibility = View.GONE
                    val layoutParamsSpace = binding.includeCommonQuestion.vKeyboardSpacing.layoutParams
                    layoutParamsSpace.height = 0
                    binding.includeCommonQuestion.vKeyboardSpacing.layoutParams = layoutParamsSpace
                    binding.includeCommonQuestion.vKeyboardSpacing.requestLayout()

                    // 还原显示
                    val iterator: MutableIterator<Int> = displayViewIndexList.iterator()
                    while (iterator.hasNext()) {
                        val i: Int = iterator.next()
                        // Indexes assume the bottom container's children have not changed between
                        // keyboard show and hide.
                        val any = binding.includeCommonQuestion.llBottomView.getChildAt(i)
                        any.visibility = View.VISIBLE
                        // Each index is removed as it is restored, leaving the list empty for the
                        // next keyboard cycle.
                        iterator.remove()
                    }
                    // Returning here keeps the panel branch from running in the same call.
                    return
                }
            }
            // Reached when the common layout is hidden, or when it is visible but nothing was
            // recorded for it.
            val flWithPanelQuestion = binding.includeWithPanelQuestion.flWithPanelQuestion
            if (flWithPanelQuestion.visibility == View.VISIBLE){
                if (displayViewIndexList.isNotEmpty()) {
                    // 隐藏键盘时推上去键盘的背景View与高度进行赋值
                    binding.includeWithPanelQuestion.vKeyboardSpacing.visibility = View.GONE
                    val layoutParamsSpace = binding.includeWithPanelQuestion.vKeyboardSpacing.layoutParams
                    layoutParamsSpace.height = 0
                    binding.includeWithPanelQuestion.vKeyboardSpacing.layoutParams = layoutParamsSpace
                    binding.includeWithPanelQuestion.vKeyboardSpacing.requestLayout()

                    // 还原显示
                    val iterator: MutableIterator<Int> = displayViewIndexList.iterator()
                    while (iterator.hasNext()) {
                        val i: Int = iterator.next()
                        val any = binding.includeWithPanelQuestion.llFatherBottomView.getChildAt(i)
                        any.visibility = View.VISIBLE
                        iterator.remove()
                    }
                }
            }

        }
    }

    /**
     * 进入下一个题目：
     * 取消上一次的任务，延迟 getNextQuestionDelay() 后显示下一题
     */
    var nextQuestionJob: Job? = null
    /**
     * Repeated calls restart the wait: the pending job is cancelled, so only the latest request
     * advances one question. For example, a common-oral question with no answer sheet advances
     * after 500 ms.
     */
    override fun onNextQuestion() {
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        // The view's lifecycleScope cancels the delayed advance if the view is destroyed during the wait.
        nextQuestionJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(getNextQuestionDelay())
            // lifecycleScope runs on the main dispatcher, so the decorator's view updates and the
            // activity callback happen on the UI thread.
            mPracticeManageDecorator.displayNextQuestion()
            passDataToActivity(
                FragmentDataPassedBean(
                    practiceProgressStr = mPracticeManageDecorator.getPractisePageProgressText(),
                    mCurrentPractiseBean = mPracticeManageDecorator.getCurrentPractiseBean(),
                    currentPracticeStrategyType = mPracticeManageDecorator.getCurrentPracticeStrategyType(),
                )
            )
        }
    }

    /**
     * 题干的音频播放
     * 主要处理逻辑：记录当前题干音频，调用 mPracticeManageDecorator 对象进行播放
     */
    private var currentStemPlayAudioUrl: String? = null
    private var currentStemPlayListener: IPracticeAudioPlayListener? = null
    override fun onStemPlayAudio(audioPlayUrl: String?, audioPlayListener: IPracticeAudioPlayListener) {
        // Stem audio is ignored while the recorder is started. Otherwise the URL and listener are
        // remembered so replayStemPlayAudio can play the same stem again.
        if (!mPracticeManageDecorator.isStartRecorder()) {
            currentStemPlayAudioUrl = audioPlayUrl
            currentStemPlayListener = audioPlayListener
            mPracticeManageDecorator.playAudio(currentStemPlayAudioUrl, currentStemPlayListener)
        }
    }

    /**
     * 重新播放上一次的题干音频
     */
    fun replayStemPlayAudio() {
        // Replays only once a stem has been played through onStemPlayAudio and while the fragment
        // is still attached.
        if (!isDetached && currentStemPlayAudioUrl != null && currentStemPlayListener != null) {
            mPracticeManageDecorator.playAudio(currentStemPlayAudioUrl, currentStemPlayListener)
        }
    }

    /**
     * 选项选择的回调
     */
    override fun onOptionSelection(currentOption: PractiseOption?) {
        mPracticeManageDecorator.setCurrentOption(currentOption)
    }

    /**
     * 点击播放选项音频的回调
     */
    override fun onOptionsPlayAudio(practiseOption: String?, audioPlayListener: IPracticeAudioPlayListener) {
        // The option string itself is handed to the decorator as the audio source.
        mPracticeManageDecorator.playAudio(practiseOption, audioPlayListener)
    }

    /**
     * 停止播放选项音频的回调
     */
    override fun onOptionsStopPlayAudio() {
        mPracticeManageDecorator.stopAudio(false)
    }

    /**
     * 获取是否使用了软键盘，如果是则在软键盘变化时，回调变化
     */
    override val isHandleKeyboardChangeKeyboardChangeListener: Boolean
        get() = true

    /**
     * 是否注册了 EventBus 事件
     */
    override fun isRegisterEventBus(): Boolean {
        // Returning true opts this fragment into the EventBus subscription whose events arrive in
        // receiveEvent.
        return true
    }

    /**
     * 不理解相关题目的内容
     */
    override fun doNotUnderstand() {
    }

    /**
     * 答题结束
     */
    override fun onQuestionFinish() {
        // 统计时间
        PracticeDataCollectionUtil.instance.endTimestamp = System.currentTimeMillis()
        ToastUtils.showShort("题目已答完，上报待开发~")
    }

    /**
     * 向 Activity 传递当前答题数据
     */
    open fun passDataToActivity(data: FragmentDataPassedBean) {
        // Skipped once detached. The listener is also null when the activity lacks the interface
        // or after onDestroyView.
        if (!isDetached) {
            passDataListener?.onFragmentDataPassed(data)
        }
    }

    /**
     * 提交答案的回调
     */
    override fun onQuestionSubmit() {
        // The activity is notified first. A result sound plays only when checkResult returns a
        // result, using the resource chosen by getResultAudioResId.
        fragmentClickListener?.onClickQuestionSubmit()
        // 答题检查
        mPracticeManageDecorator.checkResult()?.let {
            // 播放对错提示音
            val resultAudioUrl = getResultAudioResId(it.isCorrect)
            mPracticeManageDecorator.playAudio(resultAudioUrl, null)
        }
    }

    /**
     * 口语评测结果的回调
     */
    override fun onRecorderResult(questionResultBean: QuestionResultBean?) {
        // The activity is told about the submit even when the result turns out to be null.
        fragmentClickListener?.onClickQuestionSubmit()
        if (questionResultBean == null) return
        // In evaluate practice, the correct/wrong cue is always used. Otherwise the sound depends
        // on the oral total score, with a missing score treated as 0.
        if (PracticeDataCollectionUtil.instance.isEvaluatePractice()) {
            val resultAudioResId = PracticeCommonUtil.getResultAudioResId(questionResultBean.isCorrect)
            mPracticeManageDecorator.playAudio(resultAudioResId, null)
        } else {
            // 播放对错提示音
            val isShowAnswerSheet = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            val isPracticeAnswer = PracticeCacheUtil.isPracticeAnswer()
            val resultAudioResId = if (isShowAnswerSheet && !isPracticeAnswer) {
                // With an answer sheet shown and practice-answer mode off, resource id 0 is handed
                // to playAudio instead of a score-based cue.
                0
            } else {
                PracticeCommonUtil.getRecordResultAudioResId(questionResultBean.oralResult?.totalScoreValue ?: 0)
            }
            mPracticeManageDecorator.playAudio(resultAudioResId, null)
        }
    }

    /**
     * 录音提交的回调
     */
    override fun onRecorderSubmit(questionResultBean: QuestionResultBean?) {
        // Notifies the activity even for a null result. The sound is then chosen by
        // getResultRecordAudioResId, so answer-sheet sessions get the question-complete sound.
        fragmentClickListener?.onClickQuestionSubmit()
        questionResultBean?.let {
            // 播放对错提示音
            val resultAudioResId = getResultRecordAudioResId(it.isCorrect)
            mPracticeManageDecorator.playAudio(resultAudioResId, null)
        }
    }

    /**
     * 录音完成后上传进行口语评测
     *
     * @param file        录音文件
     * @param recordMills 录音时长
     */
    override fun recorderComplete(
        questionId: String,
        questionIndex: Int,
        file: File,
        recordMills: Long,
    ) {
        // The evaluation comes back through mGetOralEvaluate, which processEvents passes to the
        // strategy's remoteOralResultHandle.
        mViewModel.getOralEvaluate(
            questionId, questionIndex, file, recordMills
        )
    }

    /**
     * 跳转到下一题
     */
    override fun onSkipNext() {
        // Unlike onNextQuestion, skipping advances immediately, with no delay, and reports the new
        // progress right away.
        fragmentClickListener?.onClickSkipNext()
        mPracticeManageDecorator.onSkipNext()
        passDataToActivity(
            FragmentDataPassedBean(
                practiceProgressStr = mPracticeManageDecorator.getPractisePageProgressText(),
                mCurrentPractiseBean = mPracticeManageDecorator.getCurrentPractiseBean(),
                currentPracticeStrategyType = mPracticeManageDecorator.getCurrentPracticeStrategyType(),
            )
        )

    }

    /**
     * 开始录音
     */
    override fun startRecorder() {
        mPracticeManageDecorator.startRecorder()
    }

    /**
     * 按题目的录音时长开始录音
     */
    override fun startRecorder(durationMs: Long, minDurationMs: Long, questionCode: String?) {
        mPracticeManageDecorator.startRecorder(durationMs, minDurationMs)
    }

    /**
     * 停止录音
     */
    override fun stopRecorder() {
        mPracticeManageDecorator.stopRecorder()
    }

    /**
     * 更新 AI 解析试用次数提示
     */
    open fun updateAiAnalysisTrialTips() {
        // Re-reads both counters from the shared config, which processEvents updates after each
        // trial response.
        mPracticeManageDecorator.updateAiAnalysisTrialTips(
            PracticeDataCollectionUtil.instance.getPracticeConfigInfo()?.leftTrialTimes,
            PracticeDataCollectionUtil.instance.getPracticeConfigInfo()?.trialTimes
        )
    }

    /**
     * 订阅回掉的事件
     *
     * @param event
     */
    override fun receiveEvent(event: MessageEvent) {
        // Only KEY_PRACTICE_FEEDBACK_RESULT is handled, and its data must be a FeedbackBean. It is
        // passed on only for TYPE_3, the news type that onAiAnalysisFeedback builds.
        when (event.code) {
            // 针对某一道题的反馈结果
            "KEY_PRACTICE_FEEDBACK_RESULT" -> {
                val feedbackBean = event.data as FeedbackBean
                if (feedbackBean.newsType == FeedbackNewsType.TYPE_3.type) {
                    mPracticeManageDecorator.decoratedPracticeStrategyManage.helpFeedbackResult(feedbackBean)
                }
            }
        }
    }

    /**
     * 事件订阅回调处理
     * 适配：刷新订阅回调的界面
     */
    override fun processEvents() {
        // Each observer uses the fragment as its lifecycle owner and ends by handing the result to
        // the decorated strategy, so the strategy must be set before these emissions arrive.
        mViewModel.mAiEvaluationResultLiveData.observe(this) {
            // AI 估分结果处理
            mPracticeManageDecorator.decoratedPracticeStrategyManage.aiEvaluationResultResultHandle(it)
        }
        // In sequence, a trial result broadcasts KEY_PRACTICE_AI_ANALYSIS_RESULT, copies the
        // returned counters into the shared config for getAiAnalysisInfo and
        // updateAiAnalysisTrialTips, and then lets the strategy handle it. A missing config leaves
        // the counters unchanged.
        mViewModel.mAiAnalysisTrialLiveData.observe(this) {
            EventBus.getDefault().post(
                MessageEvent(
                    code = "KEY_PRACTICE_AI_ANALYSIS_RESULT", // AI 分析结果订阅...
                    data = true,
                )
            )
            PracticeDataCollectionUtil.instance.getPracticeConfigInfo()?.apply {
                this.leftTrialTimes = it.leftTrialTimes
                this.trialTimes = it.trialTimes
            }
            mPracticeManageDecorator.decoratedPracticeStrategyManage.aiAnalysisTrialResultResultHandle(it)
        }
        mViewModel.mGetOralEvaluate.observe(this) {
            // 当前页面进行口语结果的 UI 赋值
            mPracticeManageDecorator.decoratedPracticeStrategyManage.remoteOralResultHandle(it)
        }
    }

    /**
     * 练习完成后前往报告页面
     */
    open fun practiceFinishedGoReportPage() {
        // 清除答题记录对应的未提交输入内容
        PracticeDataCollectionUtil.instance.getPracticeAnswerRecordList()?.let { list ->
            if (list.isNotEmpty()) {
                // Each recorded question's unsubmitted draft is overwritten with an empty string,
                // but only when a non-blank draft exists. A null or empty record list skips this
                // step.
                for (mPractiseProcessAnswerRecordBean in list) {
                    // 获取当前保存的草稿，如果有的话，要进行清除
                    val currAnswer =
                        PracticeCacheUtil.getDoQuestionsUserInputNotSubmittedContent(
                            questionsId = mPractiseProcessAnswerRecordBean.id.toString(),
                        )
                    if (!currAnswer.isNullOrBlank()) {
                        PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                            questionsId = mPractiseProcessAnswerRecordBean.id.toString(),
                            value = "",
                        )
                    }
                }
            }
        }
        // 练习界面正常完成，所有的任务所有题目做题完毕
        PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_ALL_PART_COMPLETED)
        // The answer duration is written into the specialized-training parameter before it is
        // serialized for the report route. A null parameter is serialized unchanged.
        val specializedTrainingParam =
            PracticeDataCollectionUtil.instance.getSpecializedTrainingParam()
        if (specializedTrainingParam != null) {
            specializedTrainingParam.duration =
                PracticeDataCollectionUtil.instance.getStartAndEndAnswerDuration()
        }
        AppRoutes.CourseRoutes.CoursePracticeRoutes.UnitRoutes.UnitExerciseReportRoutes.navigate(
            beanJson = GsonUtils.toJson(specializedTrainingParam),
            businessType = PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType().type,
        )
        // The hosting activity finishes after the report route is opened, which closes the
        // practice screen.
        mActivity.finish()
    }
}
