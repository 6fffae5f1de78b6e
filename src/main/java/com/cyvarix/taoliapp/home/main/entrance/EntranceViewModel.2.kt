package com.cyvarix.taoliapp.home.main.entrance

import androidx.lifecycle.viewModelScope
import app.net.fetchApi
import app.prefs.BannerConfig
import app.prefs.RoadmapConfig
import app.prefs.UserCenter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.isDone
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.home.HomeConfig
import com.cyvarix.taoliapp.home.HomeGuide
import com.cyvarix.taoliapp.roadmap.main.RoadmapTracker
import com.cyvarix.taoliapp.user.clockin.ClockInTracker
import container.AppContainer
import counter.nextSeq
import app.debug.DebugLog
import app.course2.RoadmapGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.route.AppRoutes
import stat.PipelineStat
import userext.coinCountOf
import userext.isUserChanged
import com.cyvarix.taoliapp.roadmap.main.isVipUser

class EntranceViewModel : MviViewModel<EntranceState, EntranceEvent, DiscoverViewEffect>() {

    private var fetchJob: Job? = null

    private val tag: String = "EntranceViewModel"

    /** 首次创建页面 */
    init {
        setState(EntranceState())
        loadEntranceContentV430()
    }

    override fun process(event: DiscoverViewEffect) {
        super.process(event)
        when (event) {
            DiscoverViewEffect.VipClicked -> {
                PipelineStat.setVipSource("首页")
                setEffect(EntranceEvent.VipOpened(false))
                HomeEventTracker.trackVipClick()
            }

            DiscoverViewEffect.PinyinVisibilityChanged ->
                fetchEntranceContent(force = true)

            DiscoverViewEffect.ResetFetchTime ->
                setState(getState().copy(lastFetchTime = 0L))

            is DiscoverViewEffect.LessonLoaded -> {
                // Banners routing under "/vip" set the VIP source before the click is tracked.
                if (event.entity.routeUriStr.startsWith("/vip")) {
                    PipelineStat.setVipSource("首页顶部banner")
                }
                // sort is zero-based, so the tracked position is one-based: sort 0 is reported as
                // 1.
                PipelineStat.trackBannerClick("首页顶部banner", event.entity.idCompat, event.entity.name, event.entity.sort + 1)
                setEffect(EntranceEvent.UriOpened(event.entity.routeUriStr))
            }

            DiscoverViewEffect.NextPressed -> {
                HomeEventTracker.trackCloseClick()
                setEffect(EntranceEvent.Close)
            }

            is DiscoverViewEffect.PausePressed -> {
                // 99998: 系统课分组弹窗
                if (event.dialog.type == 99998) {
                    // Within the group dialog type, a positive id opens the system unit route
                    // directly, otherwise the course page is opened through an effect.
                    if (event.dialog.id > 0) {
                        AppRoutes.CourseRoutes.UnitRoutes.SystemRoutes.SystemUnitRoute.open(
                            courseId = event.dialog.courseIdCompat,
                            needValidCourse = event.dialog.isVip,
                            source = "EntranceFragment"
                        )
                    } else {
                        val type = event.dialog.type
                        HomeEventTracker.trackDialogClick(type)
                        setEffect(EntranceEvent.CourseOpened(event.dialog.courseIdCompat))
                    }
                } else {
                    val type = event.dialog.type
                    HomeEventTracker.trackDialogClick(type)
                    setEffect(EntranceEvent.TopTabSelected(EntranceConfig.getMappingTabNameBy(type)))
                }
            }

            is DiscoverViewEffect.PreviousPressed -> navToRcmdLesson(event.entity)

            is DiscoverViewEffect.PlayPressed -> {
                HomeEventTracker.trackColumnClick(event.id, event.name)
                // Column id 156 opens the column page; any other id opens the studying wordbook,
                // or the chooser when the user has none.
                val effect = if (event.id == 156) {
                    EntranceEvent.ColumnOpened
                } else {
                    val wordbookId = UserCenter.currentUser()?.studyingWordbookId
                    if (!wordbookId.isNullOrBlank()) {
                        EntranceEvent.WordbookOpened(wordbookId)
                    } else {
                        EntranceEvent.WordbookChoose
                    }
                }
                setEffect(effect)
            }

            is DiscoverViewEffect.ReplayPressed -> {
                HomeEventTracker.trackLinkClick(event.name)
                setEffect(EntranceEvent.UriOpened(event.config))
            }

            DiscoverViewEffect.FullscreenToggled -> setEffect(EntranceEvent.Profile)

            is DiscoverViewEffect.InteractNodeUpdated -> {
                HomeEventTracker.trackNodeClick(event.interactNode.id, event.interactNode.outsideId)
                setEffect(
                    EntranceEvent.LessonResumed(
                        event.interactNode.id,
                        event.interactNode.outsideId
                    )
                )
            }

            DiscoverViewEffect.ClockInRefresh -> refreshClockIn()

            DiscoverViewEffect.VideoCompleted -> {
                ClockInTracker.trackClockInClick()
                if (UserCenter.isLogin()) {
                    setEffect(EntranceEvent.ClockInOpened)
                } else {
                    setEffect(EntranceEvent.Retry)
                }
            }

            is DiscoverViewEffect.DialogRequested -> showEntranceDialog()

            is DiscoverViewEffect.PlayerLoopNumChanged -> {
                setState(getState().copy(activeOrRemindCount = event.loopVideoNum))
                // Re-runs activation as a re-visible, not-first activation, so user state is
                // synced again and content refresh follows.
                active(false, true)
            }

            is DiscoverViewEffect.PlayerStateChanged -> {
                if (UserCenter.isLogin()) {
                    updateLastFetchTime(event.isActive)
                } else {
                    setEffect(EntranceEvent.Retry)
                }
            }

            DiscoverViewEffect.PlayerCaptionTypeChanged -> fetchRecallQuery()

            is DiscoverViewEffect.RecallShown -> RoadmapConfig.setRecallRemindShow(true)

            is DiscoverViewEffect.PlayerConfigLoaded -> Unit

            is DiscoverViewEffect.ShareClicked -> fetchRankRemind()

            is DiscoverViewEffect.PlayerPinyinStateChanged -> fetchLearningGuide(event.force)

            is DiscoverViewEffect.BackPressed -> fetchEverydayBanner()
        }
    }

    override fun active(isFirst: Boolean?, isReVisible: Boolean?) {
        super.active(isFirst, isReVisible)
        LogHelper.logD("active: isFirst/ReVisible=$isFirst/$isReVisible", "EntranceViewModel")

        // Must run before the refresh below, because its return value picks a full reload after a
        // user switch, and it resets lastFetchTime to 0 so the throttle lets that fetch through.
        val userChanged = syncUserState()

        if (isReVisible == true) {
            // After a user switch the cached content may belong to the previous user, so the full
            // cache-then-fetch path runs again instead of a throttled fetch.
            if (userChanged) {
                loadEntranceContentV430()
            } else {
                fetchEntranceContent(force = false)
            }
        }

        prefetchIfNeeded()
    }

    override fun inactive(isReVisible: Boolean?) {
        super.inactive(isReVisible)

        HomeEventTracker.onPageHidden()
    }

    private fun loadEntranceContentPrevV430() {
        viewModelScope.launch {
            val bannersCache = readBannerCache()
            val bannersCacheSize = bannersCache?.size ?: -1
            val columnsCache = readColumnPrevCache()
            val columnsCacheSize = columnsCache?.size ?: -1

            LogHelper.logD(
                "loadEntranceContent: banners/columnsCache.size $bannersCacheSize/$columnsCacheSize",
                "EntranceViewModel"
            )

            // Previous-format cache is used when either the banner or the column cache has
            // entries; size -1 marks a missing cache.
            if (!EntranceConfig.isTest() && (bannersCacheSize > 0 || columnsCacheSize > 0)) {
                applyPrevContent(bannersCache ?: emptyList(), columnsCache ?: emptyList(), false)
            } else {
                setEntranceItems(buildEntranceItems())
            }

            fetchEntranceContent(force = false)
        }
    }

    private fun loadEntranceContentV430() {
        DebugLog.d("loadEntranceContentV430 ----")

        viewModelScope.launch {
            val bannersCache = readBannerCache()
            val bannersCacheSize = bannersCache?.size ?: -1
            val columnMainV430Cache = readColumnMainCache()

            LogHelper.logD(
                "loadEntranceContent: banners=$bannersCacheSize, columnMainV430Cache=$columnMainV430Cache",
                "EntranceViewModel"
            )

            // Cached content is applied only when the main column cache exists; banners alone are
            // not enough, and without a column cache the built-in default items are shown instead.
            if (!EntranceConfig.isTest() && (bannersCacheSize > 0 || columnMainV430Cache != null) && columnMainV430Cache != null) {
                applyMainContent(bannersCache ?: emptyList(), columnMainV430Cache, false)
            } else {
                setEntranceItems(buildEntranceItems())
            }

            // The cache or defaults are shown first, then the remote fetch runs, and in test mode
            // the defaults stay.
            fetchEntranceContent(force = false)
        }
    }

    /** 同步用户信息, 返回用户是否已切换 */
    private fun syncUserState(): Boolean {
        val userId = UserCenter.userId()
        val stateUserIdChanged = isUserChanged(getState().userId, userId)
        val showGuide = HomeGuide.shouldShow()
        setState(
            getState().copy(
                userId = userId,
                userCoin = coinCountOf(UserCenter.currentUser()),
                userIsVip = isVipUser(UserCenter.currentUser()),
                lastFetchTime = if (stateUserIdChanged) 0L else getState().lastFetchTime,
                activeOrRemindCount = RoadmapConfig.activeOrRemindCount(),
                showGuide = showGuide
            )
        )
        return stateUserIdChanged
    }

    private fun primaryLoginThen(action: () -> Unit) {
        if (UserCenter.isLogin()) {
            action()
        } else {
            setEffect(EntranceEvent.Retry)
        }
    }

    private fun refreshClockIn() {
        if (UserCenter.isLogin()) {
            // Throttled per key: calls within 1200 ms of the last one for the same key are
            // skipped.
            if (DebouncingUtils.isValid("fetchClockInHots", 1200L)) {
                viewModelScope.fetchApi({
                    AppContainer.clockInRepo.clockInState(UserCenter.userId())
                }) {
                    onSuccess { data ->
                        setState(getState().copy(clockInState = data))
                    }
                }
            }
        } else {
            // Logged-out users get an empty clock-in state, so an earlier user's state is not
            // kept.
            setState(getState().copy(clockInState = ClockInStateEntity()))
        }
    }

    private fun fetchRankRemind() {
        if (UserCenter.isLogin()) {
            // The rank remind is requested only after the entry guide is done, no placement is
            // pending and today's banner was shown, so it does not compete with those dialogs.
            if (DebouncingUtils.isValid("fetchRankRemind", 1200L) && isAllDialogShowed() && BannerConfig.isEverydayBannerShowed()) {
                viewModelScope.fetchApi({
                    AppContainer.rankRepo.rankRemind(UserCenter.userId())
                }) {
                    onSuccess { remind ->
                        setState(getState().copy(showRankRemind = remind.popup))
                    }
                }
            }
        } else {
            setState(getState().copy(showRankRemind = false))
        }
    }

    private fun fetchRecallQuery() {
        if (!UserCenter.isLogin()) return

        if (!DebouncingUtils.isValid("fetchRecallQuery", 1200L)) {
            return
        }

        // Once the recall remind has been shown, no further recall query is made.
        if (RoadmapConfig.canRecallRemindShow()) {
            LogHelper.logD("fetchRecallQuery: recall showed and return")
            return
        }

        if (isAllDialogShowed()) {
            viewModelScope.fetchApi({
                AppContainer.recallRepo.queryRecall(UserCenter.userId())
            }) {
                onSuccess { recall ->
                    setEffect(EntranceEvent.ShowRecallDialog(recall))
                }
            }
        }
    }

    private fun isAllDialogShowed(): Boolean {
        val entryGuided = RoadmapConfig.isGuidedDone()
        val hasPlacement = RoadmapConfig.hasPlacement()
        LogHelper.logD("isAllDialogShowed: isEntryGuided=${entryGuided}, hasUserSelectiveLevel=${!hasPlacement}")
        // True only when the entry guide is done and no placement step is pending.
        return entryGuided && !hasPlacement
    }

    private fun fetchEntranceContent(force: Boolean) {
        if (EntranceConfig.isTest()) {
            LogHelper.logI("fetchEntranceContent: simulate default content and ignore", tag)
        } else {
            if (EntranceConfig.isMockData()) { // 加载本地mock数据
                applyMockContent()
            } else {
                fetchEntranceContentOfRemote(force)
            }
        }
    }

    private fun fetchEntranceContentOfRemote(force: Boolean) {
        val currentTime = TimeUtils.getNowMills()
        // With lastFetchTime at 0 (first load, user switch or ResetFetchTime) dt is the whole
        // current time, so the interval check always passes; otherwise a second call within
        // fetchIntervalMillis is ignored, even when force is true.
        val dt = currentTime - getState().lastFetchTime
        val deltaTime = HomeConfig.fetchIntervalMillis() // 检测间隔内只允许 fetch 一次
        if (dt < deltaTime) { // 短时间不触发远程加载
            LogHelper.logI("fetchEntranceContentOfRemote: dt=$dt < $deltaTime, ignore", "EntranceViewModel")
            return
        }
        // Cancels any fetch still in flight so an older response cannot overwrite a newer one or
        // stamp a stale lastFetchTime.
        fetchJob?.let {
            it.cancel()
        }
        fetchJob = viewModelScope.launch {
            val (banners, columnMainV430) = fetchEntranceContentDirectlyV430()
            applyMainContent(banners, columnMainV430, true)
            // The fetch time is stamped only after content is applied; a cancelled or failed fetch
            // leaves the old time, so the next call is allowed.
            setState(getState().copy(lastFetchTime = TimeUtils.getNowMills()))
            // RefreshFinished is emitted only on forced refreshes, and only when the fetch
            // succeeds.
            if (force) setEffect(EntranceEvent.RefreshFinished)
        }
    }

    private fun fetchEverydayBanner() {
        if (!DebouncingUtils.isValid("fetchEverydayBanner", 1000L)) {
            return
        }
        val showedBanner = BannerConfig.isEverydayBannerShowed()

        LogHelper.logD("fetchEverydayBanner: isShowed=$showedBanner")
        if (showedBanner) return

        // A banner already fetched is reused without another request while it may still be shown.
        if (canShowEverydayBanner() && getState().everydayBanner != null) {
            LogHelper.logW("fetchEverydayBanner: render state.everydayBanner=${getState().everydayBanner}", tag)
            setEffect(EntranceEvent.BannerClicked(getState().everydayBanner!!))
        } else {
            viewModelScope.fetchApi({
                AppContainer.opRepo.everydayBanner()
            }) {
                onResult { banner ->
                    if (canShowEverydayBanner()) {
                        setState(getState().copy(everydayBanner = banner))
                        setEffect(EntranceEvent.BannerClicked(banner))
                    }
                }
                onError { e: IxrotorException ->
                    logEverydayBannerError(e)
                }
            }
        }
    }

    private fun fetchLearningGuide(force: Boolean) {
        viewModelScope.fetchApi({
            AppContainer.userRepo.queryLearningGuide(UserCenter.userId())
        }) {
            onSuccess { guide ->
                setEffect(EntranceEvent.LearningGuideUpdated(guide, force))
            }
        }
    }

    private fun canShowEverydayBanner(): Boolean {
        // Logged-in users also need the placement step cleared; logged-out users only need the
        // entry guide done.
        return (if (UserCenter.isLogin()) isAllDialogShowed() else RoadmapConfig.isGuidedDone()) &&
                !BannerConfig.isEverydayBannerShowed()
    }

    private fun logEverydayBannerError(e: IxrotorException) {
        LogHelper.logE("fetchEverydayBanner: occur an error > ${e.getErrorAndSrcMessage()}", tag)
    }

    private suspend fun readBannerCache(): List<BannerEntity>? = withContext(Dispatchers.IO) {
        EntranceCache.readBanners()
    }

    private suspend fun readColumnPrevCache():
            List<EntranceColumnPrevV430Entity>? {
        return withContext(Dispatchers.IO) {
            EntranceCache.readColumnsPrevV430()
        }
    }

    private suspend fun readColumnMainCache(): EntranceMainV430Entity? {
        return withContext(Dispatchers.IO) {
            EntranceCache.readMainV430()
        }
    }

    private suspend fun fetchEntranceContentDirectlyV430(): Pair<
            List<BannerEntity>,
            EntranceMainV430Entity
            > = withContext(Dispatchers.IO) {

        val banners = try {
            // Any failure in the banner request, including an empty data list making first()
            // throw, yields no banners rather than failing the load; the column request below has
            // no such guard, so its failure propagates out of this function.
            AppContainer.opRepo.bannerListOf(
                bannerPos = 337
            ).data.first().getBannerOfMulti()
        } catch (e: Exception) {
            emptyList()
        }

        // Uses the user id held in state, which syncUserState sets before a refresh in active(); a
        // fetch started before that runs with the id from the initial state.
        val columnMainV430 = AppContainer.roadmapRepo.columnListOfV430(
            personId = getState().userId
        ).data

        // The pair is handed back on the main dispatcher, so the caller resumes on the main thread
        // before applyMainContent and setState run.
        return@withContext withContext(Dispatchers.Main) {
            banners to columnMainV430
        }
    }

    private suspend fun fetchEntranceContentDirectlyPrevV430(): Pair<
            List<BannerEntity>,
            List<EntranceColumnPrevV430Entity>
            > = withContext(Dispatchers.IO) {

        val banners = try {
            AppContainer.opRepo.bannerListOf(
                bannerPos = 337
            ).data.first().getBannerOfMulti()
        } catch (e: Exception) {
            emptyList()
        }

        val columns = AppContainer.roadmapRepo.columnListPrevV430(
            personId = getState().userId
        ).data

        return@withContext withContext(Dispatchers.Main) {
            banners to columns
        }
    }

    private fun applyMockPrevContent() =
        applyPrevContent(
            EntranceMockProvider.banners(),
            EntranceMockProvider.columnsPrevV430(),
            true
        )

    private fun applyMockContent() = applyMainContent(
        EntranceMockProvider.banners(),
        EntranceMockProvider.mainV430(),
        true
    )

    private fun applyPrevContent(
        banners: List<BannerEntity>,
        columns: List<EntranceColumnPrevV430Entity>,
        cache: Boolean,
    ) {
        setEntranceItems(
            EntranceMapperPreV430.map(
                banners, columns
            )
        )
        // 写本地缓存
        if (cache) {
            cacheBanners(banners)
            cacheColumnPrev(columns)
        }
    }

    private fun applyMainContent(
        banners: List<BannerEntity>,
        columns: EntranceMainV430Entity?,
        cache: Boolean,
    ) {
        // 转换成视图 bean(item), 发起通知页面通知, 重点
        setEntranceItems(
            EntranceMapperV430.map(
                banners, columns
            )
        )
        // 写本地缓存
        if (cache) {
            cacheBanners(banners)
            cacheColumnMain(columns)
        }
    }

    private fun updateLastFetchTime(dismiss: Boolean) {
        RoadmapConfig.setGuideDismissTime(System.currentTimeMillis())
        setState(getState().copy(showGuide = false))
        if (dismiss) setEffect(EntranceEvent.Close)
    }

    private fun showEntranceDialog(type: String = "") {
        // The close-remind event is tracked for every dialog type except "rank-dialog";
        // DialogRequested always passes the empty default type.
        if (type != "rank-dialog")
            RoadmapTracker.closeRemind()
        setEffect(EntranceEvent.OpenDialog(type))
        setState(getState().copy(showRankRemind = false))
    }

    private fun navToRcmdLesson(entity: EntranceRcmdLessonItem) {
        val lessonId = entity.lessonId
        val lessonName = entity.lessonName
        HomeEventTracker.trackRcmdLesson(
            entity.courseType,
            if (lessonId.isBlank()) entity.courseId else lessonId,
            if (lessonName.isBlank()) entity.courseName else lessonName
        )
        when (entity.courseType) {
            159 -> {
                HomeEventTracker.trackRcmdCourseName("英语口语课")
                setEffect(
                    EntranceEvent.LessonStarted(
                        entity.lessonId,
                        entity.lessonLevel,
                        entity.lessonStage,
                        entity.lessonName,
                        entity.lessonCover,
                        entity.lessonTag
                    )
                )
            }

            163 -> {
                HomeEventTracker.trackRcmdCourseName("HSK标准课")
                setEffect(
                    EntranceEvent.ChapterOpened(
                        entity.hskLevel,
                        if (EntranceConfig.isOnlinePaidCourse()) {
                            "1680867845564203010"
                        } else {
                            entity.courseId
                        },
                        entity.courseName,
                    )
                )
            }

            334 -> {
                HomeEventTracker.trackRcmdCourseName("越南情景对话课")
                setEffect(
                    EntranceEvent.SceneLessonOpened(
                        entity.lessonId,
                        entity.lessonLevel,
                        entity.lessonStage,
                        entity.lessonName,
                        entity.lessonCover,
                        entity.lessonTag
                    )
                )
            }

            else -> LogHelper.logW(
                "navToRcmdLesson: unknown rcmd course type ${entity.courseType}",
                "EntranceViewModel",
                true
            )
        }
    }

    private fun buildEntranceItems(): List<EntranceItem> {
        val list = mutableListOf(
            EntranceEntriesKt.rcmdColumnEntry(
                EntranceRcmdColumnItem(
                    title = StringResUtils.getString(R.string.home_main_entrance_course_rcmd),
                    courses = mutableListOf(
                        EntranceEntriesKt.primaryCourse(),
                        EntranceEntriesKt.secondaryCourse()
                    ).apply {
                        // The extra course appears in the default list only when RoadmapGate is
                        // enabled.
                        if (RoadmapGate.isEnabled()) {
                            add(EntranceEntriesKt.gatedCourse())
                        }
                    }
                ),
            ),
            EntranceEntriesKt.defaultColumns(),
            EntranceEntriesKt.defaultFooter(),
        )
        return list
    }

    private fun cacheBanners(items: List<BannerEntity>) {
        // Empty lists are not written, so an empty response never replaces earlier cached banners
        // or columns.
        if (items.isNotEmpty()) {
            viewModelScope.launch {
                EntranceCache.saveBanners(items)
            }
        }
    }

    private fun cacheColumnPrev(items: List<EntranceColumnPrevV430Entity>) {
        if (items.isNotEmpty()) {
            viewModelScope.launch {
                EntranceCache.saveColumnsPrevV430(items)
            }
        }
    }

    private fun cacheColumnMain(items: EntranceMainV430Entity?) {
        // A null column result is not written, keeping any earlier cache.
        if (items != null) {
            viewModelScope.launch {
                EntranceCache.saveMainV430(items)
            }
        }
    }

    private fun setEntranceItems(items: List<EntranceItem>) {
        // Marked before the items are set so observers see the loading state together with the new
        // items.
        markLceLoading()
        setState(getState().copy(entranceItems = items))
    }

    private fun markLceLoading() {
        // Once the state is done it is left alone, so later content updates do not drop the page
        // back to loading; each new loading state gets the next sequence number.
        if (!getState().lceState.isDone()) {
            val seq = nextSeq(getState().lceSeq, true)
            setState(
                getState().copy(
                    lceState = LceFetchState.Loading(seq, true),
                    lceSeq = seq
                )
            )
        }
    }

    private fun prefetchIfNeeded() {
        // With nothing pending the page view is reported at once; otherwise the pending events are
        // flushed first in a coroutine.
        if (!HomeEventTracker.hasPendingPageView() && !HomeEventTracker.hasPendingExposure()) {
            HomeEventTracker.reportPageView()
        } else {
            viewModelScope.launch {
                HomeEventTracker.flushPending()
            }
        }
    }

}
