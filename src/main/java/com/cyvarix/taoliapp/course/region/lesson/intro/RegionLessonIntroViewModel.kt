/*
 * Drives a lesson intro screen as an MVI view model: process receives click events, replaces the
 * state through copy, and emits navigation or toast effects. A ClickLesson event stores the
 * course, unit and lesson ids and fetches the lesson entity. Later choices read that cached
 * lesson: coin purchase, unlock, and which episode extension to open. While a coin purchase
 * request runs, isUnlockLesson is true and process drops every event. The float entry hint state
 * lives on ThirdPartFloatEntryRender; this class mirrors it into state and refetches it whenever
 * the screen becomes active.
 */
package com.cyvarix.taoliapp.course.region.lesson.intro

import androidx.lifecycle.viewModelScope
import app.common.BuildTypeManager
import app.course2.toLceError
import app.lesson.LessonStage
import app.config.SingleParamCallbacks
import app.lesson.LessonStep
import app.region.getEpisodeState
import app.region.paused
import app.region.enabled
import stat.PipelineStat
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CoinPurchaseResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import container.AppContainer
import app.net.fetchApi
import thirdpart.ThirdPartFloatEntryRender
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.region.LessonFlags
import app.config.booleanToStateCode
import app.prefs.UserCenter
import app.prefs.updateUserField
import app.mapper.getUserCoin

class RegionLessonIntroViewModel : MviViewModel<RegionLessonIntroState, LessonIntroNavEvent, LessonIntroClickEvent>() {

    init {
        // Starts from a default state, so the ids stay at their defaults until a ClickLesson event
        // copies real ones in.
        state = RegionLessonIntroState()
    }

    @Suppress("ConstPropertyName")
    companion object {
        private const val logTag = "RegionLessonIntroViewModel"
    }

    /**
     * When paused is set, no request is sent and the success path runs after two seconds.
     * Otherwise the purchase request sends only courseId and lessonId, not unitId.
     */
    private fun purchaseLessonByCoin() {
        if (paused) {
            // skips the server purchase and unlocks after a delay
            viewModelScope.launch {
                delay(2_000)
                purchaseLessonByCoinSuccess()
            }
        } else {
            viewModelScope.fetchApi({
                AppContainer.courseRepository().fetchCoinPurchaseByCourseTimes(state.courseId, state.lessonId)
            }) { setupPurchaseFetch(this) }
        }
    }

    /**
     * onStart raises isUnlockLesson and onSuspendAction lowers it, and process ignores all events
     * while it is raised. A response that is not a success still arrives here and is reported with
     * its remaining count formatted into the coin_unlock_remain string.
     */
    private fun setupPurchaseFetch(fetchApi: SingleParamCallbacks<CoinPurchaseResultEntity>) = fetchApi.run {
        onStart = { state = state.copy(isUnlockLesson = true) }
        onSingleAction = { data ->
            if (data.isSuccess) purchaseLessonByCoinSuccess() else purchaseLessonByCoinFailed(getFormattedString(R.string.coin_unlock_remain, data.getRemainCount()))
        }
        onError = { purchaseLessonByCoinFailed(R.string.coin_unlock_fail.getStringResource()) }
        onSuspendAction = { state = state.copy(isUnlockLesson = false) }
    }

    /**
     * Auto play is switched off first, and the toast follows 100 ms later, so the toast comes
     * after the auto play change.
     */
    private fun purchaseLessonByCoinFailed(message: String) = viewModelScope.launch {
        effect = LessonIntroNavEvent.SetAutoPlay(false)
        delay(100)
        updateToastEffect(message)
    }

    /**
     * Deducts the lesson price from the cached user's coins; for example, 20 coins and a price of
     * 5 leave 15, and a null lesson deducts 0. The purchased flag is set on the lesson object
     * already in state, with no copy. The later prepareLessonEffect call therefore sees the lesson
     * as purchased and goes on to the lesson detail.
     */
    private fun purchaseLessonByCoinSuccess() = viewModelScope.launch {
        LessonIntroAnalytics.trackUnlockView(state.courseId, state.unitId, state.lessonId)
        UserCenter.updateUserField(UserEntity::userCoin, UserCenter.currentUser().getUserCoin() - (state.lesson?.coinPrice ?: 0))
        state.lesson?._coinPurchasedState = true.booleanToStateCode()
        effect = LessonIntroNavEvent.SetAutoPlay(true)
        delay(100)
        prepareLessonEffect()
    }

    /**
     * Uses all three ids currently in state, so it must run after handleClickLessonEvent has set
     * them; ClickBuy reuses it to reload the same lesson.
     */
    private fun fetchLesson() {
        viewModelScope.fetchApi({
            AppContainer.courseRepository().fetchRegionLesson(state.courseId, state.unitId, state.lessonId)
        }) { setupLessonFetch(this) }
    }

    /**
     * On success, stores the lesson and marks fetchState as content. On error, only fetchState
     * changes and the previous lesson, if any, stays in state.
     */
    private fun setupLessonFetch(fetchApi: SingleParamCallbacks<RegionLessonEntity>) = fetchApi.run {
        onStart = { showLoadingDialog() }
        onSingleAction = { data ->
            state = state.copy(fetchState = LceFetchState.Content(1L, true), lesson = data)
        }
        onError = { state = state.copy(fetchState = it.toLceError()) }
        onSuspendAction = { hideLoadingDialog() }
    }

    private fun fetchThirdPartFloatEntry() {
        // Asks the operation repository for third-party entries with the fixed argument 354.
        viewModelScope.fetchApi({ AppContainer.operationRepository().getThirdPartEntries(354) }) {
            setupThirdPartFetch(this)
        }
    }

    /**
     * Keeps one shared hint object. On the first result it stores a new one. After that it only
     * swaps the entry on the existing object, so its isCollapsed value survives. The state copy
     * likewise keeps the other fields of any existing floatEntry.
     */
    private fun setupThirdPartFetch(fetchApi: SingleParamCallbacks<List<ThirdPartEntryEntity>>) {
        fetchApi.onSingleAction = { entries ->
            val floatEntry = ThirdPartFloatEntryRender.pickTeacherEntry(entries)
            val floatEntryUiState = ThirdPartFloatEntryUiState(entry = floatEntry)
            if (ThirdPartFloatEntryRender.hintState == null) {
                ThirdPartFloatEntryRender.hintState = floatEntryUiState
            } else {
                ThirdPartFloatEntryRender.hintState?.entry = floatEntry
            }
            val nextState = state.floatEntry?.copy(entry = floatEntry) ?: floatEntryUiState
            state = state.copy(floatEntry = nextState)
        }
    }

    /**
     * Every id is overwritten from the event before the fetch, so no id from a previously shown
     * lesson leaks into the request.
     */
    fun handleClickLessonEvent(clickEvent: LessonIntroClickEvent.ClickLesson) {
        state = state.copy(
                courseId = clickEvent.courseId,
                unitId = clickEvent.unitId,
                unitNum = clickEvent.unitNum,
                lessonId = clickEvent.lessonId,
                lessonNum = clickEvent.lessonNum,
                isLastLesson = clickEvent.isLastLesson,
            )
        fetchLesson()
    }

    private fun handleClickShareEvent() {
        if (paused) {
            // Uses the lesson price only when it is positive; a price of 0 or a null lesson gives
            // 7.
            val price: Int = state.lesson?.coinPrice?.takeIf { it > 0 } ?: 7
            effect = LessonIntroNavEvent.NavToUnit(price, 65792)
        } else {
            prepareLessonEffect(track = true)
        }
    }

    private fun updateFloatState(fetchReq: Boolean) {
        // Copies the shared hint state into this screen's state so the UI reflects collapse
        // changes made directly on ThirdPartFloatEntryRender.
        state = state.copy(floatEntry = ThirdPartFloatEntryRender.hintState)
        if (fetchReq) {
            fetchThirdPartFloatEntry()
        }
    }

    /**
     * Order of checks: a logged-out user goes to NavToReportBack, and a null lesson emits nothing.
     * A free, unpurchased lesson goes to NavToUnit with price 0. A paid, unpurchased lesson goes
     * to NavToUnit with its coinPrice. Every other case opens the lesson detail with extension as
     * its channel.
     */
    private fun applyExtension(extension: Int) {
        if (UserCenter.isLoggedIn()) {
            state.lesson?.run {
                val isPurchased = state.lesson?.isCoinPurchased ?: false
                val nextEffect = if (isFreeCompat && !isPurchased) {
                    LessonIntroNavEvent.NavToUnit(0, extension)
                } else if (!isFreeCompat && !isCoinPurchased) {
                    LessonIntroNavEvent.NavToUnit(coinPrice, extension)
                } else {
                    buildLessonDetailEffect(extension, this)
                }
                effect = nextEffect
            }
        } else {
            effect = LessonIntroNavEvent.NavToReportBack
        }
    }

    private fun prepareLessonEffect(track: Boolean = false) {
        // Nothing is tracked or emitted until the lesson has been fetched.
        val lesson = state.lesson ?: return
        // The last argument is true only for a lesson that is not free, and false when the lesson
        // is null.
        PipelineStat.trackStartCourseStudy(
            "\u53e3\u8bed\u8bfe\u8d8a\u5357",
            "\u53e3\u8bed",
            state.courseId,
            state.lesson?.isFreeCompat?.not() ?: false
        )
        // A missing episode counts as state 0, so it never matches 3 in the flag selection below.
        val previewState = lesson.previewEpisode?.state ?: 0
        val teachState = lesson.teachEpisode?.state ?: 0
        val useState = lesson.useEpisode?.state ?: 0
        // extension flag chosen from which episodes are in state 3
        val flag = when {
            previewState == 3 && teachState == 3 && useState == 3 -> LessonFlags.REGION_LESSON_PREVIEW_BASE
            previewState == 3 && teachState == 3 -> LessonFlags.REGION_LESSON_USE_FULL
            previewState == 3 -> LessonFlags.REGION_LESSON_TEACH_BASE
            else -> LessonFlags.REGION_LESSON_PREVIEW_BASE
        }
        // Only the share path asks for tracking; the call after a coin purchase passes the default
        // false.
        if (track) {
            LessonIntroAnalytics.trackStartClick(
                state.courseId,
                state.unitId,
                state.lessonId,
                LessonStage.Companion.INSTANCE.getNextStageOrder(LessonFlags.episodeType(flag))
            )
        }
        applyExtension(flag)
    }

    /**
     * The report click is tracked even when no navigation follows; NavToReport is emitted only if
     * the lesson has a non-null reportId.
     */
    private fun handleReportClickEvent() {
        LessonIntroAnalytics.trackReportClick(state.courseId, state.unitId, state.lessonId)
        state.lesson?.reportId?.let {
            LessonIntroNavEvent.NavToReport(
                courseId = state.courseId,
                unitId = state.unitId,
                unitNum = state.unitNum,
                lessonId = state.lessonId,
                lessonNum = state.lessonNum,
                isLastLesson = state.isLastLesson,
                reportId = it
            )
        }?.let { effect = it }
    }

    @Suppress("ReplaceGetOrSet")
    override fun process(event: LessonIntroClickEvent) {
        // The base class sees every event, including those dropped by the unlock guard below.
        super.process(event)

        // Blocks every event, back navigation included, while a coin purchase is in flight.
        if (state.isUnlockLesson) {
            logDebug("process: isUnlockLesson and ignore event=${event}", logTag, true)
            return
        }

        when (event) {
            is LessonIntroClickEvent.ClickLesson -> {
                handleClickLessonEvent(event)
            }

            LessonIntroClickEvent.ClickBuy -> {
                fetchLesson()
            }

            LessonIntroClickEvent.ClickBack -> {
                effect = LessonIntroNavEvent.NavBack
            }

            LessonIntroClickEvent.ClickReport -> {
                handleReportClickEvent()
            }

            is LessonIntroClickEvent.EpisodeClicked -> {
                // Logged-out users are sent to NavToReportBack instead of playing an episode.
                if (UserCenter.isLoggedIn()) {
                    handlePlayClick(event)
                } else {
                    effect = LessonIntroNavEvent.NavToReportBack
                }
            }

            LessonIntroClickEvent.ClickShare -> {
                handleClickShareEvent()
            }

            is LessonIntroClickEvent.ClickHome -> {
                effect = LessonIntroNavEvent.NavHome
            }

            is LessonIntroClickEvent.ClickChapter -> handleUnlockResult(event)

            is LessonIntroClickEvent.ToggleDetail -> Unit

            is LessonIntroClickEvent.SetVisible -> {
                // Becoming visible hides all float entries; becoming hidden only collapses the
                // hint. In both cases the result is then mirrored into state without a refetch.
                if (event.visible) {
                    ThirdPartFloatEntryRender.hideAll()
                } else {
                    ThirdPartFloatEntryRender.hintState?.isCollapsed = true
                }
                updateFloatState(fetchReq = false)
            }

            is LessonIntroClickEvent.ClickStart -> {
                ThirdPartFloatEntryRender.hintState?.isCollapsed = false
                updateFloatState(fetchReq = false)
            }

            is LessonIntroClickEvent.ClickLeave -> {
                ThirdPartFloatEntryRender.hintState?.isCollapsed = true
                // The link is resolved from the float entry in this screen's state, not from the
                // shared hint object.
                effect = LessonIntroNavEvent.OpenExternalUrl(ThirdPartFloatEntryRender.resolveLinkUrl(state.floatEntry))
            }
        }
    }

    /**
     * The last-chapter branch buys with coins when unitNum is positive. Otherwise it opens the
     * lesson detail, with chapterNum as the channel. Any other chapter goes to the membership
     * purchase screen, or shows a toast when no lesson is loaded.
     */
    fun handleUnlockResult(clickEvent: LessonIntroClickEvent.ClickChapter) {
        if (clickEvent.isLastChapter) {
            LessonIntroAnalytics.trackUnlockClick(state.courseId, state.unitId, state.lessonId)
            if (UserCenter.isLoggedIn()) {
                if (clickEvent.unitNum > 0) {
                    purchaseLessonByCoin()
                } else {
                    state.lesson?.let {
                        buildLessonDetailEffect(clickEvent.chapterNum, it)
                    }?.let { effect = it }
                }
            } else {
                effect = LessonIntroNavEvent.NavToReportBack
            }
        } else {
            LessonIntroAnalytics.trackMembershipPurchaseClick(state.courseId, state.unitId, state.lessonId)
            if (state.lesson != null) {
                effect = LessonIntroNavEvent.NavToPurchase
            } else {
                updateToastEffect("the course is null")
            }
        }
    }

    /**
     * Each activation collapses the hint, mirrors it at once, and then refetches the entries, so
     * the state shows the old entry until the request returns.
     */
    override fun active(isFirstTime: Boolean?, hasSaveRestore: Boolean?) {
        super.active(isFirstTime, hasSaveRestore)
        LessonIntroAnalytics.trackViewIntro(state.courseId, state.unitId, state.lessonId)
        ThirdPartFloatEntryRender.hintState?.isCollapsed = true
        updateFloatState(fetchReq = true)
    }

    /**
     * Builds the event from the ids in state, not from the lesson, so state must already hold the
     * ids that match it.
     */
    fun buildLessonDetailEffect(extension: Int, lesson: RegionLessonEntity): LessonIntroNavEvent.NavToLessonDetail {
        return LessonIntroNavEvent.NavToLessonDetail(
            courseId = state.courseId,
            unitId = state.unitId,
            unitNum = state.unitNum,
            lessonId = state.lessonId,
            lessonNum = state.lessonNum,
            isLastLesson = state.isLastLesson,
            lesson = lesson,
            channel = extension
        )
    }

    override fun inactive(isFinishing: Boolean?) {
        super.inactive(isFinishing)
        LessonIntroAnalytics.trackLeave(state.courseId, state.unitId, state.lessonId)
    }

    /**
     * The step base is STEP_1. It becomes STEP_4 for USE or STEP_2 for other episodes only when
     * both enabled and runtime debug are true. The base is OR-combined with the episode value into
     * the extension passed to applyExtension.
     */
    fun handlePlayClick(clickEvent: LessonIntroClickEvent.EpisodeClicked) {
        LessonIntroAnalytics.trackChapterClick(state.courseId, state.unitId, state.lessonId,
            LessonStage.Companion.INSTANCE.getNextStageOrder(clickEvent.episode))
        val extension: Int
        if (enabled && BuildTypeManager.isRuntimeDebug) {
            if (clickEvent.episode == LessonStage.Companion.USE) {
                extension = LessonStep.Companion.STEP_4
            } else {
                extension = LessonStep.Companion.STEP_2
            }
        } else {
            extension = LessonStep.Companion.STEP_1
        }
        val episodeState = getEpisodeState(state.lesson, clickEvent.episode)
        // Episode state 0 blocks navigation in normal builds, which show the lock tip instead.
        // Runtime debug builds show a debug toast and navigate anyway.
        if (episodeState == 0) {
            if (BuildTypeManager.isRuntimeDebug) {
                "debug#locked".showToastMessageLong()
                applyExtension(extension or clickEvent.episode)
            } else {
                updateToastEffect(R.string.course_oral_lesson_intro_lock_tips)
            }
        } else {
            applyExtension(extension or clickEvent.episode)
        }
    }
}
