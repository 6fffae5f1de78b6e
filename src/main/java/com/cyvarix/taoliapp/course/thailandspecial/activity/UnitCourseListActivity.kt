/*
 * Shows one course's list of units, keeps a collapsing header and progress bar in step with it,
 * and sends a tapped unit to a lesson, exercise, mock exam, live or playback screen, or to a buy,
 * lock or limit dialog. initDatas seeds the gift list from CourseProductGiftCache and calls
 * loadData, which asks SpecialExerciseViewModel for a preview list when credentials is non-empty
 * and otherwise for the normal list plus gifts. The LiveData observers set up in registerEvent
 * feed processModels, which caches purchase and limit flags, fills the adapter and may
 * auto-scroll. Scrolling then drives the header title, the to-study button and the floating live
 * card. Payment results come back through onActivityResult and EventBus and end in a reload.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewOutlineProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes
import app.route.injectActivity
import app.route.navigate
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.NewUnitCourseListAdapter
import com.cyvarix.taoliapp.bean.GoodsGift
import com.cyvarix.taoliapp.course.thailandspecial.cache.CourseProductGiftCache
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.BuyCourseBottomDialogFragment
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.FreebiesBottomDialogFragment
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.IxroTorSimpleTextFragment
import com.cyvarix.taoliapp.course.thailandspecial.util.DialogUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivityUnitCourseListBinding
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.LiveRecordState
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.feat.domain.entity.UnitInfo
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.widget.binding.WrapperDialogFragment
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import deeplink.DeepLinkHelper
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import plugin.event.StackPluginCloseEvent
import app.strings.ResourceStrings
import ui.model.MessageEvent
import app.prefs.UserCenter

/**
 * The Autowired fields below are read from the route's extras under the quoted key names, which
 * differ from the Kotlin property names.
 */
@Route(path = "/app/systemcourse/unit_page")
class UnitCourseListActivity : BaseActivity<SpecialExerciseViewModel, ActivityUnitCourseListBinding>() {
    @Autowired(name = "courseid")
    @JvmField
    var courseId: String = ""

    @Autowired(name = "productid")
    @JvmField
    var productId: String = ""

    @Autowired(name = "product_tag")
    @JvmField
    var productTag: String = ""

    /**
     * Starts from the route, but updateKeyValue overwrites it on every load, and that value goes
     * to the adapter and the freebies dialog.
     */
    @Autowired(name = "isBuy")
    @JvmField
    var isBuy = false

    @Autowired(name = "TATGETHSKLEVEL")
    @JvmField
    var targetHskLevel: String = ""

    /**
     * A non-empty value puts the screen in preview mode: loadData fetches the preview list and no
     * gifts, the app bar stays collapsed, the to-study button does nothing, exercise-report events
     * cause no reload, and opened units get isPreview = true.
     */
    @Autowired(name = "credentials")
    @JvmField
    var credentials: String? = ""

    /**
     * Only a non-empty value lets processUnitsAndScroll auto-scroll to targetPosition;
     * enterUnitCoursePage clears it, so reloads after returning from a unit don't scroll again.
     */
    @Autowired(name = "FROM")
    @JvmField
    var from: String = ""

    /**
     * 是否是激活支付
     */
    private var isActivePay = false

    /**
     * The number shown in the limit dialog from showDayConsumedDialog; it is refreshed from
     * UnitInfo on each load, with null read as 0.
     */
    private var weeklyLearnRestric = 0

    private var usageScenarios = 0

    /**
     * When this is 1, opening a status 1 or 2 unit shows the limit dialog instead; units with any
     * other status ignore it.
     */
    private var dayConsumed = 0

    /**
     * The targetPosition from the previous load, or null before the first one. processModels
     * compares it with the new value to see that the study position has moved. Example: the first
     * load gives 3, so this becomes 3 and no dialog appears; a later reload gives 4, which
     * differs, so the wrong-question check runs and this becomes 4.
     */
    private var beforeStudyPosition: Int? = null

    private val unitCourseListAdapter: NewUnitCourseListAdapter = NewUnitCourseListAdapter()

    /**
     * Filled from the cache at start, then replaced by a non-empty view-model result; it decides
     * whether the gift button shows and is handed to the freebies dialog.
     */
    private var giftList = arrayListOf<GoodsGift>()

    private var mUnitInfo: UnitInfo? = null

    /**
     * Adapter position of the unit to study next, taken from UnitInfo. While it is null, scrolling
     * leaves the to-study button as it is and tapping the button does nothing.
     */
    var targetPosition: Int? = null

    var layoutManager: LinearLayoutManager? = null

    // 是否是第一次显示需要完成错题的弹框
    private var isFirstShowNeedDoWrongQuestionDialog = true

    //用于记录直播卡片的mode
    private var currentLiveUnit: Unit? = null

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Reloads without a progress indicator when an exercise report says it is finished, but only
     * outside preview mode.
     */
    override fun receiveEvent(event: MessageEvent) {
        if (event.code == "key_exercise_report_status") {
            val isFinish = event.data as Boolean
            if (isFinish && credentials.isNullOrEmpty()) {
                loadData(false)
            }
        }

    }

    override fun getStatusOwnerView(): View {
        return binding.contentFl
    }

    override fun provideStatefulContent(): View? {
        return binding.includeCourseListState.flState
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // An empty outline rectangle gives the app bar nothing to cast a shadow from, so its
        // elevation shadow is not drawn.
        binding.appBarLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRect(0, 0, 0, 0)
            }
        }
    }

    override fun processEvents() {
        registerEvent()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the requestCode given to navigatePay in
        // showBuyCourseBottomDialog. With null data, payType is null, so neither branch runs.
        if (requestCode == 0) {
            val payType = data?.getIntExtra("pay_type", 0)
            val id = data?.getStringExtra("id")
            val result = data?.getIntExtra("code", 0)
            val orderNo = data?.getIntExtra("order_num", 0)

            if (payType == AppRoutes.PayRoutes.PayChannelPairs.googlePay.first) {
                // Google 支付
                handleGooglePayResult(id, result, orderNo)
            } else if (payType == AppRoutes.PayRoutes.PayChannelPairs.card.first) {
                // Max 支付
                handlePayMaxResult(id, result, orderNo)
            }
        }
    }

    /**
     * Fires on every app bar offset change, but isShown makes each crossfade start only once per
     * change of state. Example: with a scroll range of 400, an offset of -400 hides the header
     * group and shows the title; a later offset of -399 reverses this once.
     */
    private val appBarLayoutOnOffsetChanged = object : AppBarLayout.OnOffsetChangedListener {
        var isShown = false

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val totalScrollRange = appBarLayout.totalScrollRange
            if (abs(verticalOffset) == totalScrollRange) {
                if (!isShown) {
                    appBarLayoutGroupHide()
                    isShown = true
                }
            } else {
                if (isShown) {
                    appBarLayoutGroupShow()
                    isShown = false
                }
            }
        }
    }

    private val recyclerViewOnScroll = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            handleOnScrolled()
        }
    }

    /**
     * Reading the cache first lets the gift button appear before the network answers. onDestroy
     * removes the entry.
     */
    override fun initDatas() {
        super.initDatas()

        val temp = CourseProductGiftCache.get(productId)
        if (!temp.isNullOrEmpty()) {
            giftList.clear()
            giftList.addAll(temp)
        }

        binding.courseGiftFl.visibility = if (giftList.isNullOrEmpty()) GONE else VISIBLE

        layoutManager = LinearLayoutManager(this)
        binding.courseRecyclerview.layoutManager = layoutManager
        binding.courseRecyclerview.adapter = unitCourseListAdapter

        // This first load shows the progress indicator, since the default is true.
        loadData()
    }

    override fun initEvents() {
        binding.courseRecyclerview.addOnScrollListener(recyclerViewOnScroll)

        unitCourseListAdapter.onItemClickListener = { _, _, item ->
            handleOnItemClickListener(item)
        }

        binding.courseGiftFl.setOnDebouncedClickListener {
            handleCourseGiftFl()
        }

        binding.layoutBack.setOnDebouncedClickListener {
            finish()
        }

        binding.includeCourseListState.ivStateBack.setOnDebouncedClickListener {
            finish()
        }

        binding.llErrorQuestion.setOnDebouncedClickListener {
            AppRoutes.ErrorQuestionRoutes.navigateToErrorQuestion(courseId = courseId)
        }

        binding.toStudyTv.setOnDebouncedClickListener {
            handleToStudy()
        }

        binding.appBarLayout.addOnOffsetChangedListener(appBarLayoutOnOffsetChanged)

        binding.includeLevitationLive.levitationLiveAreaCl.setOnDebouncedClickListener{
            jumpLive(currentLiveUnit)
        }
    }

    /**
     * Reapplies the light-on-dark status bar and reloads with progress; the payment success paths
     * also come through here.
     */
    override fun retryRequest() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        loadData()
    }

    // 观察ViewModel给出的数据
    private fun registerEvent() {
        // Success hides the error state and shows the content before the model is processed;
        // failure does the reverse and leaves the old list in the adapter.
        mViewModel.apply {
            unitInfo.observe(this@UnitCourseListActivity) { bean ->
                binding.includeCourseListState.llStateContent.isVisible = false
                binding.contentFl.isVisible = true
                processModels(bean)
            }

            unitInfoFail.observe(this@UnitCourseListActivity){
                binding.includeCourseListState.llStateContent.isVisible = true
                binding.contentFl.isVisible = false
            }

            courseProductGiftBeanLiveData.observe(this@UnitCourseListActivity) { bean ->
                if (bean == null) {
                    return@observe
                }

                // This local list shadows the field, hence the qualified this@ below. An empty or
                // null gift response keeps the cached gifts and the current button visibility.
                val giftList = bean.giftList
                if (!giftList.isNullOrEmpty()) {
                    this@UnitCourseListActivity.giftList.clear()
                    this@UnitCourseListActivity.giftList.addAll(giftList)
                    binding.courseGiftFl.visibility = if (giftList.isNullOrEmpty()) GONE else VISIBLE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun processModels(bean: UnitInfo) {
        // updateKeyValue runs before adapter.update, so the adapter gets the isBuy from this load
        // and not the route value. targetPosition is set before processUnitsAndScroll, which reads
        // it.
        mUnitInfo = bean
        updateTopArea(bean)
        updateKeyValue(bean)

        targetPosition = bean.targetPosition
        val unitList = bean.unitList ?: arrayListOf()
        processUnitsAndScroll()
        // lifecycleScope runs this on the main thread, so after the 300 ms wait adapter.update
        // below has already run and getItem reads the new list. If the item at the target holds a
        // heardUnit, the header shows that unit.
        lifecycleScope.launch {
            delay(300)
            targetPosition?.let {
                var findItem = unitCourseListAdapter.getItem(it)
                if (findItem is Unit) {
                    findItem.heardUnit?.let {
                        updateHeardView(it)
                    }
                }

            }
        }
        unitCourseListAdapter.update(unitList, isBuy)

        // 如果是第一次进入界面要赋值,处理错题完成弹框逻辑
        if (beforeStudyPosition == null) {
            beforeStudyPosition = targetPosition
        }

        if (beforeStudyPosition != targetPosition) {
            if (isShowNeedDoWrongQuestionDialog(bean)) {
                isFirstShowNeedDoWrongQuestionDialog = false
                showNeedDoWrongQuestionDialog()
            }
            beforeStudyPosition = targetPosition
        }
    }

    /**
     * All four must hold: wrong-question mode 1, the red dot set, usage scenario 0, and the dialog
     * not yet shown on this screen. Null mode or scenario becomes -1 and so never matches.
     * Example: mode 1, red dot, scenario 0, first time gives true; scenario 1 gives false.
     */
    private fun isShowNeedDoWrongQuestionDialog(bean: UnitInfo): Boolean {
        val wrongQuestionMode = bean.wrongQuestionMode ?: -1
        val usageScenarios = bean.usageScenarios ?: -1
        return if (1 == wrongQuestionMode && bean.wrongBookRedDot && 0 == usageScenarios && isFirstShowNeedDoWrongQuestionDialog) {
            true
        } else {
            false
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateTopArea(bean: UnitInfo) {
        // Null counts are shown as 0. Example: learned 5 of 20 lessons sets the bar's max to 20
        // and its progress to 5, and the text to "5/20".
        binding.vRedDot.visibility = if (bean.wrongBookRedDot) VISIBLE else GONE
        // 课程名称
        binding.courseNameTv.text = bean.courseName
        binding.titleTv.text = targetHskLevel
        //条目总数
        binding.unitNumberTv.text = ResourceStrings.getString(R.string.unit_num, bean.unitNum?.toString() ?: "0")
        binding.couseNumberTv.text = ResourceStrings.getString(R.string.course_num, bean.lessonNum?.toString() ?: "0")

        // 学习进度
        binding.courseProgress.max = bean.lessonNum ?: 0
        binding.courseProgress.progress = bean.learnedLessonNum ?: 0
        binding.courseProgressTv.text = "${bean.learnedLessonNum ?: 0}/${bean.lessonNum ?: 0}"
    }

    /**
     * Only isBuy == 1 counts as bought, so a null value means not bought; the other flags fall
     * back to 0 or an empty tag.
     */
    private fun updateKeyValue(bean: UnitInfo) {
        this.isBuy = bean.isBuy == 1
        this.dayConsumed = bean.dayConsumed ?: 0
        this.usageScenarios = bean.usageScenarios ?: 0
        this.weeklyLearnRestric = bean.weeklyLearnRestric ?: 0
        this.productTag = bean.productTag ?: ""
    }

    /**
     * Result codes: 1 is success, 0 is a cancel, -1 means already owned, -2 is an error; any other
     * code, including null, does nothing. On success the BUY_SYSTEM_COURSE_SUCCESS event is posted
     * before the reload.
     */
    private fun handleGooglePayResult(id: String?, result: Int?, orderNo: Int?) {
        when (result) {
            1 -> {
                // 发送购买成功事件并刷新列表
                EventBus.getDefault().post(EventCenter.BUY_SYSTEM_COURSE_SUCCESS())
                retryRequest()

                val tip = ResourceStrings.getString(R.string.billing_pay_ok)
                tip.showToastMessageLong()
            }

            0 -> {
                val tip = ResourceStrings.getString(R.string.billing_pay_user_canceled)
                tip.showToastMessageLong()
            }

            -1 -> {
                // 已经购买
                val tip = ResourceStrings.getString(R.string.billing_pay_item_already_owned)
                tip.showToastMessageLong()
            }

            -2 -> {
                // 出错了...
                val tip = ResourceStrings.getString(R.string.billing_pay_error)
                tip.showToastMessageLong()
            }

            else -> {

            }
        }
    }

    /**
     * Codes 1 and 0 show nothing here; only -1 and -2 produce a toast.
     */
    private fun handlePayMaxResult(id: String?, result: Int?, orderNo: Int?) {
        when (result) {
            1, 0 -> {

            }

            -1 -> {
                // 已经购买
                val tip = ResourceStrings.getString(R.string.billing_pay_item_already_owned)
                tip.showToastMessageLong()
            }

            -2 -> {
                val tip = ResourceStrings.getString(R.string.billing_pay_developer_error)
                tip.showToastMessageLong()
            }

            else -> {

            }
        }
    }

    /**
     * The preview branch passes credentials with an empty fallback only to get a non-null type,
     * since the branch already requires it to be non-empty. The normal branch also asks for the
     * gift list for productId.
     */
    private fun loadData(showProgress: Boolean = true) {
        if (!credentials.isNullOrEmpty()) {
            mViewModel.getPreviewHskCourseUnitList(courseId, credentials ?: "", showProgress)
        } else {
            mViewModel.getHskCourseUnitList(courseId, productId, showProgress)

            // 获取购买系统课的好礼...
            mViewModel.getGifList(productId)
        }
    }

    private fun showIxroTorSimpleTextFragment() {
        val ixroTorSimpleTextFragment = IxroTorSimpleTextFragment()
        ixroTorSimpleTextFragment.update(
            ResourceStrings.getString(R.string.syscourse_sequence_tip),
            ResourceStrings.getString(R.string.knew)
        )
        ixroTorSimpleTextFragment.show(supportFragmentManager, "IxroTorSimpleTextFragment")
    }

    private fun showDayConsumedDialog() {
        val ixroTorSimpleTextFragment = IxroTorSimpleTextFragment()
        ixroTorSimpleTextFragment.update(
            ResourceStrings.getString(R.string.syscourse_consumed_tip, "$weeklyLearnRestric"),
            ResourceStrings.getString(R.string.knew)
        )
        ixroTorSimpleTextFragment.show(supportFragmentManager, "IxroTorSimpleTextFragment")
    }

    /**
     * Payment starts only when productId and productTag are both non-empty; otherwise tapping an
     * item in the dialog does nothing. isActivePay marks the payment so a later
     * StackPluginCloseEvent with status 1 counts as a purchase.
     */
    private fun showBuyCourseBottomDialog() {
        val buyCourseBottomDialogFragment = BuyCourseBottomDialogFragment()
        buyCourseBottomDialogFragment.onItemClickListener = { id ->
            // Buy System Course...
            if (productId.isNotEmpty() && productTag.isNotEmpty()) {
                // 激活支付
                isActivePay = true

                AppRoutes.PayRoutes.navigatePay(
                    "UnitCourseListActivity",
                    6,
                    ixrotorProductId = productId,
                    payProductId = productTag,
                    payProductTag = productTag,
                    requestCode = 0
                )
            }
        }
        buyCourseBottomDialogFragment.show(
            supportFragmentManager,
            "BuyCourseBottomDialogFragment"
        )
    }

    /**
     * Dismissing does nothing; confirming opens the wrong-question page for this course.
     */
    private fun showNeedDoWrongQuestionDialog() {
        val fragment: WrapperDialogFragment = DialogUtil.errorQuestionConfirmDialog(
            title = ResourceStrings.getString(R.string.exercise_error_question),
            content = ResourceStrings.getString(R.string.to_solve_error_question),
            onNegative = {

            },
            onPositive = {
                AppRoutes.ErrorQuestionRoutes.navigateToErrorQuestion(courseId = courseId)
            },
        )
        fragment.show()
    }

    private fun showNotClearWrongQuestionDialog() {
        val fragment: WrapperDialogFragment = DialogUtil.errorQuestionConfirmDialog(
            title = ResourceStrings.getString(R.string.not_clear_error_question),
            content = ResourceStrings.getString(R.string.please_clear_error_question),
            onNegative = {

            },
            onPositive = {
                AppRoutes.ErrorQuestionRoutes.navigateToErrorQuestion(courseId = courseId)
            },
        )
        fragment.show()
    }

    /**
     * Taps are ignored until the first UnitInfo arrives. Usage scenario 1 follows the purchase
     * rules; any other value, including null, follows the whitelist rules.
     */
    private fun handleOnItemClickListener(item: Unit) {
        val info = this.mUnitInfo ?: return
        val usageScenarios = info.usageScenarios
        if (usageScenarios == 1) {
            handleSystemCourse(item)
        } else {
            handleWhiteList(item, info)
        }
    }

    /**
     * Type 5 goes to live handling whatever the purchase state. A free unit (isFree == 1) opens
     * directly, and every other unit needs isBuy or shows the buy dialog.
     */
    private fun handleSystemCourse(item: Unit) {
        // 系统课处理: 直播/免费/购买
        if (item.type == 5) {
            handleSystemCourseLive(item)
        } else if (item.isFree == 1) {
            enterUnitCoursePage(item)
        } else {
            if (isBuy) {
                // 系统课购买课程处理
                handleSystemCourseBuy(item)
            } else {
                showBuyCourseBottomDialog()
            }
        }
    }

    /**
     * The app bar collapses without animation first, so the offset is taken from the final layout.
     * Example: a scroll range of 400 puts the target row 200 px below the top of the list. The
     * button is hidden until the next scroll works out its visibility again.
     */
    private fun handleToStudy() {
        if (!credentials.isNullOrEmpty()) return
        targetPosition?.let {
            binding.appBarLayout.setExpanded(false, false)
            val offset = binding.appBarLayout.totalScrollRange * 0.5
            layoutManager?.scrollToPositionWithOffset(it, offset.toInt())
            binding.toStudyTv.visibility = GONE
        }
    }

    /**
     * Gets the current product, purchase flag and gift list at tap time.
     */
    private fun handleCourseGiftFl() {
        val fragment = FreebiesBottomDialogFragment()
        fragment.setGiftList(productId, productTag, isBuy, giftList)
        fragment.show(supportFragmentManager, "FreebiesBottomDialogFragment")
    }

    /**
     * Status 0 is locked and shows the sequence tip. Statuses 1 and 2 are checked against the
     * limit first, and any other status opens without that check.
     */
    private fun handleSystemCourseBuy(item: Unit) {
        when (item.status) {
            0 -> {
                // 上锁
                showIxroTorSimpleTextFragment()
            }

            1, 2 -> {
                if (dayConsumed == 1) {
                    showDayConsumedDialog()
                } else {
                    enterUnitCoursePage(item)
                }
            }

            else -> {
                enterUnitCoursePage(item)
            }
        }
    }

    /**
     * A null liveRecord or an unknown state does nothing.
     */
    private fun handleSystemCourseLive(item: Unit) {
        when (item.liveRecord?.liveState) {
            /*
            正在直播
             */
            LiveRecordState.LIVE -> {
                jumpLive(item)
            }
            /*
            回放
             */
            LiveRecordState.PLAYBACK -> {
                // Playback needs videoInfo; the unit is stored under "UNIT" before navigating. A
                // logged-out user goes to login with the playback URL as the destination.
                item.liveRecord?.videoInfo?.let {
                    MemoryStore.put("UNIT", item)
                    val url = AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl("", 0, courseId)
                    if (UserCenter.isLoggedIn()) {
                        url.navigate()
                    } else {
                        AppRoutes.UserRoutes.LoginRoutes.navigateLogin(goto = url)
                    }
                }
            }
            /*
            未开始
             */
            LiveRecordState.NOT_START -> {
                R.string.course_live_stream_not_start.getStringResource().showToastMessageLong()
            }
            /*
            直播结束
             */
            LiveRecordState.FINISHED -> {
                R.string.course_live_stream_finish.getStringResource().showToastMessageLong()
            }

            else -> {}
        }
    }

    /**
     * Live units use the same handling as system courses. For status 1 or 2 an open wrong-question
     * block comes before the limit check, and any status other than 0, 1 or 2 opens directly.
     */
    private fun handleWhiteList(item: Unit, info: UnitInfo) {
        // 白名单课程处理
        if (item.type == 5) {
            handleSystemCourseLive(item)
        } else {
            when (item.status) {
                0 -> {
                    showToast(ResourceStrings.getString(R.string.not_time_to_unlock))
                }

                1,
                2,
                -> {

                    if (info.wrongBookRedDot && 1 == info.wrongQuestionMode) {
                        // 有错题就展示没有完成错题的弹框
                        showNotClearWrongQuestionDialog()
                    } else {
                        if (dayConsumed == 1) {
                            showDayConsumedDialog()
                        } else {
                            enterUnitCoursePage(item)
                        }
                    }
                }

                else -> {
                    enterUnitCoursePage(item)
                }
            }
        }
    }

    /**
     * The header is cleared on the copy handed to the next screen, not on the list item. Clearing
     * from stops reloads from auto-scrolling, and targetPosition stays null until the next load
     * sets it.
     */
    private fun enterUnitCoursePage(item: Unit) {
        val unit = item.copy()
        unit.heardUnit = null
        from = ""
        targetPosition = null
        // Types other than special, lesson and exam do nothing here.
        when (item.type) {
            Unit.TYPE_SPECIAL -> {
                // Stores the original item, header included, under its unitId, or under an empty
                // key when the unitId is null.
                MemoryStore.put(unit.unitId ?: "", item)
                AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SpecialExerciseRoutes.navigateSpecialExercises(
                    courseId = courseId,
                    productId = productId,
                    unitId = unit.unitId,
                    isPreview = !credentials.isNullOrEmpty()
                )
            }

            Unit.TYPE_LESSON -> {
                val lessonInfoParam = LessonInfoParam(
                    courseId,
                    productId,
                    unitId = unit.unitId,
                    lessonId = unit.relationId
                )
                AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.UnitCourseDetailRoutes.navigateUnitCourseDetail(
                    unit = unit,
                    lessonInfoParam = lessonInfoParam,
                    isPreview = !credentials.isNullOrEmpty(),
                    from = "UnitCourseListActivity",
                    flags = 196609
                )
            }

            Unit.TYPE_EXAM -> {
                AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.MockExamRoutes.navigateMockExam(unit = unit)
            }
        }
    }


    /**
     * Delivered on the main thread, so reloading and showing a toast here is fine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuySystemCourseSuccess(event: EventCenter.BUY_SYSTEM_COURSE_SUCCESS) {
        handlePayMaxSuccess()
    }

    private fun handlePayMaxSuccess() {
        retryRequest()
        val tip = ResourceStrings.getString(R.string.billing_pay_ok)
        tip.showToastMessageLong()
    }

    /**
     * Drops this product's cached gifts, so a later visit starts from the network result.
     */
    override fun onDestroy() {
        CourseProductGiftCache.remove(productId)

        isFirstShowNeedDoWrongQuestionDialog = false
        super.onDestroy()
    }

    /**
     * A plugin close with status 1 after a payment from this screen becomes a purchase-success
     * event. Resetting the flag makes it count only once per payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStackPluginCloseEvent(event: StackPluginCloseEvent) {
        if (isActivePay && event.status == 1) {
            isActivePay = false
            EventBus.getDefault().post(EventCenter.BUY_SYSTEM_COURSE_SUCCESS())
        }
    }

    // 滚动时更新头部单元信息、去学习按钮和直播悬浮卡片
    @SuppressLint("SetTextI18n")
    private fun handleOnScrolled() {
        // The header follows the heardUnit of the first visible item. The to-study button hides
        // when the target row is on screen. Example: visible rows 2 to 6 with target 4 hide it;
        // target 9 shows it. The checks skip the case where findFirstVisibleItemPosition returns
        // -1 for no position.
        val layoutManager = layoutManager ?: return
        val number = unitCourseListAdapter.itemCount
        if (number <= 0) {
            return
        }

        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        val item = unitCourseListAdapter.getItem(firstVisiblePosition)
        if (item is Unit) {
            val heardUnit = item.heardUnit
            if (heardUnit != null) {
                updateHeardView(heardUnit)
            }
        }

        targetPosition?.let {
            if (it >= 0 && firstVisiblePosition >= 0 && lastVisiblePosition < number) {
                val visibleRange = IntRange(firstVisiblePosition, lastVisiblePosition)
                binding.toStudyTv.visibility = if (visibleRange.contains(it)) GONE else VISIBLE
            }
        }

        //检查是否有直播卡片需要显示
        currentLiveUnit = null
        updateCurrentLiveUnit(firstVisiblePosition, lastVisiblePosition)
        binding.includeLevitationLive.levitationLiveAreaCl.visibility = if(null == currentLiveUnit) View.GONE else View.VISIBLE
    }

    /**
     * First scans positions 0 up to the first visible one, inclusive; the last match wins, so the
     * live unit nearest the top edge is chosen. This scan is skipped when the list is at position
     * 0. If nothing is found and the last row isn't visible, it scans from the last visible row to
     * the end, where the last match is the one furthest down. Example: 10 items with rows 3 to 7
     * visible checks 0 to 3, then 7 to 9.
     */
    private fun updateCurrentLiveUnit(firstVisiblePosition: Int, lastVisiblePosition: Int){
        val number = unitCourseListAdapter.itemCount
        //优先遍历顶部可见的item是否有需要展示的直播卡片
        if(number > 0 && firstVisiblePosition > 0 && firstVisiblePosition >= 0){
            for (i in 0..firstVisiblePosition){
                var item = unitCourseListAdapter.getItem(i)
                if (item is Unit) {
                    if(item.type == Unit.TYPE_LIVE && item.liveRecord?.liveState == LiveRecordState.LIVE){
                        currentLiveUnit = item
                    }
                }
            }
        }
        //顶部可见无需要展示的再对底部可见的进行检测
        if(null == currentLiveUnit  &&
            lastVisiblePosition < number - 1 &&
            lastVisiblePosition <= number - 1
        ){
            for (i in lastVisiblePosition..number -1){
                var item = unitCourseListAdapter.getItem(i)
                if (item is Unit) {
                    if(item.type == Unit.TYPE_LIVE && item.liveRecord?.liveState == LiveRecordState.LIVE){
                        currentLiveUnit = item
                    }
                }
            }
        }
    }

    /**
     * Preview mode only collapses the app bar. Otherwise it scrolls only when there is a target
     * and from is non-empty; the posted block runs 150 ms later on the list and places the target
     * half the scroll range below the top.
     */
    private fun processUnitsAndScroll() {
        if (!credentials.isNullOrEmpty()) {
            binding.appBarLayout.setExpanded(false, false)
            return
        }

        // 跳转到某一个位置,需要从外面传入跳转flag才能使用此算法
        val target = targetPosition
        if (target != null) {
            if (from == "") {

            } else {
                binding.courseRecyclerview.postDelayed({
                    binding.appBarLayout.setExpanded(false, false)

                    val offset = binding.appBarLayout.totalScrollRange * 0.5f
                    layoutManager?.scrollToPositionWithOffset(target, offset.toInt())
                }, 150)
            }

        }
    }

    /**
     * A 500 ms crossfade from the title to the header group. The title is set to GONE only in the
     * end action, so it stays drawn while it fades.
     */
    private fun appBarLayoutGroupShow() {
        binding.constraintLayout.visibility = VISIBLE
        binding.constraintLayout.alpha = 0f
        binding.constraintLayout
            .animate()
            .alpha(1f)
            .setDuration(500)
            .start()

        binding.titleTv
            .animate()
            .alpha(0f)
            .setDuration(500)
            .withEndAction {
                binding.titleTv.visibility = GONE
            }
            .start()
    }

    /**
     * The reverse crossfade: the header group becomes GONE only after it has faded to 0.
     */
    private fun appBarLayoutGroupHide() {
        binding.constraintLayout
            .animate()
            .alpha(0f)
            .setDuration(500)
            .withEndAction {
                binding.constraintLayout.visibility = GONE
            }
            .start()

        binding.titleTv.visibility = VISIBLE
        binding.titleTv.alpha = 0f
        binding.titleTv
            .animate()
            .alpha(1f)
            .setDuration(500)
            .start()
    }

    @SuppressLint("SetTextI18n")
    private fun updateHeardView(it: Unit) {
        // Example: unitSort 3 and name "Greetings" show "Unit3 Greetings". The unlock-time line is
        // hidden and the bottom view shown each time.
        binding.tvTitle.text = "Unit${it.unitSort} ${it.name}"
        binding.headerUnlockTimeTv.setGone()
        binding.bottomView.setVisible()
        // 空点击监听,仅消费点击事件
        binding.fl.setOnClickListener {
        }
    }

    /**
     * A null unit, a missing record or an empty link does nothing; otherwise the link is opened
     * outside the app.
     */
    private fun jumpLive(unit: Unit?) {
        val liveLink = unit?.liveRecord?.liveLink
        if (!liveLink.isNullOrEmpty()) {
            DeepLinkHelper.openExternalUrl(this, liveLink)
        }
    }
}
