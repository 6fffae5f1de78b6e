/*
 * Holds the state of the user's own page and turns its intents into state changes, tracking calls
 * and one-shot navigation effects. Each state change assigns a new MineState copied from the
 * previous one, and each assignment to effect emits a destination for the screen to handle.
 * refreshUser first fills the state from the cached UserCenter user, then starts three independent
 * fetches that each overwrite only their own fields, so their results may land in any order.
 * Intents that need an account pass through checkLogin, whose answer comes from the last state
 * assigned. Switch sets the evaluate popup flag, and Close and Collapse clear it.
 */
package com.cyvarix.taoliapp.user.mine

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import container.AppContainer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.ClockInMineEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.appContext
import com.cyvarix.taoliapp.fx.common.util.showToastFromResourceId
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.common.util.topLifecycleScope
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.settings.FeedbackSocket
import app.device.DeviceTracker
import app.device.I18nExporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.async.Logger2
import app.mapper.getMemberVipDateFormatted
import app.mapper.getVipTypeCode
import app.mapper.isNegativeDays
import app.mapper.isPaidMember
import app.mapper.isPositiveDays
import app.net.fetchApi
import com.cyvarix.taoliapp.feat.domain.remote.fetchTripleApiSequence
import permission.RecordPermissionHelper
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import stat.PipelineStat

class MineViewModel : MviViewModel<MineState, MineDestination, MineIntent>() {

    init {
        // Gives every later state.copy() in this class a starting value.
        state = MineState()
    }

    /**
     * Re-reads only the redeem-code switch; refreshUser calls this last, so the flag is current
     * after every refresh, logged in or not.
     */
    fun refreshStateFromSettings() {
        state = 
            state.copy(
                hasRedeemCode = IxrotorConfig.redemptionCodeEntrySwitch
            )
        
    }

    /**
     * Maps a possibly null user to display fields in one copy, so a null entity gives logged-out
     * values: empty strings, zero coins and achievement, false for both new-item flags, and a null
     * grade code. The VIP tag and date come from extension functions that receive the nullable
     * entity directly. Clock-in data and unread counts are left untouched.
     */
    fun updateUserState(entity: UserEntity?) {
        state = 
            state.copy(
                user = entity,
                username = entity?.name.orEmpty(),
                avatarUrl = entity?.avatarUrl.orEmpty(),
                userGradeBadgeUrl = entity?.userLevel?.levelImgUrlCompat.orEmpty(),
                userCoin = entity?.userCoin ?: 0,
                hasNewUserCoin = entity?.hasNewCoin ?: false,
                hasNewMessage = entity?.hasNewPushMessage ?: false,
                vipTagState = entity.getVipTypeCode(),
                vipDate = entity.getMemberVipDateFormatted(),
                vipTrialName = entity?.memberVipName.orEmpty(),
                ixrotorGradeCode = entity?.ixrotorGradeCode,
                ixrotorGradeDescribe = entity?.ixrotorGradeDescribe.orEmpty(),
                achieveUnclaimedAmount = entity?.achievement ?: 0,
            )
        
    }

    // Runs [block] only for a logged-in user, otherwise emits [MineDestination.Address]
    private inline fun checkLogin(block: () -> Unit) {
        if (state.isLoggedIn) {
            block()
        } else {
            effect = MineDestination.Address
        }
    }

    /**
     * Calls super before handling the intent; each branch emits at most one effect, and most
     * branches record a tracking event first.
     */
    override fun process(event: MineIntent) {
        super.process(event)
        when (event) {
            MineIntent.Unpin -> {
                DeviceTracker.track()
                // Runs the three-step login chain, and the refresh runs from its onFinally block
                // after the loading dialog is hidden.
                login { refreshUser() }
            }

            MineIntent.Archive -> {
                DeviceTracker.track()
                // Refreshes without logging in; with no cached user, refreshUser clears the
                // counters instead of fetching.
                refreshUser()
            }

            MineIntent.Delete -> {
                MinePageTracker.trackMessageCenterClick()
                effect = MineDestination.Order
            }

            MineIntent.Dismiss -> {
                MinePageTracker.trackOnlineServiceClick()
                effect = MineDestination.Coupon
            }

            MineIntent.Rename -> {
                MinePageTracker.trackTabClick("购课记录")
                effect = MineDestination.Favorite
            }

            MineIntent.Undo -> {
                MinePageTracker.trackSettingsClick()
                effect = MineDestination.Feedback
            }

            MineIntent.Sort -> {
                // Unlike Pin and Select, this branch makes no tracking call before the login
                // check.
                checkLogin { effect = MineDestination.Profile }
            }

            MineIntent.Pin -> {
                checkLogin {
                    MinePageTracker.trackToolbarClick(4)
                    effect = MineDestination.Wallet
                }
            }

            MineIntent.Refresh -> {
                MinePageTracker.trackToolbarClick(2)
                effect = MineDestination.Empty
            }

            MineIntent.Select -> {
                checkLogin {
                    MinePageTracker.trackToolbarClick(3)
                    effect = MineDestination.Help
                }
            }

            MineIntent.Redo -> {
                MinePageTracker.trackTabClick("分享TaoLiApp")
                effect = MineDestination.Share
            }

            MineIntent.Copy -> navToQrcodeScan()

            // The also block runs after the tracking call returns, so the effect always follows
            // the track; Close and Retry use the same pattern with doNothing only to sequence
            // their assignments.
            MineIntent.Reset -> MinePageTracker.trackIntegralClick()
                .also { effect = MineDestination.Logout }

            MineIntent.Open -> MinePageTracker.trackUserLevelClick()
                .also { effect = MineDestination.Message2 }

            MineIntent.Filter -> {
                // Picks the tracking event from the VIP tag in state before navigating.
                updateMemberEntry()
                PipelineStat.trackMemberPageView(UserCenter.currentUser.isPaidMember())
                // The paid flag is read from the cached UserCenter user, not from state.user.
                effect = MineDestination.Toggle(enabled = UserCenter.currentUser.isPaidMember())
            }

            is MineIntent.Switch -> {
                // The popup opens only when the user has a grade code. A disabled switch or a null
                // grade goes straight to the level test.
                if (event.enabled && state.ixrotorGradeCode != null) {
                    // The flag is set before the URL is resolved, so the popup can show while
                    // evaluateUrl still holds its earlier value and the fetch is pending.
                    state = state.copy(isEvaluatePopupShowing = true)
                    fetchEvaluateUrl()
                } else {
                    effect = MineDestination.Membership
                }
            }

            MineIntent.Close -> MinePageTracker.doNothing()
                .also {
                    state = state.copy(isEvaluatePopupShowing = false)
                    effect = MineDestination.Points
                }

            // Hides the popup without navigating, unlike Close, which also emits Points.
            MineIntent.Collapse -> state = state.copy(isEvaluatePopupShowing = false)

            is MineIntent.Rate -> effect = 
                MineDestination.Grade(
                    grade = event.grade,
                    gradeDesc = event.gradeDesc
                )
            

            is MineIntent.Expand -> navToCreateLive()
            // The Cancel branch below returns from process with no effect when clockInMyData or
            // its signDays is null.
            MineIntent.Submit -> effect = MineDestination.Points
            is MineIntent.Cancel -> effect = 
                MineDestination.Tab(
                    state.clockInMyData?.signDays ?: return
                )
            

            is MineIntent.Save -> MinePageTracker.trackExchangeCodeClick()
                .also { effect = MineDestination.Web(buildPromoUrl()) }

            is MineIntent.Retry -> MinePageTracker.doNothing()
                .also { effect = MineDestination.Login }
        }
    }

    override fun active(isFirstVisible: Boolean?, isReVisible: Boolean?) {
        super.active(isFirstVisible, isReVisible)
    }

    override fun inactive(isReInvisible: Boolean?) {
        super.inactive(isReInvisible)
        // Records the leave only after the base class has run its own inactive handling.
        MinePageTracker.trackLeaveStay()
    }

    /**
     * Tracks the click, then asks for the camera permission; the callback that receives
     * deniedForever handles permanent denial, and the other one emits History.
     */
    fun navToQrcodeScan() {
        MinePageTracker.trackQrScanClick()
        RecordPermissionHelper.request(
            listOf(android.Manifest.permission.CAMERA),
            { deniedForever ->
                if (deniedForever.isNotEmpty()) {
                    viewModelScope.launch {
                        // The two 200 ms delays space the toast and the settings screen apart, 400
                        // ms in all from the callback.
                        delay(200)
                        R.string.permission_statement_camera_deny_forever.showToastFromResourceId()
                        delay(200)
                        // The true argument asks IntentUtils for a new-task intent, which starting
                        // an activity from the application context needs; the start is posted to
                        // the main thread.
                        MainThreadUtils.post {
                            appContext.startActivity(
                                IntentUtils.getLaunchAppDetailsSettingsIntent(
                                    AppUtils.getAppPackageName(), true
                                )
                            )
                        }
                    }
                }
            },
            { effect = MineDestination.History }
        )
    }

    /**
     * Appends the path and query straight onto IxrotorConfig.channel, so channel has to end with a
     * slash; with language en the result ends with promo/use/?platform=1&language=en.
     */
    fun buildPromoUrl(): String {
        return "${IxrotorConfig.channel}promo/use/?platform=1&language=${I18nExporter.getLanguageOr()}"
    }

    /**
     * Chains three calls: request a sign-in code, log in with the uuid and code read from the
     * first result (empty strings if it is null), then load the user entity with isForce set.
     * onFetched shows a toast for the first null result in that order, or a success toast when all
     * three are present.
     */
    fun login(block: suspend () -> Unit) {
        viewModelScope.fetchTripleApiSequence(
            {
                AppContainer.accountApi.sendSignInCode(
                    "+8613800000000", true, "", ""
                )
            },
            {
                AppContainer.memberRepository.loginByCode(
                    "+8613800000000",
                    it?.uuid.orEmpty(),
                    true,
                    it?.code.orEmpty()
                )
            },
            { AppContainer.memberRepository.getUserEntity(isForce = true) }
        ) {
            onStart {
                showLoadingDialog()
            }
            onFetched { vcodeEntity, loginEntity, userEntity ->
                if (vcodeEntity == null) "获取验证码失败".showToastMessageLong()
                else if (loginEntity == null) "登录失败".showToastMessageLong()
                else if (userEntity == null) "获取用户信息失败".showToastMessageLong()
                else "登录成功".showToastMessageLong()
            }
            onFailToast { true }
            onFinally {
                hideLoadingDialog()
                block()
            }
        }
    }

    /**
     * Fills state synchronously from the cached user. For a logged-in user it then starts the
     * message, clock-in and user fetches; otherwise it clears clock-in data and all counts and
     * resets the FeedbackSocket unread count.
     */
    @SuppressLint("CheckResult")
    fun refreshUser() {
        val u = UserCenter.currentUser
        updateUserState(u)
        if (u != null) {
            fetchUserData()
            fetchClockInData()
            fetchUnreadMessage()
        } else {
            // clockInMyData becomes a new default entity rather than null.
            state = 
                state.copy(
                    clockInMyData = ClockInMineEntity(),
                    unreadServerNumber = 0,
                    unreadMessageNumber = 0,
                    totalNumber = 0
                )
            
            FeedbackSocket.resetUnreadCount()
        }
        refreshStateFromSettings()
    }

    private fun fetchUnreadMessage() {
        viewModelScope.fetchApi({
            AppContainer.accountApi.getMessageCount()
        }) {
            onSingleFallback {
                // totalNumber adds the socket's local unread count to the server total, so
                // totalNum 3 with unreadNum 2 gives 5; the per-type counts stay server-only.
                state = 
                    state.copy(
                        unreadServerNumber = it.serviceNum,
                        unreadMessageNumber = it.messageNum,
                        totalNumber = it.totalNum + FeedbackSocket.unreadNum
                    )
                
            }
        }
    }

    fun fetchUserData() {
        viewModelScope.fetchApi({
            AppContainer.memberRepository.getUserEntity(false)
        }) {
            onSingleFallback {
                // The non-forced result goes through the same mapping as the cached user,
                // replacing every user field at once.
                updateUserState(it)
            }
        }
    }

    fun fetchClockInData() {
        viewModelScope.fetchApi({
            AppContainer.clockInApi.getClockInMine()
        }) {
            onSingleFallback {
                state = state.copy(clockInMyData = it)
            }
        }
    }

    /**
     * 前往创建直播
     */
    fun navToCreateLive() {
        // Asks for microphone and camera; the first callback is empty, and the second reloads the
        // user only when one is cached and a top lifecycle scope exists. The fetch runs in that
        // scope, not viewModelScope, and the result updates UserCenter rather than this state. No
        // MineDestination is emitted here.
        RecordPermissionHelper.request(
            listOf(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA),
            { },
            {
                if (UserCenter.currentUser == null) return@request
                val lifecycleScope = topLifecycleScope ?: return@request
                lifecycleScope.fetchApi({
                    AppContainer.memberRepository.getUserEntity(false, false)
                }) {
                    onStart {
                        showLoadingDialog()
                    }
                    onSingleFallback {
                        // The dialog is hidden separately in the success and error branches, since
                        // this fetch sets no finally hook.
                        hideLoadingDialog()
                        UserCenter.updateUser(it)
                    }
                    onError {
                        hideLoadingDialog()
                    }
                }
            }
        )
    }

    fun updateMemberEntry() {
        when {
            // Positive VIP days are checked before negative ones; any other tag value counts as a
            // banner click.
            state.vipTagState.isPositiveDays() -> MinePageTracker.trackMemberViewClick()
            state.vipTagState.isNegativeDays() -> MinePageTracker.trackMemberRenewalClick()
            else -> MinePageTracker.trackMemberBannerClick()
        }
    }

    fun fetchEvaluateUrl() {
        // A non-blank cached URL is used at once with no network call. Otherwise the config is
        // fetched and applied to IxrotorConfig, and the stored URL is copied into state, so the
        // next call takes this fast path if the config held one.
        val url = IxrotorConfig.gradeChartUrl.takeIf { it.isNotBlank() }
        if (url != null) {
            Logger2.debug("old url: ${state.evaluateUrl}")
            Logger2.debug("new url: $url")
            state = state.copy(evaluateUrl = url)
            return
        }
        viewModelScope.fetchApi({
            AppContainer.memberRepository.getConfig()
        }) {
            onSingleFallback {
                IxrotorConfig.applyConfig(it)
                state = state.copy(evaluateUrl = IxrotorConfig.gradeChartUrl)
            }
            canRetry { true }
        }
    }

    fun createLiveEffect() {
        // Emits Empty from the main dispatcher, the same effect the Refresh intent sets directly.
        viewModelScope.launch(Dispatchers.Main) {
            effect = MineDestination.Empty
        }
    }
}
