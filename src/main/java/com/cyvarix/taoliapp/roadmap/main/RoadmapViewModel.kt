package com.cyvarix.taoliapp.roadmap.main

import account.GradeStore
import account.gradeCodeOf
import account.gradeNameOf
import account.isMember
import account.isUserChanged
import account.memberStatus
import account.memberType
import account.userGradeCode
import com.cyvarix.taoliapp.roadmap.main.userGradeId
import account.userGradeLabel
import com.cyvarix.taoliapp.roadmap.main.userGradeName
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapPrizeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapUnitEntity
import com.cyvarix.taoliapp.fx.common.util.logD
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.common.util.logW
import com.cyvarix.taoliapp.fx.common.util.resFormat
import com.cyvarix.taoliapp.fx.common.util.resString
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.Lce
import com.cyvarix.taoliapp.fx.mvi.lce.isContent
import com.cyvarix.taoliapp.home.HomeConfig
import com.cyvarix.taoliapp.home.HomeGuide
import com.cyvarix.taoliapp.user.clockin.ClockInManager
import env.BuildEnv
import feature.FeatureFlags
import floatentry.FloatEntryManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popup.FeedbackPopup
import remote.ApiProvider
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import request.launchSafely
import com.cyvarix.taoliapp.feat.router.Router
import store.DailyPrefs
import store.RoadmapPrefs
import store.ServerConfig
import store.UserManager
import tracker.CourseTracker
import web.UrlParams

class RoadmapViewModel : MviViewModel<RoadmapStates, RoadmapEffect, RoadmapEvent>() {

    private var fetchJob: Job? = null

    private val tag = "RoadmapViewModel"

    init {
        state = RoadmapStates(isNewStyle = FeatureFlags.isNewStyle())
        loadContent()
    }

    private fun navToRank(source: String = "") {
        // A click from the rank dialog is not tracked again as a rank click.
        if (source != "rank-dialog") {
            RoadmapAnalytics.trackRankClick()
        }
        effect = RoadmapEffect.NavToRank(source)
        state = state.copy(showRankRemind = false)
    }

    private fun markContentLoaded() {
        if (!state.lce.isContent()) {
            val size = state.currentContentSize
            state = state.copy(contentSize = size, lce = Lce.Content(size, true))
        }
    }

    private fun requireLogin(action: () -> Unit) {
        if (UserManager.isLogin()) {
            action()
        } else {
            effect = RoadmapEffect.NavToLogin
        }
    }

    private fun fetchClockInHots() {
        if (UserManager.isLogin()) {
            // Repeat calls within 1.2 s are dropped; logged-out users get an empty clock-in state.
            if (DebouncingUtils.isValid("fetchClockInHots", 1200L)) {
                fetchApi(viewModelScope, { ApiProvider.roadmapApi().fetchClockInState() }) {
                    onSuccess { clockInState -> state = state.copy(clockInState = clockInState) }
                }
            }
        } else {
            state = state.copy(clockInState = ClockInStateEntity())
        }
    }

    private fun refreshUser(keepGuide: Boolean) {
        // With keepGuide false the guide flags are recomputed; either way the next fetch is
        // forced.
        RoadmapPrefs.setLastRefreshTime(System.currentTimeMillis())
        state = 
            state.copy(
                guidePair = if (keepGuide) state.guidePair
                else Pair(state.showEntryGuide, HomeGuide.needShowGuide(false)),
                lastFetchTime = 0L,
                homeTipPending = false
            )
        
        if (keepGuide) {
            effect = RoadmapEffect.UserRefreshed
        }
    }

    private fun fetchEverydayBanner() {
        if (!DebouncingUtils.isValid("fetchEverydayBanner", 1000L)) {
            return
        }
        val isShowed = DailyPrefs.isEverydayBannerShowed()
        "fetchEverydayBanner: isShowed=$isShowed".logD()
        if (isShowed) {
            return
        }
        // A banner kept from before is shown without refetching; otherwise it is fetched and shown
        // only if it still may be.
        if (canShowEverydayBanner() && state.everydayBanner != null) {
            val banner = state.everydayBanner
            effect = RoadmapEffect.ShowEverydayBanner(banner!!)
        } else {
            fetchApi(viewModelScope, { ApiProvider.roadmapApi().fetchEverydayBanner() }) {
                onSuccess { banner ->
                    state = state.copy(everydayBanner = banner)
                    if (banner != null && canShowEverydayBanner()) {
                        effect = RoadmapEffect.ShowEverydayBanner(banner)
                    }
                }
            }
        }
    }

    /** Publishes the current third-party float entry, optionally fetching a fresh one. */
    private fun updateFloatEntry(fetch: Boolean) {
        state = state.copy(floatEntry = FloatEntryManager.state())
        if (fetch) {
            fetchFloatEntry()
        }
    }

    private fun fetchPrompt(force: Boolean) {
        fetchApi(viewModelScope, { ApiProvider.roadmapApi().fetchPrompt() }) {
            onSuccess {
                if (force) {
                    syncProgress()
                }
            }
        }
    }

    private fun fetchRankRemind() {
        if (UserManager.isLogin()) {
            // The rank reminder waits until the guide, level choice and daily banner are all done,
            // so it never stacks on them.
            if (DebouncingUtils.isValid("fetchRankRemind", 1200L) && isAllDialogShowed() &&
                !state.isGuideShowing && DailyPrefs.isEverydayBannerShowed()
            ) {
                fetchApi(viewModelScope, { ApiProvider.roadmapApi().fetchRankRemind() }) {
                    onSuccess { remind -> state = state.copy(showRankRemind = remind != null) }
                }
            }
        } else {
            state = state.copy(showRankRemind = false)
        }
    }

    private fun fetchRecallQuery() {
        if (!UserManager.isLogin()) {
            return
        }
        if (!DebouncingUtils.isValid("fetchRecallQuery", 1200L)) {
            return
        }
        if (RoadmapPrefs.isRecallShowed()) {
            "fetchRecallQuery: recall showed and return".logD()
            return
        }
        if (isAllDialogShowed()) {
            fetchApi(viewModelScope, { ApiProvider.roadmapApi().fetchRecall() }) {
                onSuccess { recall -> state = state.copy(recall = recall) }
            }
        }
    }

    private fun syncProgress() {
        launchSafely(viewModelScope) { ApiProvider.roadmapApi().syncProgress() }
    }

    private fun fetchFloatEntry() {
        fetchApi(viewModelScope, { ApiProvider.roadmapApi().fetchFloatEntry() }) {
            onResult { entry -> state = state.copy(floatEntry = entry) }
        }
    }

    private fun isAllDialogShowed(): Boolean {
        val prefs = RoadmapPrefs
        val isEntryGuided = prefs.isEntryGuided()
        val levelUnselected = prefs.isLevelUnselected()
        "isAllDialogShowed: isEntryGuided=$isEntryGuided, hasUserSelectiveLevel=${!levelUnselected}".logD()
        // Both the entry guide and the level choice must be done.
        return isEntryGuided && !levelUnselected
    }

    private fun canShowEverydayBanner(): Boolean {
        // Logged-out users need only the entry guide finished; logged-in users also need a level
        // chosen.
        return (if (UserManager.isLogin()) isAllDialogShowed() else RoadmapPrefs.isEntryGuided()) &&
            !state.isGuideShowing && !DailyPrefs.isEverydayBannerShowed()
    }

    fun navToFirstStation() {
        // Throws if there are no roadmaps or the first one has no stations.
        val station = state.roadmaps.first().stations.first()
        Router.Roadmap.Station.open(
            station.idCompat,
            0,
            station.chapId,
            station.gradeCodeCompat,
            station.gradeIdCompat
        )
    }

    fun showUpdateNotice() {
        state = state.copy(showUpdateNotice = true, popupType = 0)
    }

    fun navToNext() {
        viewModelScope.launch {
            entryToNextGrade()
            clearBoxState()
        }
    }

    override fun process(event: RoadmapEvent) {
        super.process(event)
        // While a coin purchase is in progress every event is dropped, so no second purchase or
        // navigation can start.
        if (state.isUnlockStation) {
            "process: isUnlockStation and ignore event=$event".logI(tag, true)
            return
        }
        when (event) {
            RoadmapEvent.StartClicked -> onStartClicked()
            RoadmapEvent.Refresh -> loadRoadmaps(true)
            RoadmapEvent.InvalidateCache -> state = state.copy(lastFetchTime = 0L)
            RoadmapEvent.EntryGuideFinished -> {
                RoadmapAnalytics.trackGuideFinished()
                RoadmapPrefs.setEntryGuided(true)
                state = state.copy(guidePair = Pair(state.showEntryGuide, false))
                fetchRecallQuery()
                fetchEverydayBanner()
            }
            is RoadmapEvent.EntryClicked -> {
                RoadmapAnalytics.trackEntryClick(event.source, event.entry.idCompat)
                effect = RoadmapEffect.OpenUri(event.entry.routeUriStr)
            }
            is RoadmapEvent.StationClicked -> selectStation(event)
            RoadmapEvent.MoreClicked -> effect = RoadmapEffect.ShowMore
            is RoadmapEvent.StationSelected -> {
                val station = state.findStation(event.stationId)
                if (station != null) {
                    changeStationGrade(station.gradeIdCompat, station.gradeName, station.gradeCodeCompat)
                    effect = 
                        RoadmapEffect.NavToStation(
                            station.gradeIdCompat,
                            station.idCompat,
                            station.chapId,
                            (station.sortCompat - 1).coerceAtLeast(0)
                        )
                    
                } else {
                    "StationSelected: station ${event.stationId} is null".logW(tag)
                }
            }
            is RoadmapEvent.StationLearned -> {
                updateStationToLearned(event.stationId, event.prizeId)
                // Feedback is asked for only when a station was learned without a prize.
                if (!event.stationId.isBlank() && event.prizeId.isBlank()) {
                    FeedbackPopup.request(viewModelScope, 163)
                }
            }
            is RoadmapEvent.BoxClicked -> {
                "openBox#RoadmapEvent.BoxClicked: isBoxOpening=true".logI(tag, showToast = BuildEnv.isDebug())
                state = state.copy(isBoxOpening = true, boxStation = event.station)
            }
            is RoadmapEvent.TakePrize -> takePrize(event.showFeedback)
            RoadmapEvent.BoxClosed -> state = state.copy(isBoxOpening = false)
            is RoadmapEvent.FetchBoxCoins -> fetchBoxCoins(event.station, event.position)
            RoadmapEvent.TrackGradeShow -> RoadmapAnalytics.trackGradeShow(state.stationGradeId)
            RoadmapEvent.TrackGradeClick -> RoadmapAnalytics.trackGradeClick(state.stationGradeId)
            RoadmapEvent.GradePickerClicked -> {
                state = state.copy(isGradeChanging = true)
                effect = RoadmapEffect.ShowGradePicker(state.stationGradeCode, state.maxGradeCode, state.grades)
            }
            is RoadmapEvent.GradeSelected -> {
                RoadmapAnalytics.trackGradeSelected(state.stationGradeId, event.grade.id)
                changeStationGrade(event.grade.id, event.grade.nameCompat)
            }
            is RoadmapEvent.PendingGrade -> {
                val session = RoadmapSession
                session.pendingGradeId = event.gradeId
                session.pendingGradeCode = event.gradeCode
                session.pendingGradeName = event.gradeName
            }
            RoadmapEvent.SelectMaxGrade -> {
                state = state.copy(isGradeSwitched = true)
                // The code is capped at 4 before it is looked up among the grades.
                val code = state.maxGradeCode.coerceAtMost(4)
                val grade = state.grades.firstOrNull { it.codeCompat == code }
                if (grade != null) {
                    changeStationGrade(grade.id, grade.nameCompat, grade.codeCompat)
                }
            }
            RoadmapEvent.ChangeGradeClicked -> {
                state = state.copy(isGradeSwitched = true)
                val gradeId = state.userGradeId
                val gradeCode = state.userGradeCode
                val gradeName = state.userGradeName
                // Choosing a grade above the current max first raises the stored max, then
                // switches stations to it.
                if (gradeCode > state.maxGradeCode) {
                    val isMax = updateUserMaxGrade(gradeId, gradeCode, gradeName)
                    val max = state.maxGradeCode
                    // The state max is raised even when the stored max was not updated, as long as
                    // the chosen grade is higher.
                    if (!isMax || gradeCode > max) {
                        "ChangeGradeClicked: isMax=$isMax, max=$max->$gradeCode".logI(tag)
                        state = state.copy(maxGradeCode = gradeCode)
                    }
                }
                changeStationGrade(gradeId, gradeName)
            }
            RoadmapEvent.GuideStateChanged -> {
                val guide = HomeGuide
                guide.setMaxGradeReached(false)
                val current = state
                val prefs = RoadmapPrefs
                state = 
                    current.copy(
                        guidePair = if (prefs.isEntryGuided()) state.guidePair
                        else Pair(state.showEntryGuide, guide.needShowGuide()),
                        guidePage = if (prefs.isEntryGuided()) state.guidedPage else state.unguidedPage,
                        maxGradeReached = false
                    )
                
            }
            is RoadmapEvent.SubmitFeedback -> submitFeedback(event.score, event.type, event.content)
            RoadmapEvent.NextClicked -> {
                state = state.copy(showNextTip = false)
                navToNext()
            }
            RoadmapEvent.ShowNotice -> state = state.copy(showUpdateNotice = false, noticeExpanded = true)
            RoadmapEvent.HideNotice -> state = state.copy(noticeExpanded = false)
            is RoadmapEvent.PopupTypeChanged -> {
                RoadmapAnalytics.trackPopupType(event.type)
                state = state.copy(popupType = event.type)
            }
            is RoadmapEvent.UserUpdated -> {
                val current = state
                // A forced update or a reached max grade resets the popup type to 0.
                val popupType = if (event.force || state.maxGradeReached) 0 else state.popupType
                state = 
                    current.copy(
                        isUserLoaded = true,
                        maxGradeReached = if (event.force) true else state.maxGradeReached,
                        userGrade = gradeTriple(
                            userGradeId(UserManager.currentUser()),
                            userGradeCode(UserManager.currentUser()),
                            userGradeName(UserManager.currentUser())
                        ),
                        isGradeChanging = false,
                        popupType = popupType
                    )
                
            }
            RoadmapEvent.HelpClicked -> {
                RoadmapAnalytics.trackHelpClick(state.stationGradeId)
                effect = RoadmapEffect.OpenUrl(ServerConfig.webHost() + UrlParams.commonQuery())
            }
            RoadmapEvent.FetchClockIn -> fetchClockInHots()
            RoadmapEvent.ClockInClicked -> {
                ClockInManager.onEntryClicked()
                requireLogin { effect = RoadmapEffect.NavToClockIn }
            }
            is RoadmapEvent.RankClicked -> navToRank()
            is RoadmapEvent.LevelSelected -> {
                state = state.copy(levelSelection = event.level)
                active(false, true)
            }
            is RoadmapEvent.RefreshUser -> requireLogin { refreshUser(event.keepGuide) }
            RoadmapEvent.FetchRecall -> fetchRecallQuery()
            is RoadmapEvent.RecallDismissed -> RoadmapPrefs.setRecallDismissed(true)
            is RoadmapEvent.LocateLockedStation -> {
                val gradeId = event.gradeId
                // For another grade, the first paid-locked position is scrolled to, but only after
                // switching to the grade of its first locked station.
                if (!gradeId.isBlank() && gradeId != state.stationGradeId) {
                    val roadmap = state.roadmaps.firstOrNull { it.gradeId == gradeId } ?: return
                    val position = roadmap.stations.indexOfFirst { isPaidLocked(it) }
                    if (position != -1) {
                        val locked = roadmap.stations.firstOrNull { it.locked }
                        if (locked != null) {
                            changeStationGrade(locked.gradeIdCompat, locked.gradeName, locked.gradeCodeCompat)
                            effect = RoadmapEffect.ScrollToPosition(position)
                        }
                    }
                    "position=$position".logD()
                    return
                }
                // For the current grade, the index may be -1 when no paid-locked station exists.
                effect = RoadmapEffect.ScrollToPosition(state.stations.indexOfFirst { isPaidLocked(it) })
            }
            is RoadmapEvent.FetchRankRemind -> fetchRankRemind()
            is RoadmapEvent.FetchPrompt -> fetchPrompt(event.force)
            is RoadmapEvent.FetchEverydayBanner -> fetchEverydayBanner()
            is RoadmapEvent.CloseFloatEntry -> {
                if (event.dismiss) {
                    FloatEntryManager.dismiss()
                } else {
                    // Collapsing changes the manager's state in place, then republishes it without
                    // a new fetch.
                    FloatEntryManager.state()?.collapsed = true
                }
                updateFloatEntry(false)
            }
            is RoadmapEvent.ExpandFloatEntry -> {
                FloatEntryManager.state()?.collapsed = false
                updateFloatEntry(false)
            }
            is RoadmapEvent.FloatEntryClicked -> {
                val manager = FloatEntryManager
                manager.state()?.collapsed = true
                effect = RoadmapEffect.OpenThirdPart(manager.targetOf(state.floatEntryTarget))
            }
        }
    }

    fun purchaseStationByCoin(station: RoadmapStationEntity) {
        // A mock purchase succeeds after 2 s with no request and without the purchase lock.
        if (RoadmapSession.isMockPurchase()) {
            viewModelScope.launch {
                delay(2000L)
                onStationPurchased(station)
            }
            return
        }
        fetchApi(viewModelScope, { ApiProvider.roadmapApi().purchaseStation(station.idCompat) }) {
            // The purchase lock is set for the length of the request and always released.
            onStart { state = state.copy(isUnlockStation = true) }
            onSuccess { onStationPurchased(station) }
            onError { purchaseStationByCoinFailed(resString(R.string.coin_unlock_fail)) }
            onFinally { state = state.copy(isUnlockStation = false) }
        }
    }

    fun cacheBanners(entries: List<BannerEntity>) {
        if (entries.isNotEmpty()) {
            viewModelScope.launch { RoadmapCache.saveEntries(entries) }
        }
    }

    fun cacheRoadmaps(roadmaps: List<RoadmapEntity>) {
        if (roadmaps.isNotEmpty()) {
            viewModelScope.launch { RoadmapCache.saveRoadmaps(roadmaps) }
        }
    }

    /** A pending grade set from elsewhere takes precedence over the given one, and is consumed here. */
    fun changeStationGrade(gradeId: String, gradeName: String, gradeCode: Int = gradeCodeOf(gradeName)) {
        val session = RoadmapSession
        val pendingId = session.pendingGradeId
        // The logged values are the pending ones whenever a pending id exists, but the triple
        // actually used may still be the clamped last grade.
        if (!pendingId.isNullOrBlank()) {
            ("\u7b49\u7ea7\u66f4\u65b0=>changeStationGrade: id=${session.pendingGradeId}" +
                ", code=${session.pendingGradeCode}, name=${session.pendingGradeName}").logI(tag, showToast = false)
        } else {
            "\u7b49\u7ea7\u66f4\u65b0=>changeStationGrade: id=$gradeId, code=$gradeCode, name=$gradeName"
                .logI(tag, showToast = false)
        }
        val triple: Triple<String, Int, String>
        // A grade code past the last list index is clamped to the last grade, and this branch
        // ignores any pending grade even though it is still cleared below.
        if (gradeCode > state.grades.lastIndex && state.grades.isNotEmpty()) {
            val grade = state.grades.last()
            triple = gradeTriple(grade.id, grade.codeCompat, grade.nameCompat)
        } else {
            val pendingGradeId = session.pendingGradeId
            triple = if (!pendingGradeId.isNullOrBlank()) {
                gradeTriple(session.pendingGradeId, session.pendingGradeCode, session.pendingGradeName)
            } else {
                gradeTriple(gradeId, gradeCode, gradeName)
            }
        }
        val stations = state.stationsOf(triple.gradeId(), triple.gradeCode())
        state = 
            state.copy(
                stationGrade = triple,
                stations = stations,
                stationsKey = state.nextStationsKey,
                isFreeLearned = isFreeAllLearned(stations)
            )
        
        // The pending grade is cleared after every call, so it applies to one grade change only,
        // whichever branch was taken.
        session.pendingGradeId = ""
        session.pendingGradeCode = -1
        session.pendingGradeName = ""
    }

    fun purchaseStationByCoinFailed(message: String) {
        // The loading dialog is closed before the toast, with 100 ms between them.
        viewModelScope.launch {
            effect = RoadmapEffect.LoadingDialog(false)
            delay(100L)
            updateToastEffect(message)
        }
    }

    fun onStationPurchased(station: RoadmapStationEntity) {
        viewModelScope.launch {
            effect = RoadmapEffect.LoadingDialog(false)
            effect = lessonEffectOf(station)
        }
    }

    /** @return whether the logged-in user differs from the one the state was built for */
    fun compareUserState(isStart: Boolean): Boolean {
        val userId = UserManager.userId()
        val userChanged = isUserChanged(state.userId, userId)
        val oldGradeCode = state.profileGradeCode
        val gradeCode = userGradeCode(UserManager.currentUser())
        val gradeChanged = oldGradeCode != gradeCode
        val gradeId = userGradeId(UserManager.currentUser())
        val member = isMember(UserManager.currentUser())
        val guide = HomeGuide
        val tipPending = guide.isTipPending()
        val atMaxGrade = state.isAtMaxGrade
        guide.setMaxGradeReached(atMaxGrade)
        // The update notice shows only for members whose user has not changed and who have not
        // seen it yet.
        val showUpdateNotice = AppUtils.getAppVersionCode() < 400 && state.upgradeNoticeEnabled && !userChanged && member &&
            !state.hasShownUpdateNotice
        val current = state
        val popupType = if (!atMaxGrade && !showUpdateNotice) state.popupType else 0
        val guidePair = Pair(state.showEntryGuide, guide.needShowGuide(tipPending))
        val guidePage = if (isStart && userId.isBlank()) state.unguidedPage else state.guidedPage
        val memberType = memberType(UserManager.currentUser())
        val memberStatus = memberStatus(UserManager.currentUser())
        val profileGradeId = userGradeId(UserManager.currentUser())
        val profileGradeName = userGradeName(UserManager.currentUser())
        val profileGradeLabel = userGradeLabel(UserManager.currentUser())
        // On a user change, the max grade, grade switch flag, station grade and known stations all
        // reset, so no progress leaks between users.
        val maxGradeCode = if (userChanged) 1 else state.maxGradeCode
        val isGradeSwitched = if (userChanged) false else state.isGradeSwitched
        val userGrade = gradeTriple(gradeId, gradeCode, gradeNameOf(gradeCode))
        val stationGradeId = if (userChanged) defaultGradeId() else state.stationGradeId
        val stationGradeCode = if (userChanged) defaultGradeCode() else state.stationGradeCode
        val stationGradeName = if (userChanged) {
            "\u7b49\u7ea7\u66f4\u65b0=>compareUserState: code=${defaultGradeCode()}, name=${defaultGradeName()}"
                .logI(tag)
            defaultGradeName()
        } else {
            state.stationGradeName
        }
        val stationGrade = gradeTriple(stationGradeId, stationGradeCode, stationGradeName)
        val allStations = if (userChanged) ArrayList<RoadmapStationEntity>() else state.allStations
        state = 
            current.copy(
                guidePair = guidePair,
                guidePage = guidePage,
                lastFetchTime = if (!userChanged && !gradeChanged) state.lastFetchTime else 0L,
                userId = userId,
                profileGradeId = profileGradeId,
                profileGradeCode = gradeCode,
                profileGradeName = profileGradeName,
                profileGradeLabel = profileGradeLabel,
                maxGradeCode = maxGradeCode,
                isGradeSwitched = isGradeSwitched,
                isUserLoaded = false,
                maxGradeReached = atMaxGrade,
                userGrade = userGrade,
                isMember = member,
                memberType = memberType,
                memberStatus = memberStatus,
                showUpdateNotice = showUpdateNotice,
                stationGrade = stationGrade,
                allStations = allStations,
                popupType = popupType,
                isNewStyle = FeatureFlags.isNewStyle(),
                levelSelection = RoadmapPrefs.selectedLevel(),
                homeTipPending = tipPending
            )
        
        return userChanged
    }

    fun clearBoxState() {
        state = state.copy(isBoxOpening = false, boxStation = null, boxIndex = -1)
    }

    suspend fun entryToNextGrade() {
        // Only runs once per last-station completion, because the flag is cleared before the wait.
        if (!state.isLastLearned) {
            return
        }
        state = state.copy(isLastLearned = false)
        delay(400L)
        val nextCode = state.stationGradeCode + 1
        // The next grade is found by index, so grade codes are taken as list positions.
        val grade = state.grades.getOrNull(nextCode)
        if (grade != null) {
            changeStationGrade(grade.id, grade.nameCompat)
            updateToastEffect(resFormat(R.string.roadmap_entry_grade_toast, nextCode.toString()))
        }
    }

    fun selectStation(event: RoadmapEvent.StationClicked) {
        RoadmapAnalytics.trackStationClick(
            event.source,
            state.stationGradeId,
            event.station.idCompat,
            event.station.chapId
        )
        if (event.canLearn) {
            effect = if (UserManager.isLogin()) lessonEffectOf(event.station) else RoadmapEffect.NavToLogin
        } else if (event.canUnlock) {
            if (UserManager.isLogin()) {
                if (event.station.freeCompat) {
                    viewModelScope.launch {
                        effect = RoadmapEffect.LoadingDialog(true)
                        delay(200L)
                        effect = lessonEffectOf(event.station)
                    }
                } else {
                    purchaseStationByCoin(event.station)
                }
            } else {
                effect = RoadmapEffect.NavToLogin
            }
        } else {
            CourseTracker.setSource("hsk\u6807\u51c6\u8bfe")
            effect = RoadmapEffect.NavToCourse(event.courseId)
        }
    }

    fun submitFeedback(score: Float, type: Int, content: String) {
        viewModelScope.launch {
            delay(200L)
            state = state.copy(feedbackCount = state.feedbackCount + 1)
            val station = state.boxStation
            if (station != null) {
                launchSafely(this) {
                    ApiProvider.roadmapApi().submitFeedback(station.idCompat, score, type, content)
                }
            }
        }
    }

    fun fetchBoxCoins(station: RoadmapStationEntity, position: Int) {
        // Taps within 1.5 s are dropped; errors are silent and just close the box.
        if (DebouncingUtils.isValid("FetchBoxCoins", 1500L)) {
            fetchApi(viewModelScope, { ApiProvider.roadmapApi().fetchBoxCoins(station.idCompat) }) {
                onSuccess {
                    state = state.copy(isBoxOpening = true, boxStation = station, boxIndex = position)
                }
                silent { true }
                onError { state = state.copy(isBoxOpening = false) }
            }
        }
    }

    /** Marks the box station learned as soon as the request starts, then asks for feedback or moves on. */
    fun takePrize(showFeedback: Boolean) {
        state.boxStation?.let { station ->
            fetchApi(viewModelScope, { ApiProvider.roadmapApi().takePrize() }) {
                // The station is marked learned when the request starts, so the screen updates
                // whether or not the request succeeds.
                onStart {
                    RoadmapAnalytics.trackPrizeTaken(state.stationGradeId, station.idCompat, station.chapId)
                    val position = markStationLearned(station, 2)
                    state = 
                        state.copy(
                            learnedPosition = if (position != -1) position else state.learnedPosition,
                            learnedCount = state.learnedCount + (if (position != -1) 1 else 0)
                        )
                    
                    // Reaching the last station is what lets the next step move to the following
                    // grade.
                    val isLast = station == state.stations.lastOrNull()
                    state = state.copy(isLastLearned = isLast)
                    if (station.idFeedbackEnable && showFeedback) {
                        FeedbackPopup.request(viewModelScope, 163)
                    } else {
                        navToNext()
                    }
                }
                onFinally { state = state.copy(isBoxOpening = false) }
            }
        } ?: run {
            "takePrize: boxStation is null".logI(tag)
        }
    }

    fun refreshStationGrade() {
        changeStationGrade(state.stationGradeId, state.stationGradeName, state.stationGradeCode)
    }

    fun updateBanners(entries: List<BannerEntity>) {
        state = state.copy(banners = entries)
    }

    fun loadRoadmaps(notifyError: Boolean = false) {
        if (RoadmapSession.isMockRoadmaps()) {
            loadMockRoadmaps()
        } else {
            fetchRoadmaps(notifyError)
        }
    }

    fun updateRoadmaps(roadmaps: List<RoadmapEntity>) {
        val grades = gradesOf(roadmaps)
        GradeStore.save(grades)
        state = state.copy(roadmaps = roadmaps, grades = grades)
    }

    /** @return the index of [station] in the current stations, or -1 */
    fun updateStationAndNext(
        station: RoadmapStationEntity,
        onMatched: (RoadmapStationEntity) -> Unit,
        onNext: ((RoadmapStationEntity) -> Unit)? = null
    ): Int {
        var index = -1
        state.stations.forEachIndexed { position, item ->
            if (item == station) {
                onMatched(item)
                state.updateStation(item)
                index = position
            }
            // The callback runs for the station just after the match, so a match on the last
            // station never calls it.
            if (index != -1 && position == index + 1 && onNext != null) {
                onNext(item)
            }
        }
        return index
    }

    suspend fun fetchContentDirectly(): Pair<List<BannerEntity>, List<RoadmapEntity>> =
        withContext(Dispatchers.IO) {
            // Banners are not fetched here, so a remote load always replaces the banners with an
            // empty list.
            val entries = emptyList<BannerEntity>()
            val grades = ApiProvider.roadmapApi().fetchGrades(state.userId).data
            // Units for all grades are fetched in parallel; the indexes line up because the
            // awaited list keeps the order of the grades.
            val units = grades.map { grade ->
                async { ApiProvider.roadmapApi().fetchUnits(state.userId, grade.id) }
            }.map { it.await() }
            val roadmaps = grades.mapIndexed { index, grade ->
                RoadmapEntity(grade, grade.id, grade.nameCompat, grade.codeCompat, flattenStations(units[index].data))
            }
            withContext(Dispatchers.Main) { entries to roadmaps }
        }

    fun loadMockRoadmaps() {
        val mock = RoadmapMock
        mapRoadmaps(mock.banners(), mock.roadmaps(), true)
    }

    fun updateStationToLearned(stationId: String, prizeId: String) {
        val station = state.findStation(stationId)
        if (station != null) {
            val boxState = station.boxState
            // A box state of 0 is raised to 1, so a learned station never keeps an unset prize
            // state.
            val position = markStationLearned(station, if (boxState == 0) 1 else station.boxState)
            "StationLearned: stationId=$stationId, prizeId=$prizeId -> position=$position".logI(tag)
            // Learning a station in another grade switches the roadmap to that grade.
            if (station.gradeIdCompat != state.stationGradeId || station.gradeName != state.stationGradeName) {
                changeStationGrade(station.gradeIdCompat, station.gradeName, station.gradeCodeCompat)
            }
            val isPrizeBlank = prizeId.isBlank()
            val isBoxOpening = !isPrizeBlank
            "openBox#updateStationToLearned: isBoxOpening=$isBoxOpening".logI(tag, showToast = BuildEnv.isDebug())
            val current = state
            val learnedCount = state.learnedCount + (if (position == -1) 0 else 1)
            val learnedPosition = if (position == -1) state.learnedPosition else position
            val boxStation = if (!isPrizeBlank) {
                // A prize id with no prize object gets a placeholder prize, so the box can open
                // with just the id.
                if (station.prize == null) {
                    station.prizeId = prizeId
                    station.prize = RoadmapPrizeEntity(prizeId)
                }
                station
            } else {
                null
            }
            state = 
                current.copy(
                    learnedPosition = learnedPosition,
                    learnedCount = learnedCount,
                    isBoxOpening = isBoxOpening,
                    boxStation = boxStation,
                    boxIndex = if (!isPrizeBlank) state.stations.indexOf(station) else -1
                )
            
        } else {
            "StationLearned: station of $stationId(id) is null".logI(tag)
        }
    }

    fun fetchRoadmaps(notifyError: Boolean) {
        // Fetches closer together than the refresh interval are skipped; setting lastFetchTime to
        // 0 forces the next fetch.
        val dt = TimeUtils.getNowMills() - state.lastFetchTime
        val config = HomeConfig
        if (dt < config.refreshInterval()) {
            "fetchRoadmaps: dt=$dt < ${config.refreshInterval()}, ignore".logI(tag)
            return
        }
        // A newer fetch cancels the running one, so only the latest result is applied.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            runCatching { fetchContentDirectly() }
                .onSuccess { (entries, roadmaps) ->
                    state = state.copy(lastFetchTime = TimeUtils.getNowMills())
                    mapRoadmaps(entries, roadmaps, true)
                }
                .onFailure {
                    if (notifyError) {
                        updateToastEffect(it.message.orEmpty())
                    }
                }
        }
    }

    /** Marks [station] learned with [boxState] as its prize state, and unlocks the locked station after it. */
    fun markStationLearned(station: RoadmapStationEntity, boxState: Int): Int {
        var index = -1
        state.stations.forEachIndexed { position, item ->
            if (item == station) {
                // State 2 marks a station learned and state 1 marks it unlockable, matching the
                // values used elsewhere in this class.
                item._state = 2
                item.prize?.state = boxState
                state.updateStation(item)
                index = position
            }
            // Only the station directly after the learned one is unlocked, and only if it was
            // locked; later stations are untouched.
            if (index != -1 && position == index + 1 && item.locked) {
                item._state = 1
                state.updateStation(item)
            }
        }
        return index
    }

    override fun active(isStart: Boolean?, isResume: Boolean?) {
        super.active(isStart, isResume)
        // The grade picker pauses and resumes the screen; that one lifecycle pass is skipped so
        // the chosen grade is not overwritten.
        if (state.isGradeChanging) {
            "active: grades is changing, ignore lifecycle compare".logI(tag)
            state = state.copy(isGradeChanging = false)
        } else {
            fetchUserProfile()
            val userChanged = compareUserState(isStart == true)
            if (isResume == true) {
                // A new user reloads from cache and network; the same user only refetches, subject
                // to the refresh interval.
                if (userChanged) {
                    loadContent()
                } else {
                    loadRoadmaps()
                }
                state = state.copy(isActive = true)
                val analytics = RoadmapAnalytics
                if (!analytics.fromSplash && !analytics.fromLogin) {
                    analytics.trackPageView(state.stationGradeId)
                } else {
                    // Page views after splash or login are delayed 600 ms and dropped if the page
                    // is no longer active by then.
                    viewModelScope.launch {
                        analytics.fromSplash = false
                        analytics.fromLogin = false
                        delay(600L)
                        if (state.isActive) {
                            RoadmapAnalytics.trackPageView(state.stationGradeId)
                        }
                    }
                }
            } else if (userChanged) {
                refreshStationGrade()
            }
        }
        CourseTracker.enterCourse("HSK\u7efc\u5408\u8bfe", "\u7efc\u5408\u8bfe", force = false)
        FloatEntryManager.state()?.collapsed = true
        updateFloatEntry(true)
    }

    /** @return whether the given grade is the user's highest grade */
    fun updateUserMaxGrade(gradeId: String, gradeCode: Int, gradeName: String): Boolean {
        val isMax = RoadmapPrefs.updateMaxGrade(gradeId, gradeCode, gradeName)
        // The stored max grade is applied to state only before the max-grade prompt was reached,
        // and it moves the station grade only if the user has not switched grades.
        if (isMax && state.maxGradeCode != gradeCode && !state.maxGradeReached) {
            val newState = if (state.isGradeSwitched) {
                state.copy(maxGradeCode = gradeCode)
            } else {
                "\u7b49\u7ea7\u66f4\u65b0=>updateUserMaxGrade: code=$gradeCode, name=$gradeName".logI(tag)
                state.copy(
                    maxGradeCode = gradeCode,
                    isGradeSwitched = true,
                    stationGrade = gradeTriple(gradeId, gradeCode, gradeName)
                )
            }
            state = newState
        }
        return isMax
    }

    override fun inactive(isPause: Boolean?) {
        super.inactive(isPause)
        if (isPause == true) {
            state = state.copy(isActive = false)
            fetchJob?.cancel()
            RoadmapAnalytics.trackPageLeave(state.stationGradeId)
        }
    }

    fun fetchUserProfile() {
        if (UserManager.isLogin()) {
            launchSafely(viewModelScope) { ApiProvider.roadmapApi().fetchUserProfile() }
        }
    }

    /** Flattens units into stations, tagging each with its unit title and whether it opens the unit. */
    fun flattenStations(units: List<RoadmapUnitEntity>): List<RoadmapStationEntity> {
        val stations = ArrayList<RoadmapStationEntity>()
        for (unit in units) {
            unit.stations.forEachIndexed { index, station ->
                station.unitTitle = unit.title
                // Only the first station of each unit opens it.
                station.unitInd = index == 0
                stations.add(station)
            }
        }
        return stations
    }

    override fun onCleared() {
        fetchJob?.cancel()
        super.onCleared()
    }

    fun lessonEffectOf(station: RoadmapStationEntity): RoadmapEffect {
        // Opening a lesson in a higher grade raises the stored max and forces the next roadmap
        // fetch.
        if (RoadmapPrefs.updateMaxGrade(station.gradeIdCompat, station.gradeCodeCompat, station.gradeName)) {
            state = state.copy(lastFetchTime = 0L, maxGradeCode = station.gradeCodeCompat)
        }
        return RoadmapEffect.NavToLesson(state.stationGradeId, station.idCompat, station.chapId)
    }

    fun isFreeAllLearned(stations: List<RoadmapStationEntity>): Boolean {
        // True when no free station is unlearned, including when there are no free stations.
        return stations.filter { it.freeCompat }.count { !it.learned } == 0
    }

    fun isPaidLocked(station: RoadmapStationEntity): Boolean {
        return !station.freeCompat && !station.isCoinPurchased()
    }

    fun loadContent() {
        viewModelScope.launch {
            val entriesCache = loadEntriesCache()
            val roadmapsCache = loadRoadmapsCache()
            "loadContent: entries/roadmapsCache.size ${entriesCache?.size ?: -1}/${roadmapsCache?.size ?: -1}"
                .logI(tag)
            // The cache is shown only when both banners and roadmaps are cached; a remote load
            // follows in every case.
            if (!entriesCache.isNullOrEmpty() && !roadmapsCache.isNullOrEmpty()) {
                mapRoadmaps(entriesCache, roadmapsCache, false)
            }
            loadRoadmaps(roadmapsCache.isNullOrEmpty())
        }
    }

    suspend fun loadEntriesCache(): List<BannerEntity>? =
        withContext(Dispatchers.IO) { RoadmapCache.loadEntries() }

    suspend fun loadRoadmapsCache(): List<RoadmapEntity>? =
        withContext(Dispatchers.IO) { RoadmapCache.loadRoadmaps() }

    /** Remote roadmaps are sorted by grade and keep any progress already known locally. */
    fun mapRoadmaps(entries: List<BannerEntity>, roadmaps: List<RoadmapEntity>, fromRemote: Boolean) {
        val sortedRoadmaps: List<RoadmapEntity>
        if (fromRemote) {
            var maxGradeId = defaultGradeId()
            var maxGradeCode = defaultGradeCode()
            var maxGradeName = defaultGradeName()
            // Roadmaps are ordered by grade code so that list position follows grade order.
            sortedRoadmaps = roadmaps.sortedBy { it.gradeCode }
            for (roadmap in sortedRoadmaps) {
                for (station in roadmap.stations) {
                    station._gradeCode = roadmap.gradeCode
                    val index = state.allStations.indexOf(station)
                    if (index != -1) {
                        val old = state.allStations[index]
                        // Remote state may lag behind local progress, so a station keeps the
                        // higher of its remote and locally known state; progress never moves
                        // backwards on refresh.
                        if ((station._state ?: 0) < (old._state ?: 0)) {
                            station._state = old._state
                        }
                        // The same rule holds for the prize state: the higher of remote and local
                        // box state wins.
                        if ((station.prize?.state ?: 0) < old.boxState) {
                            station.prize?.state = old.boxState
                        }
                    }
                    // The highest grade holding any unlocked station becomes the user's max grade,
                    // starting from the default grade.
                    if (station.unlocked && roadmap.gradeCode > maxGradeCode) {
                        maxGradeId = roadmap.gradeId
                        maxGradeCode = roadmap.gradeCode
                        maxGradeName = roadmap.gradeName
                    }
                }
                // Only the grade name is corrected when the server renames the current grade; id
                // and code stay as they are.
                if (state.stationGradeCode == roadmap.gradeCode && state.stationGradeName != roadmap.gradeName) {
                    state = state.copy(stationGrade = state.stationGrade.copy(third = roadmap.gradeName))
                    "\u7b49\u7ea7\u66f4\u65b0=>mapRoadmaps: code=${roadmap.gradeCode}, name=${roadmap.gradeName}"
                        .logI(tag)
                }
            }
            updateUserMaxGrade(maxGradeId, maxGradeCode, maxGradeName)
        } else {
            sortedRoadmaps = roadmaps
        }
        // Content is marked loaded before the roadmaps are stored, so cached data can fill the
        // screen before the network answers.
        markContentLoaded()
        updateBanners(entries)
        updateRoadmaps(sortedRoadmaps)
        refreshStationGrade()
        // Only remote data is written back to the cache; cached data is never re-saved.
        if (fromRemote) {
            cacheBanners(entries)
            cacheRoadmaps(sortedRoadmaps)
        }
    }

    fun onStartClicked() {
        if (BuildEnv.isDebug()) {
            showDebugMenu()
        } else {
            navToFirstStation()
        }
    }

    fun openMockBox() {
        state = state.copy(isBoxOpening = true, boxStation = RoadmapMock.station(0))
    }

    fun showGradePicker() {
        effect = RoadmapEffect.ShowGradePicker(state.stationGradeCode, state.maxGradeCode, state.grades)
    }

    fun showNextTip() {
        state = state.copy(showNextTip = true)
    }
}
