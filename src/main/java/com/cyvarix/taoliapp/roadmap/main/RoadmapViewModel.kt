/*
 * Runs the roadmap screen as an MVI view model. UI events arrive through process and are mostly
 * turned into new copies of the immutable state or into one-shot effects. At start, init shows the
 * cached roadmaps and then fetches remote ones. Remote roadmaps go through mapRoadmaps, which
 * merges local progress, derives the grade list and the highest unlocked grade, and then reselects
 * the shown grade through changeStationGrade. Each lifecycle activation compares the logged-in
 * user with the state and reloads. The pending-grade fields, isGradeChanging and isGradeSwitched
 * are mutable fields shared across these paths, so the order of calls decides which grade wins.
 */
package com.cyvarix.taoliapp.roadmap.main

import androidx.lifecycle.viewModelScope
import app.common.BuildTypeManager
import app.mapper.IxrotorGradeCache
import app.mapper.getMemberVipState
import app.mapper.isMemberActive
import app.net.fetchApi
import app.prefs.BannerConfig
import app.prefs.RoadmapConfig
import app.prefs.UserCenter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapPrizeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapUnitEntity
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCode
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCodeCompat
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeIdCompat
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeName
import com.cyvarix.taoliapp.feat.domain.remote.ServerConfig
import com.cyvarix.taoliapp.fx.common.util.logD
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.common.util.logW
import com.cyvarix.taoliapp.fx.common.util.resString
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.isContent
import com.cyvarix.taoliapp.home.HomeConfig
import com.cyvarix.taoliapp.user.clockin.ClockInTracker
import container.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import thirdpart.ThirdPartFloatEntryRender

/**
 * The roadmap tab's view model (course.pager.CoursePagerRoadmapFragment, /app/course/pager/roadmap): the
 * grades' stations from the backend (cached between runs), the grade shown, boxes, coin unlocks and
 * the chapter feedback.
 */
class RoadmapViewModel : MviViewModel<RoadmapState, RoadmapEffect, RoadmapEvent>() {

    /**
     * The roadmap fetch currently running. fetchRoadmaps cancels the previous job before it
     * launches a new one, and inactive and onCleared cancel it too.
     */
    private var fetchJob: Job? = null

    private val tag = "RoadmapViewModel"

    // A grade handed in by the route (grade_id, grade, grade_name) for the next grade change.
    private var pendingGradeId: String? = ""
    /**
     * A code of -1 and empty strings mean nothing is pending. Only pendingGradeId is checked to
     * decide whether the pending grade applies.
     */
    private var pendingGradeCode: Int = -1
    private var pendingGradeName: String = ""

    // The grade list screen pauses and resumes this one: that lifecycle pass is skipped.
    private var isGradeChanging = false

    // The user chose a grade himself: a higher max grade no longer moves the stations to it.
    private var isGradeSwitched = false

    /**
     * Set only when active really compared the user, so inactive tracks stay duration and cancels
     * the fetch once per visible pass.
     */
    private var isActive = false

    /**
     * State must exist before loadContent, because the launched coroutine reads and copies it.
     */
    init {
        state = RoadmapState()
        loadContent()
    }

    private fun markContentLoaded() {
        // The first mapRoadmaps call, from cache or from the network, ends the loading or error
        // state. Later calls keep the existing Content value untouched.
        if (!state.roadmapFetchState.isContent()) {
            state = state.copy(roadmapFetchState = LceFetchState.Content(state.roadmapData.size, true))
        }
    }

    private fun requireLogin(action: () -> Unit) {
        // Runs the action only for a logged-in user and otherwise emits a single navigation to
        // login.
        if (UserCenter.isLoggedIn()) {
            action()
        } else {
            effect = RoadmapEffect.NavToLogin
        }
    }

    private fun refreshUser(keepGuide: Boolean) {
        // Zeroing lastFetchTime lets the next fetchRoadmaps pass its interval check. With
        // keepGuide false, only the second element of the guide pair is re-read from HomeConfig.
        state =
            state.copy(
                entryGuidingPair = if (keepGuide) state.entryGuidingPair
                else Pair(state.entryGuidingPair.first, HomeConfig.isFirstRunEnabled()),
                lastFetchTime = 0L
            )
    }

    /** Publishes the current third-party float entry, optionally fetching a fresh one. */
    private fun updateFloatEntry(fetch: Boolean) {
        // A copy of the shared overlay object is stored rather than the object itself, because the
        // events below change that object in place.
        state = state.copy(thirdPartFloatEntry = ThirdPartFloatEntryRender.overlayState?.copy())
        if (fetch) {
            fetchFloatEntry()
        }
    }

    private fun fetchFloatEntry() {
        viewModelScope.fetchApi({ ThirdPartFloatEntryFetch()() }) {
            // A null entry list is handed to the collector as an empty list.
            onSingleAction { entries -> ThirdPartFloatEntryCollector(this@RoadmapViewModel)(entries.orEmpty()) }
        }
    }

    override fun process(event: RoadmapEvent) {
        super.process(event)
        // While a coin purchase is in flight, every event is dropped, refreshes included.
        // purchaseStationByCoin sets isPurchasing in onStart and clears it in onFinish.
        if (state.isPurchasing) {
            "process: isUnlockStation and ignore event=$event".logI(tag, true)
            return
        }
        when (event) {
            is RoadmapEvent.RefreshRoadmap, RoadmapEvent.Retry -> loadRoadmaps(true)
            // With lastFetchTime at 0, the next fetchRoadmaps is not throttled.
            RoadmapEvent.FetchReset -> state = state.copy(lastFetchTime = 0L)
            is RoadmapEvent.StartStation -> selectStation(event)
            is RoadmapEvent.StationRefreshAt -> {
                val station = state.findStation(event.stationId)
                if (station != null) {
                    changeStationGrade(station.gradeIdCompat, station.gradeName, station.gradeCodeCompat)
                    // sortCompat is treated as 1-based. A sort of 5 scrolls to position 4, and a
                    // sort of 0 or below is clamped to position 0.
                    effect = RoadmapEffect.ScrollToStation((station.sortCompat - 1).coerceAtLeast(0))
                } else {
                    "StationSelected: station ${event.stationId} is null".logW(tag)
                }
            }
            is RoadmapEvent.StationLearnedAt -> {
                updateStationToLearned(event.stationId, event.prizeId)
                // A feedback request is made here only when there is no prize. With a prize, the
                // box flow runs instead and takePrize may ask for feedback after the reward.
                if (!event.stationId.isBlank() && event.prizeId.isBlank()) {
                    requestFeedback(state.findStation(event.stationId))
                }
            }
            is RoadmapEvent.BoxClick -> {
                "openBox#RoadmapEvent.BoxClicked: isBoxOpening=true".logI(tag, showToast = BuildTypeManager.isRuntimeDebug)
                // This only flags the box as opening. The coins themselves are fetched by
                // OpenBoxCoins through fetchBoxCoins.
                state = state.copy(isBoxOpening = true, boxStation = event.station)
            }
            is RoadmapEvent.BoxRewardDone -> takePrize(event.showFeedback)
            RoadmapEvent.BoxCoinsDismissed -> state = state.copy(isBoxOpening = false)
            RoadmapEvent.CertificateConfirmed -> RoadmapTracker.trackCertificateClick(state.stationGradeTriple.first)
            RoadmapEvent.MedalConfirmed -> RoadmapTracker.trackBadgeClick(state.stationGradeTriple.first)
            is RoadmapEvent.OpenBoxCoins -> fetchBoxCoins(event.station, event.index)
            RoadmapEvent.GradeClick -> {
                // The grade list screen pauses and resumes this one. The flag makes the next
                // active skip compareUserState once and then clears itself.
                isGradeChanging = true
                effect = RoadmapEffect.NavToGrade(state.stationGradeCode, state.userMaxStationGradeCode, state.grades)
            }
            is RoadmapEvent.GradeChanged -> {
                RoadmapTracker.trackGradeConfirm(event.grade.id)
                // No code is passed, so changeStationGrade derives it from the grade name through
                // its default argument.
                changeStationGrade(event.grade.id, event.grade.nameCompat)
            }
            is RoadmapEvent.InitGrade -> {
                // Nothing changes now. These values override the arguments of the next
                // changeStationGrade call and are then cleared.
                pendingGradeId = event.gradeId
                pendingGradeCode = event.gradeCode
                pendingGradeName = event.gradeName
            }
            RoadmapEvent.ChangeGradeCancel -> {
                isGradeSwitched = true
                // The user declines the move, so the roadmap returns to his max grade capped at
                // code 4. For example, a max of 6 selects the grade whose codeCompat is 4. If no
                // grade has that code, the shown grade stays as it is, but the tip is still
                // hidden.
                val code = state.userMaxStationGradeCode.coerceAtMost(4)
                val grade = state.grades.firstOrNull { it.codeCompat == code }
                if (grade != null) {
                    changeStationGrade(grade.id, grade.nameCompat, grade.codeCompat)
                }
                state = state.copy(isUserChangedGradeTipsShowing = false)
            }
            RoadmapEvent.ChangeGradeConfirm -> {
                // Set before updateUserMaxGrade, so that call cannot move the station grade on its
                // own.
                isGradeSwitched = true
                val gradeId = state.userChangedGradeTriple.first
                val gradeCode = state.userChangedGradeCode
                val gradeName = state.userChangedGradeName
                if (gradeCode > state.userMaxStationGradeCode) {
                    val isMax = updateUserMaxGrade(gradeId, gradeCode, gradeName)
                    val max = state.userMaxStationGradeCode
                    // The state max is raised straight to the chosen code when the stored max was
                    // not updated or the state still trails it. updateUserMaxGrade skips state
                    // changes while the tip is showing.
                    if (!isMax || gradeCode > max) {
                        "ChangeGradeClicked: isMax=$isMax, max=$max->$gradeCode".logI(tag)
                        state = state.copy(userMaxStationGradeCode = gradeCode)
                    }
                }
                changeStationGrade(gradeId, gradeName)
                state = state.copy(isUserChangedGradeTipsShowing = false)
            }
            RoadmapEvent.ChangeGradeTipsDismissed -> state = state.copy(isUserChangedGradeTipsShowing = false)
            is RoadmapEvent.BeginnerEvaluateGuideSkip -> {
                val current = state
                // The first element of the guide pair is kept. The second is refreshed from
                // HomeConfig unless the entry guide was already done.
                state =
                    current.copy(
                        entryGuidingPair = if (RoadmapConfig.isEntryGuided) state.entryGuidingPair
                        else Pair(state.entryGuidingPair.first, HomeConfig.isFirstRunEnabled()),
                    )
            }
            is RoadmapEvent.SubmitLessonAppraise -> submitFeedback(event.rate, event.result, event.feedback)
            // feedbackResult 0 means no answer yet. submitFeedback sets it to 1 on success and -1
            // on error.
            RoadmapEvent.LessonAppraiseDismissed -> state = state.copy(isFeedbackShowing = false, feedbackResult = 0)
            RoadmapEvent.AboutClick -> {
                RoadmapTracker.trackIntroClick(state.stationGradeTriple.first)
                effect = RoadmapEffect.OpenRoute(ServerConfig.webHost())
            }
            RoadmapEvent.CoinGuideClick -> {
                ClockInTracker.trackHomeStreakEntry()
                // The streak entry is tracked even for guests. Only the navigation needs a login.
                requireLogin { effect = RoadmapEffect.ToClockIn }
            }
            is RoadmapEvent.ScrollLockStation -> {
                val gradeId = event.gradeId
                if (!gradeId.isBlank() && gradeId != state.stationGradeTriple.first) {
                    // An unknown grade id returns from process with no effect.
                    val roadmap = state.roadmapData.firstOrNull { it.gradeId == gradeId } ?: return
                    // The target position is the first station that is neither free nor
                    // coin-bought. The grade, however, is taken from the first station flagged
                    // locked, and both must exist for anything to happen.
                    val position = roadmap.stations.indexOfFirst { isPaidLocked(it) }
                    if (position != -1) {
                        val locked = roadmap.stations.firstOrNull { it.locked }
                        if (locked != null) {
                            changeStationGrade(locked.gradeIdCompat, locked.gradeName, locked.gradeCodeCompat)
                            effect = RoadmapEffect.ScrollToStation(position)
                        }
                    }
                    "position=$position".logD()
                    return
                }
                // For a blank grade id or the grade already shown, the scroll uses the current
                // stations. If none is paid-locked, this emits -1.
                effect = RoadmapEffect.ScrollToStation(state.stations.indexOfFirst { isPaidLocked(it) })
            }
            RoadmapEvent.VipTipsDismissed -> state = state.copy(isUnlockAllCourseTipsShowing = false)
            RoadmapEvent.VipUnlockAllDismissed -> state = state.copy(isUnlockAllCourseDialogShowing = false)
            is RoadmapEvent.ThirdPartEntryCollapse -> {
                ThirdPartFloatEntryRender.overlayState?.isCollapsed = event.collapsed
                // The shared overlay is edited in place and then republished without a new fetch.
                updateFloatEntry(false)
            }
            RoadmapEvent.ThirdPartEntryClose -> {
                ThirdPartFloatEntryRender.overlayState?.isVisible = false
                updateFloatEntry(false)
            }
            RoadmapEvent.ThirdPartEntryClick -> {
                val manager = ThirdPartFloatEntryRender
                // The overlay is collapsed before its link is resolved and opened.
                manager.overlayState?.isCollapsed = true
                effect = RoadmapEffect.OpenThirdPart(manager.resolveLinkUrl(manager.overlayState))
            }
            else -> Unit
        }
    }

    /** Asks for the chapter feedback of [station] (the lesson appraise dialog) once per day. */
    private fun requestFeedback(station: RoadmapStationEntity?) {
        // The timestamp is saved when the dialog is shown, not when it is submitted, so
        // RoadmapConfig's refresh gate counts showings. An existing boxStation is kept, because
        // submitFeedback targets boxStation.
        if (station != null && station.idFeedbackEnable && RoadmapConfig.shouldRefresh()) {
            RoadmapConfig.lastChannelFeedbackTimestamp = TimeUtils.getNowMills()
            state = state.copy(isFeedbackShowing = true, feedbackResult = 0, boxStation = state.boxStation ?: station)
        }
    }

    fun purchaseStationByCoin(station: RoadmapStationEntity) {
        viewModelScope.fetchApi({ PurchaseStationByCoinBlock(station)() }) {
            onStart { state = state.copy(isPurchasing = true) }
            // A result without success shows the remaining count from the server. A thrown error
            // shows the generic failure text instead, and both paths close the unlock progress
            // first.
            onSingleAction { result ->
                if (result.isSuccess) {
                    RoadmapTracker.trackCourseUnlockSuccess(state.stationGradeTriple.first, station.chapId)
                    onStationPurchased(station)
                } else {
                    purchaseStationByCoinFailed(resString(R.string.coin_unlock_remain, result.getRemainCount()))
                }
            }
            onError { purchaseStationByCoinFailed(resString(R.string.coin_unlock_fail)) }
            onFinish { state = state.copy(isPurchasing = false) }
        }
    }

    fun cacheBanners(entries: List<BannerEntity>) {
        // An empty list is never written to the cache.
        if (entries.isNotEmpty()) {
            viewModelScope.launch { CacheEntriesBlock(entries)() }
        }
    }

    fun cacheRoadmaps(roadmaps: List<RoadmapEntity>) {
        if (roadmaps.isNotEmpty()) {
            viewModelScope.launch { CacheRoadmapsBlock(roadmaps)() }
        }
    }

    /** A pending grade set from elsewhere takes precedence over the given one, and is consumed here. */
    fun changeStationGrade(gradeId: String, gradeName: String, gradeCode: Int = getIxrotorGradeCode(gradeName)) {
        // The log reports the pending grade when one is set, because that grade replaces the
        // arguments below.
        val pendingId = pendingGradeId
        if (!pendingId.isNullOrBlank()) {
            ("\u7b49\u7ea7\u66f4\u65b0=>changeStationGrade: id=$pendingGradeId" +
                ", code=$pendingGradeCode, name=$pendingGradeName").logI(tag, showToast = false)
        } else {
            "\u7b49\u7ea7\u66f4\u65b0=>changeStationGrade: id=$gradeId, code=$gradeCode, name=$gradeName"
                .logI(tag, showToast = false)
        }
        val triple: Triple<String, Int, String>
        // Grade codes are used as indexes into grades. With 5 grades (lastIndex 4), code 7 selects
        // the last grade, and in that case the pending grade is ignored but still cleared. An
        // empty grade list skips this clamp.
        if (gradeCode > state.grades.lastIndex && state.grades.isNotEmpty()) {
            val grade = state.grades.last()
            triple = makeGradeTriple(grade.id, grade.codeCompat, grade.nameCompat)
        } else {
            val pendingGradeId = pendingGradeId
            triple = if (!pendingGradeId.isNullOrBlank()) {
                makeGradeTriple(pendingGradeId, pendingGradeCode, pendingGradeName)
            } else {
                makeGradeTriple(gradeId, gradeCode, gradeName)
            }
        }
        // The shown stations are recomputed for the chosen id and name. isStationsFreeOut records
        // whether no free station in them is left unlearned.
        val stations = state.getStationsForGrade(triple.first, triple.third)
        state =
            state.copy(
                stationGradeTriple = triple,
                stations = stations,
                stationsHandler = state.nextStationsHandler,
                isStationsFreeOut = isFreeAllLearned(stations)
            )

        // The pending grade is cleared on every call, so it is applied at most once.
        pendingGradeId = ""
        pendingGradeCode = -1
        pendingGradeName = ""
    }

    fun purchaseStationByCoinFailed(message: String) {
        // The unlock popup's progress is closed before the toast, with 100 ms between them.
        viewModelScope.launch {
            effect = RoadmapEffect.StationUnlockResult(false)
            delay(100L)
            updateToastEffect(message)
        }
    }

    fun onStationPurchased(station: RoadmapStationEntity) {
        viewModelScope.launch {
            // The station entity is edited in place and then written back through updateStation.
            station._state = 1
            station.isCoinPurchasedState = 1
            state.updateStation(station)
            effect = RoadmapEffect.StationUnlockResult(true)
            // Two effects are emitted in order: first the unlock popup result, then the navigation
            // to the lesson. lessonEffectOf may also raise the max grade.
            effect = lessonEffectOf(station)
        }
    }

    /** @return whether the logged-in user differs from the one the state was built for */
    fun compareUserState(isStart: Boolean): Boolean {
        val user = UserCenter.currentUser()
        val userId = UserCenter.userIdOrEmpty
        // A different user id resets the grade context. The same user with a new grade code only
        // resets the fetch throttle and may raise the change-grade tip.
        val userChanged = state.userId != userId
        val oldGradeCode = state.userGradeLevel
        val gradeCode = user.getIxrotorGradeCodeCompat()
        val gradeChanged = oldGradeCode != gradeCode
        val gradeId = user.getIxrotorGradeIdCompat()
        val member = user.isMemberActive()
        val current = state
        val guidePair = Pair(state.entryGuidingPair.first, HomeConfig.isFirstRunEnabled())
        val memberStatus = user.getMemberVipState()
        val profileGradeName = getIxrotorGradeName(gradeCode)
        val profileGradeLabel = user?.ixrotorGradeDescribe.orEmpty()
        // A new user gets the max grade and station grade resolved afresh, an empty local station
        // list and a cleared isGradeSwitched. The same user keeps what the state already holds.
        val maxGradeCode = if (userChanged) resolveGradeIndex() else state.userMaxStationGradeCode
        if (userChanged) isGradeSwitched = false
        // The same user's grade changed (a level test placed him): he is asked whether the
        // roadmap moves to it.
        val userGrade = makeGradeTriple(gradeId, gradeCode, getIxrotorGradeName(gradeCode))
        // The tip is raised only for the same user whose profile grade changed and differs from
        // the grade shown. Once raised, it stays up until one of the tip events clears it.
        val showChangeGradeTips = !userChanged && gradeChanged && gradeCode != state.stationGradeCode
        val stationGrade = if (userChanged) {
            "\u7b49\u7ea7\u66f4\u65b0=>compareUserState: code=${resolveGradeIndex()}, name=${resolveGradeNameCompat()}"
                .logI(tag)
            makeGradeTriple(resolveGradeName(), resolveGradeIndex(), resolveGradeNameCompat())
        } else {
            state.stationGradeTriple
        }
        val allStations = if (userChanged) ArrayList<RoadmapStationEntity>() else state.localStations
        state =
            current.copy(
                entryGuidingPair = guidePair,
                lastFetchTime = if (!userChanged && !gradeChanged) state.lastFetchTime else 0L,
                userId = userId,
                userGradeId = gradeId,
                userGradeLevel = gradeCode,
                userGradeName = profileGradeName,
                userGradeDescribe = profileGradeLabel,
                userMaxStationGradeCode = maxGradeCode,
                isUserChangedGradeTipsShowing = showChangeGradeTips || state.isUserChangedGradeTipsShowing,
                userChangedGradeTriple = if (showChangeGradeTips) userGrade else state.userChangedGradeTriple,
                isVipUser = member,
                stationProgressCount = memberStatus,
                stationGradeTriple = stationGrade,
                localStations = allStations,
                userSelectiveLevel = RoadmapConfig.userSelectiveLevel
            )

        return userChanged
    }

    fun clearBoxState() {
        // A boxStationIndex of -1 means no box station.
        state = state.copy(isBoxOpening = false, boxStation = null, boxStationIndex = -1)
    }

    fun navToNext() {
        viewModelScope.launch {
            // The grade move runs first, including its delay, and the box state is cleared only
            // after it.
            entryToNextGrade()
            clearBoxState()
        }
    }

    suspend fun entryToNextGrade() {
        if (!state.isEntryToNextGrade) {
            return
        }
        // The flag is consumed before the delay, so a second call during the 400 ms wait returns
        // early.
        state = state.copy(isEntryToNextGrade = false)
        delay(400L)
        // The next code is used as an index into grades. For example, station code 2 selects
        // grades[3]. If that index is past the end, nothing changes and no toast is shown.
        val nextCode = state.stationGradeCode + 1
        val grade = state.grades.getOrNull(nextCode)
        if (grade != null) {
            changeStationGrade(grade.id, grade.nameCompat)
            updateToastEffect(resString(R.string.roadmap_entry_grade_toast, nextCode.toString()))
        }
    }

    /**
     * The station's popup asks to start it: [RoadmapEvent.StartStation.coinUnlock] false is the
     * plain start of a free, VIP or bought station; with coinUnlock, experience -1 spends coins,
     * and 1 is the VIP free experience.
     */
    fun selectStation(event: RoadmapEvent.StartStation) {
        // Exactly one branch runs: coinUnlock false starts the lesson, coinUnlock with experience
        // -1 spends coins, and any other experience opens the VIP page.
        val canLearn = !event.coinUnlock
        val canUnlock = event.coinUnlock && event.experience == -1
        if (canLearn) {
            effect = if (UserCenter.isLoggedIn()) lessonEffectOf(event.station) else RoadmapEffect.NavToLogin
        } else if (canUnlock) {
            if (UserCenter.isLoggedIn()) {
                // A station that is free after all is started after 200 ms instead of being
                // bought.
                if (event.station.freeCompat) {
                    viewModelScope.launch {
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
            effect = RoadmapEffect.NavToVip
        }
    }

    fun submitFeedback(score: Float, type: Int, content: String) {
        // requestFeedback makes sure boxStation is set before the dialog shows. With no box
        // station, the submit does nothing.
        val station = state.boxStation ?: return
        viewModelScope.fetchApi({ chapterFeedbackSubmitter(station, score, type, content) }) {
            onSuccess { state = state.copy(feedbackResult = 1) }
            onError { state = state.copy(feedbackResult = -1) }
        }
    }

    fun fetchBoxCoins(station: RoadmapStationEntity, position: Int) {
        // Taps within 1500 ms of the last valid one are dropped without any feedback to the user.
        if (DebouncingUtils.isValid("FetchBoxCoins", 1500L)) {
            viewModelScope.fetchApi({ FetchBoxCoinsBlock(station)() }) {
                onSingleAction { boxCoins ->
                    state = state.copy(isBoxOpening = true, boxStation = station, boxStationIndex = position)
                    FetchBoxCoinsResultBlock(this@RoadmapViewModel, station, position)(boxCoins)
                }
                onError { state = state.copy(isBoxOpening = false) }
            }
        }
    }

    /** Marks the box station learned as soon as the request starts, then asks for feedback or moves on. */
    fun takePrize(showFeedback: Boolean) {
        state.boxStation?.let { station ->
            viewModelScope.fetchApi({ AppContainer.roadmapRepository.receivePrize(station.idCompat, station.prizeIdCompat) }) {
                onStart {
                    // Prize state 2 and the learned mark are applied in onStart, before the prize
                    // response arrives. The payload counter grows only when the station was found
                    // in the current list.
                    val position = markStationLearned(station, 2)
                    state =
                        state.copy(
                            stationsPayloadPosition = if (position != -1) position else state.stationsPayloadPosition,
                            stationsPayloadHandler = state.stationsPayloadHandler + (if (position != -1) 1 else 0)
                        )

                    // Taking the prize of the grade's last station arms entryToNextGrade, which
                    // navToNext runs when no feedback is asked.
                    val isLast = station == state.stations.lastOrNull()
                    state = state.copy(isEntryToNextGrade = isLast)
                    if (station.idFeedbackEnable && showFeedback) {
                        requestFeedback(station)
                    } else {
                        navToNext()
                    }
                }
                // The box closes when the request finishes, whether it succeeded or not.
                onFinish { state = state.copy(isBoxOpening = false) }
            }
        } ?: run {
            "takePrize: boxStation is null".logI(tag)
        }
    }

    fun refreshStationGrade() {
        // This re-selects the shown grade so its stations are rebuilt from freshly mapped
        // roadmaps. A pending grade still takes precedence here.
        changeStationGrade(state.stationGradeTriple.first, state.stationGradeName, state.stationGradeCode)
    }

    fun updateBanners(entries: List<BannerEntity>) {
        state = state.copy(entries = entries)
    }

    fun loadRoadmaps(notifyError: Boolean = false) {
        fetchRoadmaps(notifyError)
    }

    fun updateRoadmaps(roadmaps: List<RoadmapEntity>) {
        // The grade list is derived from the roadmaps and saved to IxrotorGradeCache before the
        // state takes both.
        val grades = toGrades(roadmaps)
        IxrotorGradeCache.saveGrades(grades)
        state = state.copy(roadmapData = roadmaps, grades = grades)
    }

    /** Marks [station] learned with [boxState] as its prize state, and unlocks the locked station after it. */
    fun markStationLearned(station: RoadmapStationEntity, boxState: Int): Int {
        var index = -1
        // Matching uses equals on the entities, and matched items are changed in place. The item
        // right after the match is set to state 1 only if it is locked. For example, a match at 3
        // with item 4 locked unlocks item 4, and the method returns 3, or -1 when nothing matched.
        state.stations.forEachIndexed { position, item ->
            if (item == station) {
                item._state = 2
                item.prize?.state = boxState
                state.updateStation(item)
                index = position
            }
            if (index != -1 && position == index + 1 && item.locked) {
                item._state = 1
                state.updateStation(item)
            }
        }
        return index
    }

    suspend fun fetchContentDirectly(): Pair<List<BannerEntity>, List<RoadmapEntity>> =
        withContext(Dispatchers.IO) {
            // Banners are not fetched here, so the entries are always empty.
            val entries = emptyList<BannerEntity>()
            val grades = app.net.contentOf(AppContainer.roadmapRepository.getRoadmaps()).orEmpty()
            // One unit request per grade runs in parallel, and the results are awaited in grade
            // order so units[index] belongs to grades[index]. Any failure propagates to
            // fetchRoadmaps.
            val units = grades.map { grade ->
                async { AppContainer.roadmapRepository.getRoadmapUnits(grade.gradeId, state.userId) }
            }.map { it.await() }
            val roadmaps = grades.mapIndexed { index, grade ->
                RoadmapEntity(grade.grade, grade.gradeId, grade.gradeName, grade.gradeCode,
                    flattenStations(app.net.contentOf(units[index]).orEmpty()).toMutableList())
            }
            withContext(Dispatchers.Main) { entries to roadmaps }
        }

    fun updateStationToLearned(stationId: String, prizeId: String) {
        val station = state.findStation(stationId)
        if (station != null) {
            val boxState = station.boxState
            // A box state of 0 becomes 1, and any other box state is kept.
            val position = markStationLearned(station, if (boxState == 0) 1 else station.boxState)
            "StationLearned: stationId=$stationId, prizeId=$prizeId -> position=$position".logI(tag)
            // When the learned station belongs to another grade, the roadmap switches to that
            // grade.
            if (station.gradeIdCompat != state.stationGradeTriple.first || station.gradeName != state.stationGradeName) {
                changeStationGrade(station.gradeIdCompat, station.gradeName, station.gradeCodeCompat)
            }
            val isPrizeBlank = prizeId.isBlank()
            val isBoxOpening = !isPrizeBlank
            "openBox#updateStationToLearned: isBoxOpening=$isBoxOpening".logI(tag, showToast = BuildTypeManager.isRuntimeDebug)
            val current = state
            val learnedCount = state.stationsPayloadHandler + (if (position == -1) 0 else 1)
            val learnedPosition = if (position == -1) state.stationsPayloadPosition else position
            // A non-blank prize id opens the box for this station. A prize entity is created from
            // the id if the station had none.
            val boxStation = if (!isPrizeBlank) {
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
                    stationsPayloadPosition = learnedPosition,
                    stationsPayloadHandler = learnedCount,
                    isBoxOpening = isBoxOpening,
                    boxStation = boxStation,
                    boxStationIndex = if (!isPrizeBlank) state.stations.indexOf(station) else -1
                )

        } else {
            "StationLearned: station of $stationId(id) is null".logI(tag)
        }
    }

    fun fetchRoadmaps(notifyError: Boolean) {
        // Fetches are throttled by the time since the last success. With lastFetchTime at 0, the
        // gap is the current time, so the fetch always goes ahead.
        val dt = TimeUtils.getNowMills() - state.lastFetchTime
        val config = HomeConfig
        if (dt < config.fetchIntervalMillis()) {
            "fetchRoadmaps: dt=$dt < ${config.fetchIntervalMillis()}, ignore".logI(tag)
            return
        }
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Loading is shown only while nothing is on screen, so a refresh keeps the current
            // content visible.
            if (!state.roadmapFetchState.isContent()) {
                state = state.copy(roadmapFetchState = LceFetchState.Loading(com.cyvarix.taoliapp.fx.mvi.lce.LceEvent.emptyLoad, ""))
            }
            runCatching { fetchContentDirectly() }
                .onSuccess { (entries, roadmaps) ->
                    state = state.copy(lastFetchTime = TimeUtils.getNowMills())
                    mapRoadmaps(entries, roadmaps, true)
                }
                .onFailure {
                    // Cancellation is rethrown so that a cancelled job neither shows an error
                    // state nor toasts.
                    if (it is kotlinx.coroutines.CancellationException) throw it
                    // Shown content stays; with none yet, the page shows the error state.
                    if (!state.roadmapFetchState.isContent()) {
                        state = state.copy(roadmapFetchState = LceFetchState.FetchError("", it.message.orEmpty(), true))
                    }
                    if (notifyError) {
                        updateToastEffect(it.message.orEmpty())
                    }
                }
        }
    }

    override fun active(isFirstVisible: Boolean?, isReVisible: Boolean?) {
        super.active(isFirstVisible, isReVisible)
        // Returning from the grade list skips the user compare and reload once, and also skips the
        // page-view and active tracking.
        if (isGradeChanging) {
            "active: grades is changing, ignore lifecycle compare".logI(tag)
            isGradeChanging = false
        } else {
            val userChanged = compareUserState(isFirstVisible == true)
            if (userChanged) {
                // A new user reloads everything, starting from the cache. The same user only gets
                // a throttled remote fetch without an error toast.
                loadContent()
            } else {
                loadRoadmaps()
            }
            isActive = true
            RoadmapTracker.trackPageView(state.stationGradeTriple.first)
        }
        // Every activation collapses the third-party entry and fetches it again.
        ThirdPartFloatEntryRender.overlayState?.isCollapsed = true
        updateFloatEntry(true)
    }

    /** @return whether the given grade is the user's highest grade */
    fun updateUserMaxGrade(gradeId: String, gradeCode: Int, gradeName: String): Boolean {
        // The stored max grade is updated through RoadmapConfig, and its result is returned
        // whether or not state changes.
        val isMax = RoadmapConfig.tryUpdateMaxGrade(gradeId, gradeCode, gradeName)
        // The stored max grade is applied to state only before the change-grade prompt shows,
        // and it moves the station grade only if the user has not switched grades.
        if (isMax && state.userMaxStationGradeCode != gradeCode && !state.isUserChangedGradeTipsShowing) {
            // The first raise since the last user change also moves the shown grade and sets
            // isGradeSwitched. Later raises only bump the max code.
            val newState = if (isGradeSwitched) {
                state.copy(userMaxStationGradeCode = gradeCode)
            } else {
                "\u7b49\u7ea7\u66f4\u65b0=>updateUserMaxGrade: code=$gradeCode, name=$gradeName".logI(tag)
                isGradeSwitched = true
                state.copy(
                    userMaxStationGradeCode = gradeCode,
                    stationGradeTriple = makeGradeTriple(gradeId, gradeCode, gradeName)
                )
            }
            state = newState
        }
        return isMax
    }

    override fun inactive(isReInvisible: Boolean?) {
        super.inactive(isReInvisible)
        // The stay duration is recorded only for a pass that active marked as real.
        if (isActive) {
            isActive = false
            fetchJob?.cancel()
            RoadmapTracker.trackStayDuration(state.stationGradeTriple.first)
        }
    }

    /** Flattens units into stations, tagging each with its unit title and whether it opens the unit. */
    fun flattenStations(units: List<RoadmapUnitEntity>): List<RoadmapStationEntity> {
        // Unit order and station order are kept. Only index 0 of each unit is flagged as the
        // unit's first station, and empty units add nothing. The entities are changed in place.
        val stations = ArrayList<RoadmapStationEntity>()
        for (unit in units) {
            unit.stations.forEachIndexed { index, station ->
                station.unitTitle = unit.title
                station.isUnitInd = index == 0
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
        // Starting a station of a new highest grade raises the state max and zeroes lastFetchTime,
        // so the next activation fetches again.
        if (RoadmapConfig.tryUpdateMaxGrade(station.gradeIdCompat, station.gradeCodeCompat, station.gradeName)) {
            state = state.copy(lastFetchTime = 0L, userMaxStationGradeCode = station.gradeCodeCompat)
        }
        return RoadmapEffect.NavToStation(station.idCompat, station.chapId)
    }

    fun isFreeAllLearned(stations: List<RoadmapStationEntity>): Boolean {
        // The result is true when no free station is unlearned, which includes a list with no free
        // stations. For example, free stations with learned flags true, false give false.
        return stations.filter { it.freeCompat }.count { !it.learned } == 0
    }

    fun isPaidLocked(station: RoadmapStationEntity): Boolean {
        // A station counts as paid-locked when it is neither free nor bought with coins.
        return !station.freeCompat && !station.isCoinPurchased()
    }

    fun loadContent() {
        viewModelScope.launch {
            // The two caches are read one after the other, and a read failure counts as no cache.
            val entriesCache = loadEntriesCache()
            val roadmapsCache = loadRoadmapsCache()
            "loadContent: entries/roadmapsCache.size ${entriesCache?.size ?: -1}/${roadmapsCache?.size ?: -1}"
                .logI(tag)
            // The cache is shown when the roadmaps are cached; a remote load follows in every case.
            if (!roadmapsCache.isNullOrEmpty()) {
                mapRoadmaps(entriesCache.orEmpty(), roadmapsCache, false)
            }
            // An error toast is requested only when there was no cache to show.
            loadRoadmaps(roadmapsCache.isNullOrEmpty())
        }
    }

    suspend fun loadEntriesCache(): List<BannerEntity>? =
        withContext(Dispatchers.IO) { runCatching { BannerCacheLoader()() }.getOrNull() }

    suspend fun loadRoadmapsCache(): List<RoadmapEntity>? =
        withContext(Dispatchers.IO) { runCatching { LoadRoadmapsCache()() }.getOrNull() }

    /** Remote roadmaps are sorted by grade and keep any progress already known locally. */
    fun mapRoadmaps(entries: List<BannerEntity>, roadmaps: List<RoadmapEntity>, fromRemote: Boolean) {
        val sortedRoadmaps: List<RoadmapEntity>
        if (fromRemote) {
            var maxGradeId = resolveGradeName()
            var maxGradeCode = resolveGradeIndex()
            var maxGradeName = resolveGradeNameCompat()
            // Roadmaps are ordered by gradeCode, and each station is stamped with its roadmap's
            // code.
            sortedRoadmaps = roadmaps.sortedBy { it.gradeCode }
            for (roadmap in sortedRoadmaps) {
                for (station in roadmap.stations) {
                    station._gradeCode = roadmap.gradeCode
                    val index = state.localStations.indexOf(station)
                    if (index != -1) {
                        val old = state.localStations[index]
                        // Progress never goes backwards. Local station and prize states that are
                        // higher than the remote ones are kept.
                        if ((station._state ?: 0) < (old._state ?: 0)) {
                            station._state = old._state
                        }
                        if ((station.prize?.state ?: 0) < old.boxState) {
                            station.prize?.state = old.boxState
                        }
                    }
                    // The max grade becomes the highest gradeCode that has an unlocked station. It
                    // starts from the resolved grade, so it is never lowered below that grade.
                    if (station.unlocked && roadmap.gradeCode > maxGradeCode) {
                        maxGradeId = roadmap.gradeId
                        maxGradeCode = roadmap.gradeCode
                        maxGradeName = roadmap.gradeName
                    }
                }
                // When the shown code matches but the server renamed the grade, only the name in
                // the triple is updated.
                if (state.stationGradeCode == roadmap.gradeCode && state.stationGradeName != roadmap.gradeName) {
                    state = state.copy(stationGradeTriple = state.stationGradeTriple.copy(third = roadmap.gradeName))
                    "\u7b49\u7ea7\u66f4\u65b0=>mapRoadmaps: code=${roadmap.gradeCode}, name=${roadmap.gradeName}"
                        .logI(tag)
                }
            }
            updateUserMaxGrade(maxGradeId, maxGradeCode, maxGradeName)
        } else {
            sortedRoadmaps = roadmaps
        }
        // refreshStationGrade depends on the grades and roadmapData that updateRoadmaps sets, so
        // the order of these calls matters. Only remote data is written back to the cache.
        updateBanners(entries)
        updateRoadmaps(sortedRoadmaps)
        markContentLoaded()
        refreshStationGrade()
        if (fromRemote) {
            cacheBanners(entries)
            cacheRoadmaps(sortedRoadmaps)
        }
    }
}
