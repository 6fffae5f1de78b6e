/*
 * Renders the user's "mine" page. A fragment-scoped MineViewModel publishes MineState, and each
 * observe method registered in observeViewStateCustom binds one slice of that state to views: the
 * VIP card, clock-in stats, user header, badges and red dots. Clicks become MineIntent values
 * passed to viewModel.process, and the view model answers with MineDestination effects that
 * renderViewEffect turns into routes. Between onViewCreated and onDestroyView the fragment is an
 * EventBus subscriber, and it keeps one reusable evaluation popup whose dismissal submits the
 * rating.
 */
package com.cyvarix.taoliapp.user.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common.BuildTypeManager
import app.common2.I18nManager
import app.course2.dayUnitRes
import app.course2.durationUnitRes
import app.course2.durationValueText
import app.course2.minuteAbbrRes
import app.course2.setRtlCornerRadius
import app.mapper.isNegativeDays
import app.mapper.isPositiveDays
import app.mapper.shouldShowVipDetail
import app.prefs.UserCenter
import app.roadmap.popup.RoadmapEvaluateListener
import app.roadmap.popup.RoadmapEvaluatePopup
import app.route.AppRoutes
import app.route.RouterExt
import app.stat.PracticeStat
import app.vip.ui.VipUiRender
import app.widget.text.setDrawableStartRes
import app.widget.text.setDrawableTopRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserMineFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setBackgroundCompat
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeNullableState
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.mvi.observeStatePair
import com.cyvarix.taoliapp.fx.mvi.observeStateTriple
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.scroll.ChangableScrollView
import com.cyvarix.taoliapp.home.HomeEvent
import com.cyvarix.taoliapp.home.HomeViewModel
import com.cyvarix.taoliapp.settings.FeedbackSocket
import com.cyvarix.taoliapp.user.clockin.ClockInTracker
import com.cyvarix.taoliapp.user.event.UpdateHskLevelEvent
import com.cyvarix.taoliapp.user.invite.InviteFriendActivity
import com.ixrotor.library.mvvm.event.IxroTorRemoteStringEvent
import app.async.Logger2
import image.ImageLoader
import app.strings.ResourceStrings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.locale.SupportedLocales
import java.util.Locale

/**
 * Registered with the router under "/app/user". The generic arguments tie the base class to this
 * layout binding and to the state, effect, intent and view model types used below.
 */
@Route(path = "/app/user")
class MineFragment : MviFragment2<UserMineFragmentBinding, MineState, MineDestination, MineIntent, MineViewModel>() {

    companion object {
        const val TAG = "MineFragment"
    }

    /** 续费提示状态：1=待曝光，-1=已曝光 */
    private var renewPromptState = 0

    /** 点击标题彩蛋跳转相关变量 */
    private var eggClickCount = 0
    /**
     * Timestamps in epoch milliseconds for the title-tap easter egg. Both start at 0, so the first
     * tap after creation always looks like a long gap.
     */
    private var lastClickTime = 0L
    private var firstClickTime = 0L

    /**
     * Every call sets renewPromptState to 1 so the next negative-days VIP render reports one renew
     * exposure. Every call also refreshes the user, tracks a page view and reapplies the VIP plus
     * texts. Only the page-show statistic depends on the flags and fires when either one is true.
     */
    override fun visibleIfChanged(isBecomeVisible: Boolean, isBecomeInvisible: Boolean) {
        super.visibleIfChanged(isBecomeVisible, isBecomeInvisible)

        renewPromptState = 1

        if (isBecomeVisible || isBecomeInvisible) {
            PracticeStat.showMinePage()
        }

        viewModel.refreshUser()

        MinePageTracker.trackPageView()

        setupVipPlusTexts()
    }

    /**
     * Counts rapid taps on the title. A gap of more than 500 ms resets the count to 0, and the tap
     * that caused the reset does not count. Trace from idle: tap 1 resets, taps 2 to 8 bring the
     * count from 1 to 7, and tap 8 navigates, as long as each gap is at most 500 ms and no more
     * than 5 s pass since the tap that set firstClickTime.
     */
    private fun countEggClick() {
        val currentTime = System.currentTimeMillis()
        eggClickCount++

        if (eggClickCount == 1) {
            firstClickTime = currentTime
        }

        // 超过0.5秒清零
        if (currentTime - lastClickTime > 500) {
            eggClickCount = 0
        }
        // 超过5秒清零
        if (currentTime - firstClickTime > 5000) {
            eggClickCount = 0
        }

        // 达到7次跳转
        if (eggClickCount >= 7) {
            eggClickCount = 0
            RouterExt.navigate("/app/egg")
        }

        lastClickTime = currentTime
    }

    /**
     * Scoped to this fragment, so MineState survives view recreation but not the fragment.
     * homeViewModel below is scoped to the activity and shared with the home screen.
     */
    override val viewModel by viewModels<MineViewModel>()

    private val homeViewModel by activityViewModels<HomeViewModel>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserMineFragmentBinding =
        UserMineFragmentBinding::inflate

    /**
     * Runs the observer setup in a fixed order. Every observer below binds to viewLifecycleOwner,
     * so updates stop when the view is destroyed and are re-registered for each new view.
     */
    @SuppressLint("SetTextI18n")
    override fun observeViewStateCustom() {
        observeMessageAndFeedback()
        observeUserState()
        observeClockInInfo()
        observeVipState()
        observeEvaluateState()
        observeAchieveRedDot()
        observeRedeemState()
    }

    /**
     * Leaves the bus before the view is torn down, so no subscriber method runs against a dead
     * binding. The isRegistered checks here and in onViewCreated keep repeated view cycles from
     * double-registering, which EventBus rejects.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
        LogUtils.i("MineFragment fun onDestroyView called...")
    }

    // ========================================================================
    // EventBus
    // ========================================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onIxroTorRemoteStringEvent(event: IxroTorRemoteStringEvent) {
        // Remote strings can arrive while no view exists. In that case the update is skipped, and
        // visibleIfChanged reapplies the texts once the page shows again.
        if (isInnerBindingEmpty) {
            return
        }
        setupVipPlusTexts()
    }

    /**
     * 更新HSK等级 - 刷新用户信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onUpdateHskLevelEvent(event: UpdateHskLevelEvent) {
        // A sticky subscriber, so EventBus delivers the last posted UpdateHskLevelEvent as soon as
        // register runs in onViewCreated. A level change made while the view was gone still
        // triggers a user refresh.
        LogUtils.i("onUpdateHskLevelEvent called...")
        viewModel.refreshUser()
    }

    // ========================================================================
    // 工具
    // ========================================================================

    private fun openRank() {
        AppRoutes.RankRoutes.openRank("rank-mine")
    }

    private fun openClockIn() {
        RouterExt.navigate("/app/clock-in")
    }

    // ========================================================================
    // 变量
    // ========================================================================

    private var levelPopup: RoadmapEvaluatePopup? = null

    // ========================================================================
    // 生命周期
    // ========================================================================

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtils.i("MineFragment fun onViewCreated called...")

        super.onViewCreated(view, savedInstanceState)
        // Registration happens after super.onViewCreated, matching onDestroyView, which
        // unregisters before super.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The title overlays the top of the screen and spans status bar plus title bar. Its top
        // padding equals the status-bar height so its content sits below the status bar.
        val tabHeight = UxResources.titleBarHeight
        val statuHeight = BarUtils.getStatusBarHeight()
        val height = tabHeight + statuHeight
        binding.title.apply {
            setPadding(
                dpToPx(16),
                statuHeight,
                dpToPx(16),
                0,
            )
            // The content container's top margin is set to the same height, so scrolling content
            // starts below the overlaid title.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        }

        (binding.contentContainer.layoutParams as? FrameLayout.LayoutParams)?.topMargin = height

        setupLoginButtons()

        binding.scroller.setScrollViewListener { _: ChangableScrollView,
                                                 _: Int,
                                                 top: Int,
                                                 _: Int,
                                                 _: Int,
            ->
            // 标题随滚动渐显：顶部透明，滚过标题栏高度后完全显示
            var alpha = 1f
            // Fades the title in with scroll offset. Offsets of 0 or less give alpha 0, and
            // offsets of tabHeight or more give 1. In between, for example 22 px with a 44 px
            // title bar, the alpha is 0.5, but only if the scroller can still scroll down.
            // Otherwise the alpha stays 1, so a short page that cannot scroll further shows a
            // solid title.
            if (top in 1..<tabHeight) {
                if (binding.scroller.canScrollVertically(1)) {
                    alpha = top / tabHeight.toFloat()
                }
            } else if (top !in tabHeight..Int.MAX_VALUE) {
                alpha = 0f
            }
            binding.title.alpha = alpha
        }

        setupHeader()
        setupClockInViews()
        setupClickListeners()
        setupIcons()
        setupLanguageFlag()

        // 点击标题计数
        binding.title.setOnClickListener {
            // Every title tap feeds the easter-egg counter. There is no debounce here, because the
            // counter needs rapid taps.
            countEggClick()
        }
    }

    // ========================================================================
    // 查看方法
    // ========================================================================

    /**
     * 观察未读消息和反馈数量
     */
    private fun observeMessageAndFeedback() {
        // Only the unread message count drives this badge. For example, 0 hides it and 3 shows
        // "3".
        viewModel.viewState.observeStatePair(
            viewLifecycleOwner, MineState::unreadServerNumber, MineState::unreadMessageNumber
        ) { server: Int, message: Int ->
            binding.messageRedCount.visibility = if (message > 0) View.VISIBLE else View.GONE
            binding.messageRedCount.text = message.toString()
        }

        // The feedback badge follows the FeedbackSocket live count, not MineState. It is hidden
        // for 0 or less.
        FeedbackSocket.getUnreadCount().observe(viewLifecycleOwner) { num ->
            binding.feedbackCount.visibility = if (num > 0) View.VISIBLE else View.GONE
            binding.feedbackCount.text = num.toString()
        }

        // Each totalNumber change is forwarded to the activity-scoped HomeViewModel as a
        // SelectMainTab event.
        viewModel.viewState.observeState(viewLifecycleOwner, MineState::totalNumber) { num ->
            homeViewModel.process(HomeEvent.SelectMainTab(num))
        }
    }

    /**
     * 观察打卡信息
     */
    @SuppressLint("SetTextI18n")
    private fun observeClockInInfo() {
        // A null clock-in record is ignored, so the views keep whatever they last showed.
        viewModel.viewState.observeState(viewLifecycleOwner, MineState::clockInMyData) { clockInInfo ->
            if (clockInInfo == null) return@observeState

            binding.clockInDayNum.text = clockInInfo.signDays.toString()
            // Each unit label comes from an extension applied to the same number as its value, so
            // value and unit update together.
            binding.clockInDayUnit.text = clockInInfo.signDays.dayUnitRes().getStringResource()
            binding.todayStudyMinNum.text = clockInInfo.todayStudyTime.toString()
            binding.todayStudyMinUnit.text = clockInInfo.todayStudyTime.minuteAbbrRes().getStringResource()

            binding.totalStudyMinNum.text = clockInInfo.totalStudyTime.durationValueText()
            binding.totalStudyMinUnit.text = clockInInfo.totalStudyTime.durationUnitRes().getStringResource()
        }
    }

    /**
     * 观察VIP状态
     */
    private fun observeVipState() {
        // Re-runs when any of tag state, date or trial name changes. bindLevelViews styles the
        // card first, and each branch below then overrides texts and visibility for its case.
        viewModel.viewState.observeStateTriple(
            viewLifecycleOwner, MineState::vipTagState, MineState::vipDate, MineState::vipTrialName
        ) { vipStatus: Int, vipDate: String, vipTrialName: String ->
            VipUiRender.bindLevelViews(
                requireContext(),
                vipStatus,
                binding.vipInd,
                binding.vipImg,
                binding.vipName,
                binding.vipState,
                binding.vipDetail,
            )
            // Positive days means an active membership. The card shows the trial name and validity
            // date, and the view button is hidden but still takes space when shouldShowVipDetail
            // is false.
            if (vipStatus.isPositiveDays()) {
                binding.vipName.text = VipUiRender.getVipTrialName(vipStatus, vipTrialName)
                binding.vipState.isVisible = true
                binding.vipGroup.isVisible = true
                binding.vipUnloginCl.isVisible = false
                binding.vipState.text = getFormattedString(R.string.mine_vip_validity_date_desc_prefix, vipDate)
                binding.vipDetail.text = R.string.mine_vip_btn_view_title.getStringResource()
                binding.vipDetail.isInvisible = !shouldShowVipDetail(vipStatus)
            } else if (vipStatus.isNegativeDays()) {
                binding.vipName.text = VipUiRender.getVipTrialName(vipStatus, vipTrialName)
                binding.vipDetail.text = R.string.mine_vip_btn_renew_title.getStringResource()
                binding.vipDetail.isVisible = true
                binding.vipState.isVisible = true
                binding.vipGroup.isVisible = true
                binding.vipUnloginCl.isVisible = false
                binding.vipState.text = getFormattedString(R.string.mine_vip_renew_desc_format, vipDate)
                // 每次可见后只上报一次续费曝光
                if (renewPromptState > 0) {
                    // Setting -1 blocks further reports until visibleIfChanged sets 1 again.
                    // Re-renders while the page stays visible therefore log the banner only once,
                    // and the initial 0 reports nothing before the first visibility call.
                    renewPromptState = -1
                    MinePageTracker.trackMemberBannerView()
                }
            } else {
                // Neither case applies, meaning no membership. The not-logged-in panel appears,
                // and vipGroup becomes invisible rather than gone, so the layout keeps its space.
                binding.vipDetail.text = R.string.mine_vip_btn_opened_title.getStringResource()
                binding.vipDetail.isVisible = true
                binding.vipName.text = R.string.mine_vip_state_not_title.getStringResource()
                binding.vipState.isVisible = false
                binding.vipGroup.isInvisible = true
                binding.vipUnloginCl.isVisible = true
            }
        }
    }

    /**
     * 观察用户信息
     */
    private fun observeUserState() {
        // 直播入口
        viewModel.viewState.observeNullableState(viewLifecycleOwner, MineState::user, false) { user ->
            binding.tvLiveEntrance.isVisible = user?.imType == "1"
        }

        // 用户信息
        viewModel.viewState.observeState(viewLifecycleOwner, MineState::username) { username ->
            val (gravity, text) = if (username.isBlank()) {
                // A blank or whitespace-only username shows the login prompt centred vertically.
                // Otherwise the name is aligned to the start.
                Gravity.CENTER_VERTICAL to R.string.mine_login.getStringResource()
            } else {
                Gravity.START to username
            }
            binding.username.text = text
            binding.username.gravity = gravity
        }
        // A blank URL loads the default avatar resource instead. The same drawable serves as
        // placeholder and error image, and the 99 dp radius makes the avatar fully round at any
        // realistic size.
        viewModel.viewState.observeState(viewLifecycleOwner, MineState::avatarUrl) { avatarUrl ->
            ImageLoader.with(this)
                .apply { if (avatarUrl.isNotBlank()) loadUrl(avatarUrl) else loadRes(UxResources.defaultAvatarDrawable) }
                .cornerRadius(dpToPx(99))
                .placeholder(UxResources.defaultAvatarDrawable)
                .error(UxResources.defaultAvatarDrawable)
                .into(binding.avatar)
        }
        // A blank badge URL removes the badge from the layout entirely. Otherwise the default
        // badge drawable stands in while loading and on failure.
        viewModel.viewState.observeState(viewLifecycleOwner, MineState::userGradeBadgeUrl) { badgeUrl ->
            if (badgeUrl.isBlank()) {
                binding.gradeBadge.isGone = true
            } else {
                binding.gradeBadge.isGone = false
                ImageLoader.with(this)
                    .loadUrl(badgeUrl)
                    .error(R.drawable.ic_user_badge_def)
                    .placeholder(R.drawable.ic_user_badge_def)
                    .into(binding.gradeBadge)
            }
        }

        // 道币信息
        viewModel.viewState.observeState(viewLifecycleOwner, MineState::userCoin) { coin ->
            binding.coin.text = coin.toString()
        }
        // INVISIBLE rather than GONE keeps the coin label from shifting when the dot toggles.
        viewModel.viewState.observeState(viewLifecycleOwner, MineState::hasNewUserCoin) { hasNew ->
            binding.coinRedDot.visibility = if (hasNew) View.VISIBLE else View.INVISIBLE
        }

        // 淘里等级
        viewModel.viewState.observeState(viewLifecycleOwner, MineState::ixrotorGradeCode) { grade ->
            binding.ixrotorLevelBadge.isGone = grade == null
            // A null grade hides the badge. Otherwise the text is the grade prefixed by "HSK", so
            // grade 4 shows "HSK4".
            binding.ixrotorLevelBadge.text = grade?.let { "HSK${grade}" } ?: ""
        }
    }

    /**
     * 设置评价
     */
    private fun observeEvaluateState() {
        // The popup opens only when showing is requested and a grade exists. A show request with a
        // null grade does nothing. Any false value dismisses an existing popup, which in turn
        // fires the Submit intent through the dismiss listener.
        viewModel.viewState.observeStatePair(
            viewLifecycleOwner, MineState::isEvaluatePopupShowing, MineState::ixrotorGradeCode,
        ) { show, score ->
            if (show) {
                if (score != null) {
                    showLevelPopup()
                }
            } else {
                levelPopup?.dismiss()
            }
        }
        viewModel.viewState.observeStateTriple(
            viewLifecycleOwner, MineState::evaluateUrl, MineState::ixrotorGradeCode, MineState::ixrotorGradeDescribe
        ) { evaluateUrl, grade, gradeDescribe ->
            Logger2.debug("observeState, grade: $grade")
            // Pushes the URL, grade and description into the popup only when both a grade and a
            // popup instance exist. Before the first showLevelPopup call, levelPopup is null and
            // nothing is updated.
            if (grade != null) {
                levelPopup?.setGradeData(evaluateUrl, grade, gradeDescribe)
            }
        }
    }

    // ========================================================================
    // 处理方法
    // ========================================================================

    /**
     * 显示成绩等级弹窗
     */
    private fun showLevelPopup() {
        // Creates the popup once and reuses it afterwards, always anchored to the level badge.
        // Ratings and collapse go to the view model as intents, and every dismissal, whether by
        // the user or by the observer above, sends Submit.
        if (levelPopup != null) {
            levelPopup?.showAt(binding.ixrotorLevelBadge)
        } else {
            val popup = RoadmapEvaluatePopup(requireContext())
            popup.listener = object : RoadmapEvaluateListener {
                override fun onRate(level: Int, gradeDescribe: String) {
                    viewModel.process(MineIntent.Rate(level, gradeDescribe))
                }

                override fun onCollapse() {

                    viewModel.process(MineIntent.Collapse)
                }
            }

            popup.setOnDismissListener {
                viewModel.process(MineIntent.Submit)
            }
            levelPopup = popup

            popup.showAt(binding.ixrotorLevelBadge)
        }
    }

    // ========================================================================
    // 红点
    // ========================================================================

    private fun observeAchieveRedDot() {
        viewModel.viewState.observeState(viewLifecycleOwner, MineState::achieveUnclaimedAmount) { amount ->
            binding.achieveRedDot.visibility = if (amount > 0) View.VISIBLE else View.GONE
        }
    }

    // ========================================================================
    // 兑换
    // ========================================================================

    /**
     * 监听兑换卡密显示/隐藏
     */
    private fun observeRedeemState() {
        viewModel.viewState.observeState(viewLifecycleOwner, MineState::hasRedeemCode) { hasRedeemCode ->
            binding.redeem.isGone = !hasRedeemCode
        }
    }

    /**
     * Each destination maps to exactly one navigation. The branch body, not the destination name,
     * decides the screen: Login opens the clock-in page, Coupon opens feedback settings, and
     * Favorite opens purchased courses. Points is deliberately a no-op. The when covers every
     * case, so adding a destination forces a new branch here.
     */
    override fun renderViewEffect(effect: MineDestination) {
        when (effect) {
            MineDestination.Address -> {
                AppRoutes.UserRoutes.LoginRoutes.navigate()
            }

            MineDestination.Coupon -> {
                RouterExt.navigate("/app/settings/feedback")
            }

            MineDestination.Empty -> {
                AppRoutes.UserRoutes.CertificateRoutes.navigateAchievementCenter()
            }

            MineDestination.Favorite -> {
                RouterExt.buildPostcardFromPath("/app/user/purchased-courses").navigation()
            }

            MineDestination.Feedback -> {
                RouterExt.navigate("/app/settings")
            }

            MineDestination.Help -> {
                RouterExt.navigate("/app/user/collected-words")
            }

            MineDestination.History -> {
                AppRoutes.OperateRoutes.QrCodeRoute.navigateQrCode("mine")
            }

            MineDestination.Login -> {
                openClockIn()
            }

            MineDestination.Logout -> {
                AppRoutes.UserRoutes.CoinRoutes.navigate()
            }

            MineDestination.Membership -> {
                AppRoutes.EvaluationRoutes.EvaluationRoute.open("mine")
            }

            is MineDestination.Grade -> {
                // The grade share is opened with "/app/user" as the first argument, two empty
                // strings, and the grade converted to text.
                AppRoutes.ShareRoutes.openGradeShare(
                    "/app/user",
                    "",
                    "",
                    effect.grade.toString(),
                )
            }

            MineDestination.Message2 -> {
                RouterExt.navigate("/app/user/grade")
            }

            MineDestination.Privacy -> {
                AppRoutes.RedeemRoute.navigate()
            }

            MineDestination.Order -> {
                RouterExt.navigate("/app/message/notification/list")
            }

            MineDestination.Profile -> {
                RouterExt.navigate("/app/user/info")
            }

            MineDestination.Share -> {
                InviteFriendActivity.start(requireActivity())
            }

            is MineDestination.Tab -> {
                AppRoutes.ClockInRoute.ClockInReportRoute.openReport(effect.tabId)
            }

            MineDestination.Wallet -> {
                RouterExt.navigate("/app/user/liked-videos")
            }

            is MineDestination.Web -> {
                AppRoutes.WebRoutes.WebRoute.open(effect.url)
            }

            is MineDestination.Toggle -> {
                AppRoutes.UserRoutes.VipRoutes.navigateStandard(effect.enabled, "mine")
            }

            is MineDestination.Points -> {
                // 此处无需处理
            }
        }
    }

    // ========================================================================
    // 设置基础
    // ========================================================================

    /**
     * 设置登录按钮
     */
    private fun setupLoginButtons(): Unit = with(binding) {
        // Both buttons exist only for runtime debug builds. isInvisible keeps their space in
        // release, where they cannot be seen or tapped.
        login.isInvisible = !BuildTypeManager.isRuntimeDebug
        login.setDebouncingClick {
            viewModel.process(MineIntent.Unpin)
        }

        logout.isInvisible = !BuildTypeManager.isRuntimeDebug
        logout.setDebouncingClick {
            viewModel.process(MineIntent.Archive)
        }
    }

    /**
     * 设置VIP标签文字
     */
    private fun setupVipPlusTexts() {
        // Reads the strings through ResourceStrings, so it is re-run on visibility and on remote
        // string events to pick up updated texts.
        binding.vipPlusNameTv.text = ResourceStrings.getString(R.string.improve_chinese_level)
        binding.vipPlusOpenTv.text = ResourceStrings.getString(R.string.mine_vip_plus_no_login)
    }

    /**
     * 语言标识更改
     */
    private fun setupLanguageFlag(): Unit = with(binding) {
        // Falls back to Locale.US when no locale is saved. It matches on language only, so en-GB
        // and en-US select the same flag. An unmatched language gives -1, which coerceIn turns
        // into 0, the first flag. flagIcons must follow the same order as locales, and the list
        // must not be empty, because coerceIn(0, -1) throws.
        val currentLocale = I18nManager.savedLocale ?: Locale.US
        val index = SupportedLocales.locales().indexOfFirst { it.language == currentLocale.language }
        val safe = index.coerceIn(0, SupportedLocales.locales().lastIndex)
        lanFlag.setImageResource(SupportedLocales.flagIcons()[safe])
    }

    // ========================================================================
    // 设置样式
    // ========================================================================

    private fun setupHeader(): Unit = with(binding) {
        // 道币图标
        val coinDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_ixrotor_coin)?.apply {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to 20 dp here.
            // Without them the icon would draw with empty bounds.
            setBounds(0, 0, dpToPx(20), dpToPx(20))
        }
        coin.setCompoundDrawables(coinDrawable, null, null, null)

        // 道币背景
        val builder = DrawableCreator.Builder().setSolidColor("#EEEFF1".toColorInt())
        // A light-grey solid background with a 99 dp radius, giving a pill shape behind the coin
        // amount.
        val backgroundDrawable = builder.setRtlCornerRadius(dpToPxFloat(99)).build()
        coin.setBackgroundCompat(backgroundDrawable)

        // The avatar and the username send the same Sort intent. Only the avatar tap records the
        // picture-click statistic first.
        avatar.setDebouncingClick {
            MinePageTracker.trackPictureClick()
            viewModel.process(MineIntent.Sort)
        }

        username.setDebouncingClick {
            viewModel.process(MineIntent.Sort)
        }

        gradeBadge.setDebouncingClick {
            viewModel.process(MineIntent.Open)
        }

        // Both entries open the evaluation flow, with true from the level badge and false from the
        // evaluate panel. The panel tap also logs toolbar item 1.
        ixrotorLevelBadge.setDebouncingClick {
            viewModel.process(MineIntent.Switch(true))
        }

        coin.setDebouncingClick {
            viewModel.process(MineIntent.Reset)
        }

        evaluatePanel.setDebouncingClick {
            MinePageTracker.trackToolbarClick(1)
            viewModel.process(MineIntent.Switch(false))
        }
    }

    /**
     * 设置所有点击监听器
     */
    private fun setupClickListeners() {

        binding.collectedVideo.setDebouncingClick {
            viewModel.process(MineIntent.Pin)
        }

        binding.collectedWord.setDebouncingClick {
            viewModel.process(MineIntent.Select)
        }

        // The VIP image and the not-logged-in VIP panel send the same Filter intent.
        binding.vipImg.setDebouncingClick {
            viewModel.process(MineIntent.Filter)
        }

        binding.vipUnloginCl.setDebouncingClick {
            viewModel.process(MineIntent.Filter)
        }

        binding.achieveRoot.setDebouncingClick {
            viewModel.process(MineIntent.Refresh)
        }

        binding.shareApp.setDebouncingClick {
            viewModel.process(MineIntent.Redo)
        }

        binding.purchasedCourse.setDebouncingClick {
            viewModel.process(MineIntent.Rename)
        }

        binding.redeem.setDebouncingClick {
            viewModel.process(MineIntent.Save)
        }

        binding.qrcodeScan.setDebouncingClick {
            // The scan entry checks login locally. Logged-out users go straight to login, and the
            // view model never sees the tap.
            if (UserCenter.isLoggedIn()) {
                viewModel.process(MineIntent.Copy)
            } else {
                AppRoutes.UserRoutes.LoginRoutes.navigate()
            }
        }

        binding.settings.setDebouncingClick {
            viewModel.process(MineIntent.Undo)
        }

        binding.tvLiveEntrance.setDebouncingClick {
            viewModel.process(MineIntent.Expand)
        }

        binding.messageRoot.setDebouncingClick {
            viewModel.process(MineIntent.Delete)
        }

        binding.feedbackRoot.setDebouncingClick {
            viewModel.process(MineIntent.Dismiss)

            // After the Dismiss intent is dispatched, the unread count kept by FeedbackSocket is
            // reset.
            FeedbackSocket.resetUnreadCount()
        }

        binding.lanSettingRoot.setDebouncingClick {
            viewModel.process(MineIntent.Close)
        }
    }

    /**
     * 设置所有图标
     */
    private fun setupIcons(): Unit = with(binding) {
        // Entries get 32 dp icons on top and title rows get 44 dp icons at the start. The achieve
        // icon is loaded through ImageLoader into an image view instead.
        evaluatePanel.applySmallIcon(R.drawable.mine_ic_evaluate)
        ImageLoader.with(this@MineFragment).loadRes(R.drawable.mine_ic_error_book).into(achieveIcon)
        collectedWord.applySmallIcon(R.drawable.mine_ic_collected_word)
        collectedVideo.applySmallIcon(R.drawable.mine_ic_collected_video)
        rankTv.applyLargeIcon(R.drawable.mine_ic_rank)
        clockInTitle.applyLargeIcon(R.drawable.mine_ic_clockin)
    }

    /**
     * <p>设置打卡相关信息</p>
     */
    private fun setupClockInViews() = with(binding) {
        // Rank and clock-in title navigate directly, without a view-model round trip. The streak
        // card and its share button go through intents, after logging their own click statistics.
        rankPanelFl.setDebouncingClick {
            openRank()
        }

        clockInTitle.setDebouncingClick {
            openClockIn()
        }

        clockInPanel.setDebouncingClick {
            ClockInTracker.trackMyStreakCardClick()

            viewModel.process(MineIntent.Retry)
        }

        ImageLoader.with(this@MineFragment)
            .loadRes(R.drawable.ic_share_black)
            .placeholder(-1)
            .error(-1)
            .into(clockInEntry)
        clockInEntry.setDebouncingClick {
            ClockInTracker.trackMyStreakCardShareClick()

            viewModel.process(MineIntent.Cancel)
        }
    }

    // ========================================================================
    // 扩展方法
    // ========================================================================

    private fun TextView.applySmallIcon(icon: Int) {
        // Places the icon above the text at 32 dp by 32 dp.
        setDrawableTopRes(icon, dpToPx(32), dpToPx(32))
    }

    /**
     * Places the icon at the start side at 44 dp by 44 dp, so it follows layout direction.
     */
    private fun TextView.applyLargeIcon(icon: Int) {
        setDrawableStartRes(icon, dpToPx(44), dpToPx(44))
    }
}
