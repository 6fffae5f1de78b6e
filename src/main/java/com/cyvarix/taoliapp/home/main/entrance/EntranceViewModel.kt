/*
 * Drives the home entrance page as an MVI view model: it turns view items from the page into state
 * updates and one-shot effects, and loads the banners and columns the page shows. On creation it
 * first shows content read from a gzip cache, or a locally built default list, and then asks for
 * remote content. EntranceConfig flags can skip that remote content or replace it with mock data,
 * and the last refresh time throttles it. Small fetcher and handler classes keep each network call
 * apart from the code that turns its response into state or an effect, and fetchApi runs them in
 * viewModelScope. Every state change goes through updateState and every effect through sendEvent,
 * and the rank remind, recall and everyday banner popups are gated on login, debounce keys and the
 * guide flags checked by isAllDialogShowed.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.google.gson.reflect.TypeToken
import app.common2.Formatter
import app.config.SingleParamCallbacks
import container.AppContainer
import app.course2.deserializeGzip
import app.prefs.BannerConfig
import app.prefs.EntranceCache
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.RankRemindEntity
import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.common.util.logW
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import stat.PipelineStat
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import app.net.fetchApi
import app.prefs.RoadmapConfig
import app.prefs.UserCenter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.isContent
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.home.HomeConfig
import com.cyvarix.taoliapp.roadmap.main.RoadmapTracker
import com.cyvarix.taoliapp.user.clockin.ClockInTracker
import app.debug.DebugLog
import app.course2.RoadmapGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.route.AppRoutes
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCodeCompat
import app.mapper.isMemberActive
import app.mapper.isUserIdChanged

/**
 * Holds EntranceState and emits EntranceEvent effects; the page drives it through process, active
 * and inactive.
 */
class EntranceViewModel : MviViewModel<EntranceState, EntranceEvent, EntranceViewItem>() {

    /** 入口对象类型字段 */
    private class MainV430TypeToken : TypeToken<EntranceMainV430Entity>()

    /** 读取入口栏目缓存 */
    private class EntranceColumnsPrevV430CacheLoader {
        private fun parseColumnPrevList(raw: String): List<EntranceColumnPrevV430Entity> {
            // The anonymous TypeToken subclass keeps the List element type, which erasure would
            // otherwise drop before it reaches the decoder.
            return Formatter.jsonHelper.decodeType(raw, object : TypeToken<List<EntranceColumnPrevV430Entity>>() {}.type)
        }

        suspend operator fun invoke(scope: CoroutineScope): List<EntranceColumnPrevV430Entity>? {
            // Reads the stored compressed string and hands its decompressed text to the parser; a
            // null result is counted by the callers as cache size -1.
            return deserializeGzip(EntranceCache.getEntranceColumns()) { raw -> parseColumnPrevList(raw) }
        }
    }

    /** 读取 Banner 缓存 */
    private class EntranceBannersCacheLoader {
        private fun parseBannerList(raw: String): List<BannerEntity> {
            return Formatter.jsonHelper.decodeType(raw, object : TypeToken<List<BannerEntity>>() {}.type)
        }

        suspend operator fun invoke(scope: CoroutineScope): List<BannerEntity>? {
            // Same path as the column cache loader, but for the banner cache and banner list type.
            return deserializeGzip(EntranceCache.getEntranceBanners()) { raw -> parseBannerList(raw) }
        }
    }

    /** 获取排名提醒 */
    private class RankRemindFetcher {
        suspend operator fun invoke(): IxrotorResp<RankRemindEntity> {
            return AppContainer.memberRepository().fetchRankRemind()
        }
    }

    /** 处理排名提醒 */
    private class RankRemindHandler(private val model: EntranceViewModel) {
        suspend operator fun invoke(rank: RankRemindEntity) {
            "fetchRankRemind: rank=$rank".logI()
            // The dialog event is sent only when upDialog is set, while the red dot follows redDot
            // on every response.
            if (rank.upDialog) {
                model.sendEvent(EntranceEvent.RankRemindClicked(rank))
            }
            model.updateState(model.state.copy(hasMore = rank.redDot))
        }
    }

    /** 获取召回 */
    private class RecallQueryFetcher {
        suspend operator fun invoke(): IxrotorResp<RecallEntity> {
            return AppContainer.operationRepository().getRecall()
        }
    }

    /** 处理召回 */
    private class RecallHandler(private val model: EntranceViewModel) {
        suspend operator fun invoke(recall: RecallEntity) {
            // Only a response with isRecall set produces the recall effect; any other response
            // changes nothing.
            if (recall.isRecall) {
                model.sendEvent(EntranceEvent.RecallClicked(recall))
            }
        }
    }

    /** 获取排行榜弹窗 */
    private class LookRankDialogFetcher {
        suspend operator fun invoke(): IxrotorResp<Any> {
            // Only the arrival of this response matters: LookRankDialogShower ignores the value it
            // is given.
            return AppContainer.memberRepository().fetchTimedInfo()
        }
    }

    /** 显示排行榜弹窗 */
    private class LookRankDialogShower(private val shouldShow: Boolean, private val model: EntranceViewModel) {
        suspend operator fun invoke(any: Any) {
            // shouldShow comes from the VisibilityItem flag, so the rank dialog opens after a
            // successful fetch only when the page asked for it.
            if (shouldShow) {
                model.showEntranceDialog("rank-dialog")
            }
        }
    }

    /** 处理每日 Banner */
    private class EverydayBannerHandler(private val callbacks: SingleParamCallbacks<List<BannerListWrapperEntity>>, private val model: EntranceViewModel) {
        suspend operator fun invoke(item: List<BannerListWrapperEntity>?) {
            // Only the first wrapper in the list is used; a null or empty list just logs a
            // warning.
            item?.firstOrNull()?.let { item ->
                var banner: BannerEntity? = null

                if (item.getBannerOfMulti().isEmpty()) {
                    "fetchEverydayBanner: data or banners is empty".logW(model.tag)
                    return
                }

                item.getBannerOfMulti().let { banners ->
                    val lastIndex = BannerConfig.everydayBannerIndex
                    // Rotates through the banners across runs, and the emptiness check above keeps
                    // size above zero. Example: a stored index of 2 with 3 banners gives (2 + 1) %
                    // 3 = 0, so the first banner shows next.
                    val currIndex = (lastIndex + 1) % banners.size

                    "fetchEverydayBanner: lastIndex=$lastIndex, currIndex=$currIndex".logW(model.tag)

                    // A negative stored index can give a negative remainder, for example -2 with 3
                    // banners gives -1, so getOrNull returns null and the first banner is used
                    // instead.
                    banners.getOrNull(currIndex)?.let {
                        banner = it
                    } ?: run {
                        banner = banners.firstOrNull()
                    }

                    if (banner != null) {
                        val currBanner = banner!!
                        model.updateState(model.state.copy(popupBanner = currBanner))
                        // The popup banner is stored in state on every run, but the click event is
                        // sent only when canShowEverydayBanner allows it.
                        if (model.canShowEverydayBanner()) {
                            model.sendEvent(EntranceEvent.BannerClicked(currBanner))
                        }

                        // The index is saved only after a banner was picked, so the next run
                        // continues from this one.
                        BannerConfig.everydayBannerIndex = currIndex
                        // The reported position is one-based: a banner with sort 0 is reported as
                        // number 1.
                        PipelineStat.trackBannerExposure(
                            pagerName = "\u9996\u9875\u5f39\u7a97",
                            bannerId = currBanner.idCompat,
                            bannerName = currBanner.name,
                            bannerNum = currBanner.sort + 1
                        )
                    } else {
                        "fetchEverydayBanner: banner is empty".logW(model.tag)
                    }
                }
            } ?: run {
                "fetchEverydayBanner: data or banners is empty".logW(model.tag)
            }
        }
    }


    /**
     * Holds the running remote fetch so that a newer fetch can cancel it first.
     */
    private var fetchJob: Job? = null

    /** Sequence number of the content state. */
    private var lceSeq = 0

    private val tag: String = "EntranceViewModel"

    /** 首次创建页面 */
    init {
        // The state is set before loading starts, because the loader and every updateState call
        // build on state through copy.
        state = EntranceState()
        loadEntranceContentV430()
    }

    override fun process(event: EntranceViewItem) {
        // Super runs first, then each view item type is mapped to tracking, a state change, a
        // navigation or an effect.
        super.process(event)
        when (event) {
            EntranceViewItem.TailItem -> {
                PipelineStat.referrerPage = "首页"
                sendEvent(EntranceEvent.ActiveChanged(false))
                HomeEventTracker.trackVipEntryClick()
            }

            EntranceViewItem.SeparatorItem ->
                fetchEntranceContent(force = true)

            EntranceViewItem.EmptyStateItem ->
                updateState(state.copy(lastRefreshTime = 0L))

            is EntranceViewItem.BannerItem -> {
                // Only VIP routes overwrite the referrer page; other banners leave it as it was.
                if (event.banner.routeUriStr.startsWith("/vip")) {
                    PipelineStat.referrerPage = "首页顶部banner"
                }
                PipelineStat.trackBannerClick("首页顶部banner", event.banner.idCompat, event.banner.name, event.banner.sort + 1)
                sendEvent(EntranceEvent.UriOpened(event.banner.routeUriStr))
            }

            EntranceViewItem.PlaceholderItem -> {
                HomeEventTracker.trackPretestClick()
                sendEvent(EntranceEvent.Empty)
            }

            is EntranceViewItem.CourseItem -> {
                // 99998: 系统课分组弹窗
                if (event.course.type == 99998) {
                    // Within the group dialog type, a course already studied opens the system unit
                    // route directly, otherwise the course page is opened through an effect.
                    if (event.course.studiedLessonCount > 0) {
                        // Opens the route directly rather than through an effect; isBuy takes
                        // state.ready, which syncUserState sets from the member status.
                        AppRoutes.CourseRoutes.UnitRoutes.SystemRoutes.SystemUnitRoute.open(
                            courseId = event.course.courseId,
                            isBuy = state.ready,
                            from = "EntranceFragment"
                        )
                    } else {
                        val type = event.course.type
                        HomeEventTracker.trackRecommendCourseSelect(type)
                        sendEvent(EntranceEvent.CourseSelected(event.course.courseId))
                    }
                } else {
                    val type = event.course.type
                    HomeEventTracker.trackRecommendCourseSelect(type)
                    // Other course types switch the top tab to the route name that EntranceConfig
                    // maps from the type.
                    sendEvent(EntranceEvent.TopTabSelected(EntranceConfig.INSTANCE.routeName(type)))
                }
            }

            is EntranceViewItem.LessonItem -> navToRcmdLesson(event.lesson)

            is EntranceViewItem.CountFlagItem -> {
                HomeEventTracker.trackBasicChineseClick(event.count, event.flag)
                // Column id 156 opens the pinyin page; any other id opens the studying wordbook,
                // or the chooser when the user has none.
                val effect = if (event.count == 156) {
                    EntranceEvent.Search
                } else {
                    // A missing user and a blank id are both treated as having no wordbook.
                    val wordbookId = UserCenter.currentUser?.studyingWordbookId
                    if (!wordbookId.isNullOrBlank()) {
                        EntranceEvent.WordbookOpened(wordbookId)
                    } else {
                        EntranceEvent.Dismissed
                    }
                }
                sendEvent(effect)
            }

            is EntranceViewItem.RouteEntryItem -> {
                HomeEventTracker.trackEntryClick(event.entryName)
                sendEvent(EntranceEvent.UriOpened(event.routeUriStr))
            }

            EntranceViewItem.SpacerItem -> sendEvent(EntranceEvent.Profile)

            is EntranceViewItem.StrokeLessonItem -> {
                HomeEventTracker.trackWritingCourseClick(event.lesson.courseId, event.lesson.lessonId)
                sendEvent(
                    EntranceEvent.CourseLessonSelected(
                        event.lesson.courseId,
                        event.lesson.lessonId
                    )
                )
            }

            EntranceViewItem.FooterItem -> refreshClockIn()

            EntranceViewItem.ShadowItem -> {
                ClockInTracker.trackHomeStreakEntry()
                // Logged-in users get Retry and logged-out users get Close.
                if (UserCenter.isLoggedIn()) {
                    sendEvent(EntranceEvent.Retry)
                } else {
                    sendEvent(EntranceEvent.Close)
                }
            }

            is EntranceViewItem.SkeletonItem -> showEntranceDialog()

            is EntranceViewItem.ColorItem -> {
                // Stores the value, then runs the re-visible path of active: user sync and a
                // content refresh or reload.
                updateState(state.copy(badgeCount = event.value))
                active(false, true)
            }

            is EntranceViewItem.ToggleItem -> {
                // Logged-in users get the guide time stamped and the tips hidden, and the flag
                // decides whether Empty is also sent.
                if (UserCenter.isLoggedIn()) {
                    updateLastFetchTime(event.flag)
                } else {
                    sendEvent(EntranceEvent.Close)
                }
            }

            EntranceViewItem.MoreItem -> fetchRecallQuery()

            is EntranceViewItem.GradeSelectItem -> RoadmapConfig.saveRecallShowed(true)

            is EntranceViewItem.DescriptionItem -> Unit

            is EntranceViewItem.HeaderItem -> fetchRankRemind()

            is EntranceViewItem.VisibilityItem -> fetchLearningGuide(event.flag)

            is EntranceViewItem.DividerItem -> fetchEverydayBanner()
        }
    }

    override fun active(isFirst: Boolean?, isReVisible: Boolean?) {
        super.active(isFirst, isReVisible)
        LogHelper.logD("active: isFirst/ReVisible=$isFirst/$isReVisible", "EntranceViewModel")

        // The user is synced first, because the re-visible branch below needs to know whether the
        // user changed.
        val userChanged = syncUserState()

        // Only a re-visible activation refreshes. A changed user reloads from the cache and then
        // fetches, and syncUserState has already reset lastRefreshTime to 0 so that fetch is not
        // throttled. Otherwise a non-forced fetch runs, subject to the interval.
        if (isReVisible == true) {
            if (userChanged) {
                loadEntranceContentV430()
            } else {
                fetchEntranceContent(force = false)
            }
        }

        // Runs on every activation, whether or not the page became visible again.
        prefetchIfNeeded()
    }

    override fun inactive(isReVisible: Boolean?) {
        super.inactive(isReVisible)

        HomeEventTracker.trackStayDuration()
    }

    private fun loadEntranceContentPrevV430() {
        // Same flow as loadEntranceContentV430, but for the older column list format.
        viewModelScope.launch {
            val bannersCache = readBannerCache()
            val bannersCacheSize = bannersCache?.size ?: -1
            val columnsCache = readColumnPrevCache()
            val columnsCacheSize = columnsCache?.size ?: -1

            LogHelper.logD(
                "loadEntranceContent: banners/columnsCache.size $bannersCacheSize/$columnsCacheSize",
                "EntranceViewModel"
            )

            // Cached content is used only when the region flag is off and at least one cache has
            // items. Because a missing cache counts as -1, both a missing cache and an empty one
            // fall through to the default list.
            if (!EntranceConfig.INSTANCE.getRegionShown() && (bannersCacheSize > 0 || columnsCacheSize > 0)) {
                applyPrevContent(bannersCache ?: emptyList(), columnsCache ?: emptyList(), false)
            } else {
                setEntranceItems(buildEntranceItems())
            }

            // A remote fetch always follows, whichever content was shown first.
            fetchEntranceContent(force = false)
        }
    }

    private fun loadEntranceContentV430() {
        DebugLog.debug("loadEntranceContentV430 ----")

        viewModelScope.launch {
            val bannersCache = readBannerCache()
            val bannersCacheSize = bannersCache?.size ?: -1
            val columnMainV430Cache = readColumnMainCache()

            LogHelper.logD(
                "loadEntranceContent: banners=$bannersCacheSize, columnMainV430Cache=$columnMainV430Cache",
                "EntranceViewModel"
            )

            // Cached content needs the region flag off and a non-null cached main column; the
            // banner cache may be missing, in which case an empty list is passed.
            if (!EntranceConfig.INSTANCE.getRegionShown() && (bannersCacheSize > 0 || columnMainV430Cache != null) && columnMainV430Cache != null) {
                applyEntranceContent(bannersCache ?: emptyList(), columnMainV430Cache, false)
            } else {
                setEntranceItems(buildEntranceItems())
            }

            fetchEntranceContent(force = false)
        }
    }

    /** 同步用户信息, 返回用户是否已切换 */
    private fun syncUserState(): Boolean {
        val userId = UserCenter.userIdOrEmpty
        // Compares the stored id with the current one; the result is both returned and used to
        // reset the refresh time.
        val stateUserIdChanged = isUserIdChanged(state.userId, userId)
        val showGuide = HomeConfig.isShowTipsDefault()
        updateState(
            state.copy(
                userId = userId,
                entranceIndex = UserCenter.currentUser.getIxrotorGradeCodeCompat(),
                ready = UserCenter.currentUser.isMemberActive(),
                lastRefreshTime = if (stateUserIdChanged) 0L else state.lastRefreshTime,
                badgeCount = RoadmapConfig.userSelectiveLevel,
                showTips = showGuide
            )
        )
        return stateUserIdChanged
    }

    private fun primaryLoginThen(action: () -> Unit) {
        // Runs the action only for logged-in users and otherwise emits Close, the same split the
        // inline login checks use.
        if (UserCenter.isLoggedIn()) {
            action()
        } else {
            sendEvent(EntranceEvent.Close)
        }
    }

    private fun refreshClockIn() {
        if (UserCenter.isLoggedIn()) {
            // The debounce key lets at most one clock-in fetch through per 1200 ms; calls inside
            // that window are dropped, not queued.
            if (DebouncingUtils.isValid("fetchClockInHots", 1200L)) {
                viewModelScope.fetchApi({
                    fetchClockInHots()
                }) {
                    // State changes only in the single-success callback; no error handler is
                    // registered here.
                    onSingleFallback { data ->
                        updateState(state.copy(clockInState = data))
                    }
                }
            }
        } else {
            // Logged-out users get an empty ClockInStateEntity, which clears any earlier clock-in
            // data.
            updateState(state.copy(clockInState = ClockInStateEntity()))
        }
    }

    private fun fetchRankRemind() {
        if (UserCenter.isLoggedIn()) {
            // There are three gates: the debounce, both guide steps done, and
            // shouldShowRuntimeBanner true. The everyday banner returns early when that same flag
            // is true, so at most one of the two proceeds for a given flag value.
            if (DebouncingUtils.isValid("fetchRankRemind", 1200L) && isAllDialogShowed() && BannerConfig.shouldShowRuntimeBanner()) {
                viewModelScope.fetchApi({
                    RankRemindFetcher()()
                }) {
                    onSingleFallback { remind ->
                        RankRemindHandler(this@EntranceViewModel)(remind)
                    }
                }
            }
        } else {
            // Logged-out users have the red dot cleared.
            updateState(state.copy(hasMore = false))
        }
    }

    private fun fetchRecallQuery() {
        if (!UserCenter.isLoggedIn()) return

        // The debounce is checked before the recall flag, so a call that then returns early has
        // still used up the 1200 ms window.
        if (!DebouncingUtils.isValid("fetchRecallQuery", 1200L)) {
            return
        }

        if (RoadmapConfig.isRecallShowed) {
            LogHelper.logD("fetchRecallQuery: recall showed and return")
            return
        }

        if (isAllDialogShowed()) {
            viewModelScope.fetchApi({
                RecallQueryFetcher()()
            }) {
                onSingleFallback { recall ->
                    RecallHandler(this@EntranceViewModel)(recall)
                }
            }
        }
    }

    private fun isAllDialogShowed(): Boolean {
        val entryGuided = RoadmapConfig.isEntryGuided
        val hasPlacement = RoadmapConfig.isUserSelectiveLevelUnset
        LogHelper.logD("isAllDialogShowed: isEntryGuided=${entryGuided}, hasUserSelectiveLevel=${!hasPlacement}")
        // Both guide steps must be done: the entry guide seen and a selective level set.
        // hasPlacement holds isUserSelectiveLevelUnset, so true means that no level is set yet.
        return entryGuided && !hasPlacement
    }

    private fun fetchEntranceContent(force: Boolean) {
        // There are three outcomes: the region flag skips fetching entirely, the banner flag
        // applies mock content and caches it, and otherwise a remote fetch runs.
        if (EntranceConfig.INSTANCE.getRegionShown()) {
            LogHelper.logI("fetchEntranceContent: simulate default content and ignore", tag)
        } else {
            if (EntranceConfig.INSTANCE.getBannerShown()) { // 加载本地mock数据
                applyMockContent()
            } else {
                fetchEntranceContentOfRemote(force)
            }
        }
    }

    private fun fetchEntranceContentOfRemote(force: Boolean) {
        val currentTime = TimeUtils.getNowMills()
        // This is the throttle. Example: with a 60000 ms interval, a call 30000 ms after the last
        // successful fetch returns here. After a reset to 0, dt is the current epoch time, which
        // passes unless the interval is larger.
        val dt = currentTime - state.lastRefreshTime
        val deltaTime = HomeConfig.fetchIntervalMillis() // 检测间隔内只允许 fetch 一次
        if (dt < deltaTime) { // 短时间不触发远程加载
            LogHelper.logI("fetchEntranceContentOfRemote: dt=$dt < $deltaTime, ignore", "EntranceViewModel")
            return
        }
        // Any fetch still running is cancelled, so only the latest one can apply content.
        fetchJob?.let {
            it.cancel()
        }
        fetchJob = viewModelScope.launch {
            // The content is applied and the fetch time stamped only when the fetch succeeds; a
            // cancelled or failed fetch leaves the old time, so the next call is allowed. A forced
            // fetch shows loading, and its failure the error state.
            val lastRefreshTime = state.lastRefreshTime
            fetchEntranceContentOfRemoteV430(this@EntranceViewModel, force)
            // The finish effect is emitted only on forced refreshes, and only when the fetch
            // succeeds.
            if (force && state.lastRefreshTime != lastRefreshTime) sendEvent(EntranceEvent.TabChanged(0))
        }
    }

    private fun fetchEverydayBanner() {
        // Allows at most one everyday banner attempt per 1000 ms.
        if (!DebouncingUtils.isValid("fetchEverydayBanner", 1000L)) {
            return
        }
        val showedBanner = BannerConfig.shouldShowRuntimeBanner()

        LogHelper.logD("fetchEverydayBanner: isShowed=$showedBanner")
        // showedBanner holds shouldShowRuntimeBanner; when it is true, nothing is fetched or
        // shown.
        if (showedBanner) return

        // A banner already stored in state is sent again without a network call; otherwise the
        // banners are fetched.
        if (canShowEverydayBanner() && state.popupBanner != null) {
            LogHelper.logW("fetchEverydayBanner: render state.popupBanner=${state.popupBanner}", tag)
            sendEvent(EntranceEvent.BannerClicked(state.popupBanner!!))
        } else {
            viewModelScope.fetchApi({
                // Fully qualified so that it calls the package-level function and not this private
                // method of the same name.
                com.cyvarix.taoliapp.home.main.entrance.fetchEverydayBanner()
            }) {
                onSingleFallback { banners ->
                    if (canShowEverydayBanner()) {
                        EverydayBannerHandler(this, this@EntranceViewModel)(banners)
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
            LookRankDialogFetcher()()
        }) {
            onSingleFallback { guide ->
                LookRankDialogShower(force, this@EntranceViewModel)(guide)
            }
        }
    }

    private fun canShowEverydayBanner(): Boolean {
        // Logged-in users need both guide steps, while logged-out users need only the entry guide.
        // In both cases shouldShowRuntimeBanner must be false.
        return (if (UserCenter.isLoggedIn()) isAllDialogShowed() else RoadmapConfig.isEntryGuided) &&
                !BannerConfig.shouldShowRuntimeBanner()
    }

    private fun logEverydayBannerError(e: IxrotorException) {
        LogHelper.logE("fetchEverydayBanner: occur an error > ${e.errorAndSrcMessage}", tag)
    }

    /**
     * Cache reading and decompression run on the IO dispatcher.
     */
    private suspend fun readBannerCache(): List<BannerEntity>? = withContext(Dispatchers.IO) {
        EntranceBannersCacheLoader()(this)
    }

    private suspend fun readColumnPrevCache():
            List<EntranceColumnPrevV430Entity>? {
        return withContext(Dispatchers.IO) {
            EntranceColumnsPrevV430CacheLoader()(this)
        }
    }

    private suspend fun readColumnMainCache(): EntranceMainV430Entity? {
        return withContext(Dispatchers.IO) {
            loadEntranceColumnsV430Cache()
        }
    }

    /**
     * Fetches banners and main columns on IO and returns them as a pair. Banner failures become an
     * empty list, but getEntranceMain is not wrapped, so anything it throws reaches the caller.
     */
    suspend fun fetchEntranceContentDirectlyV430(): Pair<
            List<BannerEntity>,
            EntranceMainV430Entity?
            > = withContext(Dispatchers.IO) {

        val banners = try {
            // first() throws on an empty list, and the catch turns that into an empty banner list
            // as well.
            AppContainer.opRepo.getBannerListByTypes(
                337
            ).getData().first().getBannerOfMulti()
        } catch (e: Exception) {
            emptyList()
        }

        val columnMainV430 = AppContainer.roadmapRepo.getEntranceMain(
            tabType = state.userId
        ).getData()

        return@withContext withContext(Dispatchers.Main) {
            banners to columnMainV430
        }
    }

    private suspend fun fetchEntranceContentDirectlyPrevV430(): Pair<
            List<BannerEntity>,
            List<EntranceColumnPrevV430Entity>
            > = withContext(Dispatchers.IO) {

        val banners = try {
            AppContainer.opRepo.getBannerListByTypes(
                337
            ).getData().first().getBannerOfMulti()
        } catch (e: Exception) {
            emptyList()
        }

        val columns = AppContainer.roadmapRepo.getEntranceColumns(
            tabType = state.userId
        )?.getData().orEmpty()

        return@withContext withContext(Dispatchers.Main) {
            banners to columns
        }
    }

    /**
     * Mock content is passed with cache set to true, so it is written to the local cache like
     * remote content.
     */
    private fun applyMockPrevContent() =
        applyPrevContent(
            EntranceMockProvider.banners(),
            EntranceMockProvider.columnsPrevV430(),
            true
        )

    private fun applyMockContent() = applyEntranceContent(
        EntranceMockProvider.banners(),
        EntranceMockProvider.mainV430(),
        true
    )

    private fun applyPrevContent(
        banners: List<BannerEntity>,
        columns: List<EntranceColumnPrevV430Entity>,
        cache: Boolean,
    ) {
        // Items are set first, then caching is launched; the cache helpers skip empty input, so an
        // empty result never overwrites a stored cache.
        setEntranceItems(
            EntranceMapperPreV430.buildItems(
                banners, columns
            )
        )
        // 写本地缓存
        if (cache) {
            cacheBanners(banners)
            cacheColumnPrev(columns)
        }
    }

    /**
     * Called with remote, cached or mock content. A null columns value is mapped as an empty
     * EntranceMainV430Entity so the mapper always gets an object, but caching skips the null.
     */
    fun applyEntranceContent(
        banners: List<BannerEntity>,
        columns: EntranceMainV430Entity?,
        cache: Boolean,
    ) {
        // 转换成视图 bean(item), 发起通知页面通知, 重点
        setEntranceItems(
            EntranceMapperV430.buildItems(
                banners, columns ?: EntranceMainV430Entity()
            )
        )
        // 写本地缓存
        if (cache) {
            cacheBanners(banners)
            cacheColumnMain(columns)
        }
    }

    private fun updateLastFetchTime(dismiss: Boolean) {
        // Stamps the guide time with wall-clock milliseconds before the tips are hidden.
        RoadmapConfig.evaluateGuideShowtime = System.currentTimeMillis()
        updateState(state.copy(showTips = false))
        if (dismiss) sendEvent(EntranceEvent.Empty)
    }

    private fun showEntranceDialog(type: String = "") {
        // Only types other than the rank dialog are tracked as ranking clicks, while the red dot
        // is cleared for every type.
        if (type != "rank-dialog")
            RoadmapTracker.trackRankingClick()
        sendEvent(EntranceEvent.SearchOpened(type))
        updateState(state.copy(hasMore = false))
    }

    private fun navToRcmdLesson(entity: EntranceRcmdLessonItem) {
        val lessonId = entity.lessonId
        HomeEventTracker.trackStartLearning(
            entity.courseType,
            entity.courseId,
            lessonId
        )
        // Three course types map to separate effects; any other type only logs a warning and
        // nothing opens.
        when (entity.courseType) {
            159 -> {
                HomeEventTracker.trackCourseClick("英语口语课")
                sendEvent(
                    EntranceEvent.LessonStarted(
                        entity.courseId,
                        entity.unitId,
                        entity.unitNum,
                        entity.lessonId,
                        entity.lessonNum,
                        entity.isLastLesson
                    )
                )
            }

            163 -> {
                HomeEventTracker.trackCourseClick("HSK标准课")
                sendEvent(
                    EntranceEvent.ChapterOpened(
                        entity.gradeId,
                        if (EntranceConfig.INSTANCE.getRoadmapShown()) {
                            EntranceConfig.ENTRANCE_MODULE_ID
                        } else {
                            entity.stationId
                        },
                        entity.chapterId,
                    )
                )
            }

            334 -> {
                HomeEventTracker.trackCourseClick("越南情景对话课")
                sendEvent(
                    EntranceEvent.LessonResumed(
                        entity.courseId,
                        entity.unitId,
                        entity.unitNum,
                        entity.lessonId,
                        entity.lessonNum,
                        entity.isLastLesson
                    )
                )
            }

            else -> LogHelper.logWarning(
                "navToRcmdLesson: unknown rcmd course type ${entity.courseType}",
                "EntranceViewModel",
                true
            )
        }
    }

    private fun buildEntranceItems(): List<EntranceItem> {
        // Default content when no cache is used: a recommend column with two courses, plus a third
        // when RoadmapGate is enabled, followed by the foundation and stroke columns.
        val list = mutableListOf(
            rcmdColumnItem(
                EntranceRcmdColumnItem(
                    columnName = StringResUtils.getString(R.string.home_main_entrance_course_rcmd),
                    courseList = mutableListOf(
                        oralRecommendCourse(),
                        regionRecommendCourse()
                    ).apply {
                        if (RoadmapGate.isEnabled()) {
                            add(roadmapRecommendCourse())
                        }
                    }
                ),
            ),
            foundationColumn(),
            strokeColumn(),
        )
        return list
    }

    private fun cacheBanners(items: List<BannerEntity>) {
        // Empty lists are not cached, so the previous cache stays.
        if (items.isNotEmpty()) {
            viewModelScope.launch {
                cacheEntranceBanners(items)
            }
        }
    }

    private fun cacheColumnPrev(items: List<EntranceColumnPrevV430Entity>) {
        if (items.isNotEmpty()) {
            viewModelScope.launch {
                cacheEntranceColumnsPrevV430(items)
            }
        }
    }

    private fun cacheColumnMain(items: EntranceMainV430Entity?) {
        // A null value is not cached, so the previous cache stays.
        if (items != null) {
            viewModelScope.launch {
                cacheEntranceColumnsV430(items)
            }
        }
    }

    private fun setEntranceItems(items: List<EntranceItem>) {
        // Marked before the items are set so observers see the content state together with the new
        // items.
        markLceContent()
        updateState(state.copy(entranceItems = items))
    }

    private fun markLceContent() {
        // Once the state is content it is left alone, so later content updates do not switch the
        // page again; each new content state gets the next sequence number.
        if (!state.entranceFetchState.isContent()) {
            // Example: from a non-content state the first call sets Content(1, true) and later
            // calls leave it. If entranceFetchState becomes non-content again, the next call sets
            // Content(2, true).
            lceSeq += 1
            updateState(
                state.copy(
                    entranceFetchState = LceFetchState.Content(lceSeq, true)
                )
            )
        }
    }

    private fun prefetchIfNeeded() {
        // When neither the first-study flag nor the VIP-shown flag is set, only the home view is
        // tracked; if either is set, statActiveRunner runs in viewModelScope instead.
        if (!HomeEventTracker.isFirstStudy && !HomeEventTracker.isVipShown) {
            HomeEventTracker.trackHomeView()
        } else {
            viewModelScope.launch {
                statActiveRunner()
            }
        }
    }

    fun updateState(newState: EntranceState) {
        // A plain assignment to the base state; callers pass a copy of state, so fields they do
        // not change carry over.
        state = newState
    }

    fun sendEvent(event: EntranceEvent) {
        // Each call replaces the single effect field of the base class.
        effect = event
    }
}
