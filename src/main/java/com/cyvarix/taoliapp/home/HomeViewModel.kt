package com.cyvarix.taoliapp.home

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.FestivalSkipEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipPromotionEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import app.locale.LocaleUtils
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.appendQueryPairs
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.home.main.MainStat
import com.cyvarix.taoliapp.home.main.entrance.HomeEventTracker
import com.cyvarix.taoliapp.roadmap.main.RoadmapTracker
import com.cyvarix.taoliapp.settings.FeedbackSocket
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.zenbeza.ZenbeZaPrefs
import app.zenbeza.OralCourseTracker
import app.stat.StatManager
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import app.common.BuildTypeManager
import kotlinx.coroutines.launch
import app.mapper.getMemberVipState
import app.mapper.isMemberNotActive
import org.greenrobot.eventbus.EventBus
import app.prefs.BannerConfig
import app.prefs.RoadmapConfig
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import container.AppContainer
import stat.PipelineStat

class HomeViewModel : MviViewModel<HomeState, HomeEffect, HomeEvent>() {

    private val logTag = "HomeViewModel"

    init {
        state = HomeState(
                isFirstRun = HomeConfig.isFirstRunEnabled()
            )
    }

    val stateLiveData = MutableLiveData<HomeState>()

    private fun fetchUnreadMessage() {
        viewModelScope.fetchApi({
            AppContainer.accountApi().getMessageCount()
        }) {
            onSuccess {
                state = state.copy(
                        festivalSkinIndex = (it.totalNum + FeedbackSocket.getUnreadNum()),
                        festivalSkinCount = it.messageNum
                    )
            }
        }
    }

    private fun fetchConfig() {

        viewModelScope.fetchApi({ AppContainer.memberRepository().getConfig() }) {
            onSuccess {
                IxrotorConfig.applyConfig(it)

                it.stateReportConfig?.let { stateReportConfig ->
                    StatManager.configureFlush(
                        interval = stateReportConfig.pointInterval,
                        count = stateReportConfig.pointSize
                    )
                }
            }
        }
    }

    /**
     * Config is fetched only when visibility is known true; the socket connect and practice config
     * run on every activation.
     */
    override fun active(isVisible: Boolean?, isFirst: Boolean?) {
        super.active(isVisible, isFirst)
        FeedbackSocket.connect()
        if (isVisible == true) {
            fetchConfig()
        }
        fetchPracticeConfigInfo()

    }

    private fun fetchApiSpeed() {
        // The start time is taken before the request is launched, so the reported duration
        // includes coroutine dispatch as well as network time.
        val start = System.currentTimeMillis()
        viewModelScope.fetchApi({ AppContainer.memberRepository().fetchAccountStatus() }) {
            onFetched {
                reportApiSpeedOf(start, true)
            }
            onFailed {
                reportApiSpeedOf(start, false)
            }
        }
    }

    private fun reportApiSpeedOf(start: Long, success: Boolean) {
        val end = System.currentTimeMillis()
        val dt = end - start
        "api-speed: success=$success, duration = $dt, start=$start, end=$end".logd()

        StatManager.statEventBasic(
            name = "rd_api_speed",
            eventArgs = arrayMapOf(
                "duration" to dt,
                "result" to if (success) "success" else "fail",
            )
        )
    }

    override fun process(event: HomeEvent) {
        super.process(event)
        when (event) {
            is HomeEvent.NavToContent -> {
                // Device info and user fetches run once, on the first navigation to the main
                // route; isInitialized blocks later repeats.
                if (!state.isInitialized && event.content == "/app/main") {
                    postDeviceInfo()
                    updateUser()

                    state = state.copy(
                            isInitialized = true
                        )

                }

                // the screens that read the view state (entrance dialogs, fade on recreate) see the content too,
                // before the navigation below shows it (its alpha event makes the entrance tab read it)
                state = state.copy(content = event.content)
                // A fresh HomeState is posted to LiveData rather than a copy, so observers get
                // only content and tab indices. lastMainTabIndex is read before any tab switch.
                stateLiveData.value = HomeState(
                    content = event.content,
                    lastMainTabIndex = state.mainTabIndex,
                    mainTabIndex = event.mainTabIndex,
                )
            }

            is HomeEvent.SwitchMainTabIndex -> {
                switchMainTabIndex(event.tabIndex)
                fetchUnreadMessage()
            }

            is HomeEvent.ShowTab -> {
                state = state.copy(lastSubTabIndex = event.tabIndex)
            }

            HomeEvent.Close -> {
                fetchApiSpeed()
            }

            is HomeEvent.SetVisible -> {
                state = state.copy(isPromoShown = event.visible)
            }

            HomeEvent.Back -> {
                // Back on the first tab only bumps promoCount; from any other tab it returns to
                // tab 0.
                if (state.mainTabIndex == Router.Home.Main.TAB_INDEX_ROADMAP) {
                    state = state.copy(
                            promoCount = state.promoCount + 1
                        )

                } else {
                    switchMainTabIndex(Router.Home.Main.TAB_INDEX_ROADMAP)
                }

            }

            HomeEvent.Retry -> {
                // isFirstRun is recomputed from both the state check and the stored flag, and the
                // reset is tracked only when the guide will actually show.
                val isFirstRunEnabled = state.isMainTabFirst && HomeConfig.isFirstRunEnabled()
                state = state.copy(isFirstRun = isFirstRunEnabled)
                if (isFirstRunEnabled) {
                    MainStat.userSelectiveLevelPageStart()
                }
            }

            HomeEvent.Start -> {
                EventBus.getDefault()
                    .post(EventCenter.BEGINNER_REPOST_USER_SELECTIVE_LEVEL_NEW_HAND())
            }

            is HomeEvent.ScrollToIndex -> {
                reportUserSelectiveLevel(event.index)
                // The level is sent to the server and saved locally, and the guide is marked
                // finished whatever the server replies.
                RoadmapConfig.userSelectiveLevel = event.index

                state = state.copy(isFirstRun = false)
                MainStat.userSelectiveLevel(event.index)
            }

            is HomeEvent.Dismiss -> {
                EventBus.getDefault().post(EventCenter.BEGINNER_REPOST_EVALUATE_GUIDE_SKIP())
            }

            is HomeEvent.Stop -> {
                updateFloatVisibility()
            }

            is HomeEvent.TopTabSelected -> {
                if (event.tabName == "ai_course") {
                    OralCourseTracker.trackHomeUnlockCourse()
                } else {
                    RoadmapTracker.trackUnlockCourseClick()
                }

                effect = HomeEffect.TabSelected(event.tabName, event.topTabName)
            }

            HomeEvent.Reset -> {
                updateVipSettings(isEntranceVisible = false, isRoadmapVisible = false, isOralVisible = false, isOralVietnamVisible = false, isFloatVisible = false)
            }

            is HomeEvent.TabChanged -> {
                // Each branch clears trackKey when its slot is disabled, so exposure is tracked
                // only for enabled slots that hold a banner. The default branch keeps the general
                // key.
                var trackKey = "首页底部banner"
                var trackType = -1
                var banner: BannerEntity? = null
                when (event.tabName) {
                    "roadmap" -> {
                        trackType = 552
                        if (HomeConfig.isRoadmapEnabled()) {
                            banner = state.roadmapBanner
                            RoadmapTracker.trackWaterfallBannerExposure()
                            trackKey = "HSK底部banner"
                        } else {
                            trackKey = ""
                        }
                    }

                    "ai_course" -> {
                        trackType = 319
                        if (HomeConfig.isOralEnabled()) {
                            banner = state.oralBanner
                            OralCourseTracker.trackBannerExpose()
                            trackKey = "英语口语课底部banner"
                        } else {
                            trackKey = ""
                        }
                    }

                    "vietnam_course" -> {
                        trackType = 551
                        if (HomeConfig.isOralVietnamEnabled()) {
                            banner = state.oralVietnamBanner
                            OralCourseTracker.trackBannerExpose()
                            trackKey = "越南口语课底部banner"
                        } else {
                            trackKey = ""
                        }
                    }

                    else -> {
                        if (HomeConfig.isEntranceEnabled()) {
                            banner = state.entranceBanner
                            HomeEventTracker.reset()

                        } else {
                            trackKey = ""
                        }
                    }
                }
                // This runs even when tracking is skipped, so switching tabs still refreshes flags
                // and may refetch banners for that tab's location type.
                updateUserSettings(trackType)
                if (trackKey.isNotBlank() && banner != null) {
                    val progress = state.isRefreshing
                    PipelineStat.trackBannerExposure(
                        trackKey,
                        banner.idCompat,
                        banner.name,
                        banner.sort + 1
                    )
                }
            }

            is HomeEvent.BannerFloatEntryClicked -> {
                var position = "首页底部banner"
                var trackKey = ""
                var from = ""
                var banner: BannerEntity? = null
                var routeUri = event.routeUriStr
                // Tracking and the from parameter apply only to VIP intro routes; other URIs open
                // unchanged and untracked because trackKey stays blank.
                if (routeUri.startsWith("/app/user/vip/intro")) {
                    when (event.tabName) {
                        "roadmap" -> {
                            banner = state.roadmapBanner
                            RoadmapTracker.trackWaterfallBannerClick()
                            from = "vip-float-entry-roadmap"
                            position = "HSK底部banner"
                        }

                        "vietnam_course" -> {
                            banner = state.oralVietnamBanner
                            OralCourseTracker.trackBannerClick()
                            from = "vip-float-entry-oral_vietnam"
                            position = "越南口语课底部banner"
                        }

                        "ai_course" -> {
                            banner = state.oralBanner
                            OralCourseTracker.trackBannerClick()
                            from = "vip-float-entry-oral"
                            position = "英语口语课底部banner"
                        }

                        else -> {
                            banner = state.entranceBanner
                            RoadmapTracker.trackWaterfallBannerClick()
                            from = "vip-float-entry-entrance"
                        }
                    }
                    routeUri = routeUri.appendQueryPairs("from", from)
                    trackKey = position
                }

                if (trackKey.isNotBlank() && banner != null) {
                    val progress = state.isRefreshing

                    PipelineStat.trackBannerClick(
                        trackKey,
                        banner.idCompat,
                        banner.name,
                        banner.sort + 1
                    )
                }

                effect = HomeEffect.OpenUri(routeUri)
            }

            is HomeEvent.TabClicked -> {
                if (event.tabName == "ai_course") {
                    OralCourseTracker.trackBannerClose()
                } else {
                    RoadmapTracker.trackWaterfallBannerClose()
                }
                updateVipSettings(isEntranceVisible = false, isRoadmapVisible = false, isOralVisible = false, isOralVietnamVisible = false, isFloatVisible = false)
            }

            is HomeEvent.Reload -> {
                val enabled = UserCenter.isLoggedIn()
                // Logged-out users get the popup flag set at once; logged-in users have it
                // cleared, then recomputed once the count arrives.
                state = state.copy(isVipPopupShown = !enabled)
                if (enabled) {
                    viewModelScope.fetchApi({
                        AppContainer.speechEvaluateApi().getWordbookCount()
                    }) {
                        onSuccess {
                            // Only a count of exactly 1 enables the festival state; any other
                            // value turns it off.
                            val isFestivalEnabled = it == 1
                            state = state.copy(
                                    isVipPopupShown = isFestivalEnabled && HomeConfig.isVipPopupAllowed(),
                                    isFestivalEnabled = isFestivalEnabled
                                )
                        }
                    }
                }
            }

            is HomeEvent.Refresh -> {
                HomeConfig.setFirstGuideShown(false)
                state = state.copy(isVipPopupShown = false)
            }

            is HomeEvent.Resume -> {
                fetchUnreadMessage()
            }

            is HomeEvent.SelectMainTab -> {
                state = state.copy(festivalSkinIndex = event.tabIndex)
            }

            is HomeEvent.Pause -> {
                fetchFestivalSkin()
            }

        }
    }

    private fun reportUserSelectiveLevel(index: Int) {
        viewModelScope.fetchApi({
            // Maps the picker position to the level value sent to the server; positions 1 and any
            // unlisted index both send -1.
            val value = when (index) {
                0 -> 0
                1 -> -1
                2 -> 1
                3 -> 2
                4 -> 3
                else -> -1
            }
            AppContainer.memberRepository().updateChineseLevel(value)
        })
    }

    private fun switchMainTabIndex(index: Int) {
        viewModelScope.launch {
            // lastIndex is read inside the coroutine, before setState, so the change check
            // compares against the tab actually shown at that moment.
            val lastIndex = state.mainTabIndex
            if (index == 1) {
                ZenbeZaPrefs.isTabGuided = false
            }
            state = state.copy(mainTabIndex = index)
            // Debounced per tab so quick repeated switches are tracked once
            if (index != lastIndex && DebouncingUtils.isValid("main_tab_$index", 1000L)) {
                MainStat.tab(index)
                // The festival tab effect needs skins for all four tab codes; a partial skin set
                // shows nothing.
                if (state.skins.isNotEmpty() && containsAllTabs(state.skins)) {
                    // The festival effect is held back on the first tab while a guide is showing,
                    // so the two do not overlap.
                    if (state.mainTabIndex == Router.Home.Main.TAB_INDEX_ROADMAP && state.isFirstRun) {
                        return@launch
                    }
                    effect = HomeEffect.ShowFestivalTab(index)
                }
            }
        }
    }

    private fun postDeviceInfo() {
        viewModelScope.fetchApi({
            AppContainer.memberRepository().fetchDeviceStatus()
        })
    }

    private fun updateVipSettings(
        isEntranceVisible: Boolean,
        isRoadmapVisible: Boolean,
        isOralVisible: Boolean,
        isOralVietnamVisible: Boolean,
        isFloatVisible: Boolean? = null
    ) {
        HomeConfig.setEntranceEnabled(isEntranceVisible)
        HomeConfig.setRoadmapEnabled(isRoadmapVisible)
        HomeConfig.setOralEnabled(isOralVisible)
        HomeConfig.setOralVietnamEnabled(isOralVietnamVisible)
        // A null isFloatVisible skips both the persisted float setting and the isRefreshing
        // change, so callers that pass no value keep the current float state.
        isFloatVisible?.let {
            HomeConfig.setVipFloatVisible(it)
        }
        state = state.copy(
                isEntranceEnabled = isEntranceVisible,
                isRoadmapVisible = isRoadmapVisible,
                isOralEnabled = isOralVisible,
                isOralVietnamVisible = isOralVietnamVisible,
                isRefreshing = isFloatVisible ?: state.isRefreshing
            )

    }

    private fun updateUserSettings(
        trackType: Int = -1
    ) {
        state = state.copy(
                isEntranceEnabled = HomeConfig.isEntranceEnabled(),
                isRoadmapVisible = HomeConfig.isRoadmapEnabled(),
                isOralEnabled = HomeConfig.isOralEnabled(),
                isOralVietnamVisible = HomeConfig.isOralVietnamEnabled(),
            )
        fetchBannerFloatEntry(trackType)
    }

    private fun updateFloatVisibility() {
        //    获取当前状态并更新浮层显示条件
        val user = UserCenter.currentUser
        state = state.copy(
                isRefreshing = !HomeConfig.isVipFloatSuppressed()
                        && HomeConfig.isVipFloatAllowed()
                        && user.isMemberNotActive(),
                promotionType = user.getMemberVipState()
            )
        fetchMemberVipFloatEntryPromotion()
    }

    private fun fetchBannerFloatEntry(trackType: Int = -1) {
        // lastSyncTime is updated only on success, so a failed fetch does not hold back the next
        // attempt; a successful one blocks refetches until minIntervalMillis has passed.
        val dt = TimeUtils.getNowMills() - state.lastSyncTime
        val validInterval = HomeConfig.fetchIntervalMillis()
        if (dt < validInterval) {
            "fetchBannerFloatEntry: dt=$dt < $validInterval, ignore".logd(logTag)
            return
        }

        viewModelScope.fetchApi({
            if (trackType != -1) {
                AppContainer.operationRepository().getBannerListByTypes(trackType)
            } else {
                AppContainer.operationRepository().getBannerList()
            }
        }) {
            onSuccess { list ->
                state = state.copy(
                        lastSyncTime = TimeUtils.getNowMills()
                    )
                // Location types 552, 319 and 551 match the trackType values chosen per tab in
                // TabChanged, so a tab-scoped fetch fills only its own slot here.
                list.find { it.getLocationType() == 552 }?.let {
                    val bannerList = it.getBannerOfMulti()
                    // 下次展示序号
                    var next = BannerConfig.entranceAndRoadmapFloatBannerIndex + 1
                    // A slot with an empty bannerOfMulti takes the remainder by one, so next is 0
                    // and getOrNull and firstOrNull fall back to null. With three banners and a
                    // stored index of 2, next is 3 % 3 = 0, so rotation wraps to the first banner.
                    next %= bannerList.size.coerceAtLeast(1)

                    // The modulo already keeps next in range for a non-empty list; firstOrNull is
                    // the fallback that leaves the banner null rather than throwing.
                    val banner = bannerList.getOrNull(next) ?: bannerList.firstOrNull()

                    state = state.copy(
                            entranceBanner = banner,
                            entranceBannerId = banner?.idCompat ?: "",
                            entranceBannerImgUrl = banner?.imgUrlCompat2 ?: "",
                            entranceBannerRouteUriStr = banner?.routeUriStr ?: "",
                            roadmapBanner = banner,
                            roadmapBannerImgUrl = banner?.imgUrlCompat2 ?: "",
                            roadmapBannerRouteUriStr = banner?.routeUriStr ?: ""
                        )
                    // The index is saved only after the state is set, so the next fetch that
                    // passes the interval check moves on to the following banner.
                    BannerConfig.entranceAndRoadmapFloatBannerIndex = next
                }

                list.find { it.getLocationType() == 319 }?.let {
                    val bannerList = it.getBannerOfMulti()
                    var next = BannerConfig.oralFloatBannerIndex + 1
                    // Same rotation as the 552 slot, with its own stored index so the oral banner
                    // cycles independently.
                    next %= bannerList.size.coerceAtLeast(1)

                    val banner = bannerList.getOrNull(next) ?: bannerList.firstOrNull()

                    state = state.copy(
                            oralBanner = banner,
                            oralBannerImgUrl = banner?.imgUrlCompat2 ?: "",
                            oralBannerRouteUriStr = banner?.routeUriStr ?: ""
                        )
                    BannerConfig.oralFloatBannerIndex = next
                }

                list.find { it.getLocationType() == 551 }?.let {
                    val bannerList = it.getBannerOfMulti()
                    var next = BannerConfig.oralVietnamFloatBannerIndex + 1
                    // Same rotation again, with a separate stored index for the Vietnamese course
                    // slot.
                    next %= bannerList.size.coerceAtLeast(1)

                    val banner = bannerList.getOrNull(next) ?: bannerList.firstOrNull()

                    state = state.copy(
                            oralVietnamBanner = banner,
                            oralVietnamBannerImgUrl = banner?.imgUrlCompat2 ?: "",
                            oralVietnamBannerRouteUriStr = banner?.routeUriStr ?: ""
                        )
                    BannerConfig.oralVietnamFloatBannerIndex = next
                }
                // Visibility flags are derived from the banners just stored, and updateVipSettings
                // also persists them to HomeConfig for updateUserSettings to read back.
                updateVipSettings(
                    isEntranceVisible = !state.isRoadmapBannerIncomplete,
                    isRoadmapVisible = !state.isRoadmapBannerMissing,
                    isOralVisible = !state.isOralBannerIncomplete,
                    isOralVietnamVisible = !state.isOralVietnamBannerIncomplete,
                )
                // Only when every banner slot is empty or incomplete does the VIP float entry get
                // re-evaluated as the fallback.
                if (state.isRoadmapBannerIncomplete && state.isRoadmapBannerMissing && state.isOralBannerIncomplete && state.isOralVietnamBannerIncomplete) {
                    updateFloatVisibility()
                }
            }
            onFailed {
                // On failure the flags are cleared only if no banner is already held in state, so
                // banners from an earlier success stay visible. isFloatVisible is left null, which
                // keeps the stored float setting and isRefreshing unchanged.
                if (state.isRoadmapBannerIncomplete && state.isRoadmapBannerMissing && state.isOralBannerIncomplete && state.isOralVietnamBannerIncomplete) {
                    updateVipSettings(
                        isEntranceVisible = false,
                        isRoadmapVisible = false,
                        isOralVisible = false,
                        isOralVietnamVisible = false
                    )
                    updateFloatVisibility()
                }
            }
        }
    }

    private fun updateUser() {
        if (UserCenter.isLoggedIn()) {
            viewModelScope.fetchApi({
                AppContainer.memberRepository().getUserEntity()
                AppContainer.memberRepository().getStudyGoal()
            })
        }
    }

    private fun fetchFestivalSkin() {
        viewModelScope.fetchApi({ AppContainer.operationRepository().getFestivalSkips() }) {
            onSuccess {
                state = state.copy(skins = it)
            }
        }
    }

    private fun containsAllTabs(
        list: List<FestivalSkipEntity>
    ): Boolean {
        // All four codes must be present; extra codes in the list are ignored.
        val hashSet = listOf("tab_1", "tab_2", "tab_3", "tab_4")
        return hashSet.all { tab ->
            list.any { it.code == tab }
        }
    }

    private fun fetchMemberVipFloatEntryPromotion() {
        // isRefreshing serves as the float-entry visibility flag set in updateFloatVisibility, so
        // nothing is fetched while the float is hidden.
        if (!state.isRefreshing) {
            "fetchVipFloatEntryPromotion: isVipFloatEntryVisible is false, ignore".logd(logTag)
            return
        }

        // timestamp is set only when a promotion loads, so it throttles repeat promotion requests
        // separately from banner syncs.
        val dt = TimeUtils.getNowMills() - state.timestamp
        val validInterval = HomeConfig.fetchIntervalMillis()
        if (dt < validInterval) {
            "fetchVipFloatEntryPromotion: dt=$dt < $validInterval, ignore".logd(logTag)
            return
        }

        viewModelScope.fetchApi({
            AppContainer.operationRepository().getVipPromotion(
                LocaleUtils.getIso3CountryCode(),
                true
            )
        }) {
            onSuccess { promotion ->
                state = state.copy(
                        timestamp = TimeUtils.getNowMills(),
                        vipPromotion = promotion
                    )
            }
            onFailed {
                // A fixed sample promotion is shown only in runtime debug builds; release builds
                // keep the previous vipPromotion on error.
                if (BuildTypeManager.isRuntimeDebug) {
                    state = state.copy(
                            vipPromotion = VipPromotionEntity(
                                vipTypeName = "年度会员",
                                vipTypeTag = "year",
                                discountRate = "0.5",
                                discountDays = 3L,
                            )
                        )
                }
            }
        }
    }

    fun fetchPracticeConfigInfo() {
        viewModelScope.fetchApi({
            AppContainer.roadmapRepository().getPracticeConfigInfo(ArrayMap<String, Any>())
        }) {
            onSuccess {
                PracticeDataCollectionUtil.instance.setPracticeConfigInfo(it)
            }
        }
    }

}
