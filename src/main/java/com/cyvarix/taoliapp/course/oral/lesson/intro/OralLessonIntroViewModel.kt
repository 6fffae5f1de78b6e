/*
 * Drives the intro screen of an oral lesson. It turns LessonIntroEvent values into state changes
 * and LessonIntroNavigation effects. It loads the lesson from the course repository using the ids
 * that OnLessonClick stores in state. It then decides between the chapter, purchase, membership,
 * lesson-detail and report routes from the login, VIP, free and purchased flags. A coin purchase
 * sets isUnlockLesson, which blocks all events until the request finishes. The third-party float
 * entry lives in ThirdPartFloatEntryRender.tipState, which outlives this ViewModel, and each sync
 * copies that object into state.
 */
package com.cyvarix.taoliapp.course.oral.lesson.intro

import androidx.lifecycle.viewModelScope
import app.lesson.LessonStep
import app.net.fetchApi
import app.config.booleanToStateCode
import app.course2.toLceError
import app.common.BuildTypeManager
import app.mapper.getUserCoin
import app.mapper.isPaidMember
import app.prefs.UserCenter
import app.prefs.updateUserField
import app.zenbeza.ZenbeZaPrefs
import container.AppContainer
import stat.PipelineStat
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lesson.LessonRoute
import app.lesson.LessonStage
import app.lesson.OralLessonUtils
import thirdpart.ThirdPartFloatEntryRender

class OralLessonIntroViewModel :
    MviViewModel<LessonIntroState, LessonIntroNavigation, LessonIntroEvent>() {

    private val tag = "OralLessonIntroViewModel"

    init {
        state = LessonIntroState()
    }

    /**
     * Events are dropped while isUnlockLesson is true. markUnlocking sets it when a coin purchase
     * request starts, and the request's onFinish clears it on success and on failure alike.
     */
    override fun process(event: LessonIntroEvent) {
        super.process(event)

        // 解锁课程期间忽略所有事件
        if (state.isUnlockLesson) {
            logDebug(
                "process: isUnlockLesson and ignore event=$event",
                tag,
                true
            )
            return
        }

        when (event) {
            is LessonIntroEvent.OnLessonClick -> applyLessonParams(event)
            // Reloads with whatever course, unit and lesson ids are already in state.
            LessonIntroEvent.OnRefresh -> fetchLesson()

            // 返回
            LessonIntroEvent.OnBackClick -> effect = LessonIntroNavigation.NavBack

            // 查看报告
            LessonIntroEvent.OnReportClick -> {
                // The click is tracked even when emitReportEffect emits nothing because the lesson
                // has no reportId.
                LessonIntroTracker.trackReportClick(state.courseId, state.unitId, state.lessonId)
                emitReportEffect()
            }

            is LessonIntroEvent.OnEpisodeClick -> handleEpisodeClick(event)
            LessonIntroEvent.OnStartClick -> onPurchaseRequested()
            is LessonIntroEvent.OnRetryClick -> effect = LessonIntroNavigation.NavHome
            is LessonIntroEvent.OnProgressChange -> handleCoinPurchaseRequest(event)

            // 第三方浮层
            is LessonIntroEvent.OnToggle -> {
                // A finished toggle hides every entry, and an unfinished one only collapses the
                // shared tip. Both cases then copy tipState into state without asking the server
                // again.
                if (event.finished) {
                    ThirdPartFloatEntryRender.hideAll()
                } else {
                    ThirdPartFloatEntryRender.tipState?.isCollapsed = true
                }
                updateFloatEntryState(false)
            }

            LessonIntroEvent.OnPurchaseClick -> {
                ThirdPartFloatEntryRender.tipState?.isCollapsed = false
                updateFloatEntryState(false)
            }

            is LessonIntroEvent.OnUnlockClick -> {
                // The tip is collapsed before leaving, and the URL is resolved from the float
                // entry copied into state.
                ThirdPartFloatEntryRender.tipState?.isCollapsed = true
                effect = LessonIntroNavigation.NavToWebPage(
                        ThirdPartFloatEntryRender.resolveLinkUrl(state.floatEntry)
                    )
            }
        }
    }

    // 点击开始
    fun onPurchaseRequested() {
        // When isVisible() is true, the episode states are not checked and the chapter screen
        // opens at once. A price of 0 or less, or a missing lesson, falls back to 7.
        if (OralLessonUtils.isVisible()) {
            val price = state.lesson?.getCoinPrice()?.takeIf { it > 0 } ?: 7
            effect = LessonIntroNavigation.NavToChapter(price, 65792)

        } else {
            computeLessonFlags(isStartLesson = true)
        }
    }

    /**
     * Each activation tracks the page, collapses the shared tip and refetches the float entries,
     * so returning to the screen refreshes them.
     */
    override fun active(isFirstActive: Boolean?, byConfigChanged: Boolean?) {
        super.active(isFirstActive, byConfigChanged)
        LessonIntroTracker.trackPageExit(state.courseId, state.unitId, state.lessonId)
        ThirdPartFloatEntryRender.tipState?.isCollapsed = true
        updateFloatEntryState(true)
    }

    override fun inactive(byConfigChanged: Boolean?) {
        super.inactive(byConfigChanged)
        LessonIntroTracker.resetDurationTimer()
    }

    // 检测提示信息
    private fun checkUnlockTip() {
        // The share navigation runs only after a lesson has loaded. It runs only while the
        // persisted guideSplash flag is false, and the flag is set right after, so it shows at
        // most once.
        if (state.lesson != null) {
            if (!ZenbeZaPrefs.guideSplash) {
                effect = LessonIntroNavigation.NavToShare
                ZenbeZaPrefs.guideSplash = true
            }
        }
    }

    // 同步第三方浮层状态, fetch 为 true 时再请求浮层入口
    private fun updateFloatEntryState(fetch: Boolean) {
        // This copies a reference to the shared tipState. Later writes to isCollapsed on that
        // object also reach this state's floatEntry.
        state = state.copy(
                floatEntry = ThirdPartFloatEntryRender.tipState
            )

        if (!fetch) {
            return
        }

        viewModelScope.fetchApi(
            {
                AppContainer.operationRepository()
                    .getThirdPartEntries(353)
            }, {
                onSingleAction { thirdEntryList ->
                    val matched = ThirdPartFloatEntryRender.pickTeacherEntry(thirdEntryList)
                    val newState = ThirdPartFloatEntryUiState(entry = matched)

                    // The shared tipState is created only once. After that only its entry is
                    // replaced, so a collapsed or expanded setting made elsewhere is kept.
                    if (ThirdPartFloatEntryRender.tipState == null) {
                        ThirdPartFloatEntryRender.tipState = newState
                    } else {
                        ThirdPartFloatEntryRender.tipState?.entry = matched
                    }

                    // This keeps the other fields of the current floatEntry and swaps in only the
                    // matched entry. With no floatEntry yet, it uses the fresh state.
                    val field = state.floatEntry?.copy(entry = matched) ?: newState

                    state = state.copy(floatEntry = field)
                }
            })
    }

    /**
     * The ids must be written to state first, because fetchLesson reads courseId, unitId and
     * lessonId from state when it builds the request.
     */
    fun applyLessonParams(event: LessonIntroEvent.OnLessonClick) {
        state = state.copy(
                courseId = event.courseId,
                unitId = event.unitId,
                unitNum = event.unitNum,
                lessonId = event.lessonId,
                lessonNum = event.lessonNum,
                isLastLesson = event.isLastLesson,
            )
        fetchLesson()
    }

    fun handleEpisodeClick(
        onEpisodeClick: LessonIntroEvent.OnEpisodeClick,
    ) {
        reportEpisodeClick(onEpisodeClick.episode)

        // The base step flag is STEP_4 for the USE episode, or STEP_2 for other episodes, only
        // when the utils are enabled and the build is runtime-debug. In every other case it is
        // STEP_1.
        val isEnabledAndDebug = OralLessonUtils.isEnabled() && BuildTypeManager.isRuntimeDebug

        var contain = if (isEnabledAndDebug) {
            if (onEpisodeClick.episode == LessonStage.Companion.USE) {
                LessonStep.Companion.STEP_4
            } else LessonStep.Companion.STEP_2
        } else LessonStep.Companion.STEP_1

        val episodeState = OralLessonUtils.getEpisodeState(state.lesson, onEpisodeClick.episode)

        // An episode state of 0 counts as locked. Debug builds still enter it after a toast, while
        // other builds show only the lock tip. Entering ORs the episode bits into the step flag,
        // and the result becomes the channel.
        if (episodeState == 0) {
            if (BuildTypeManager.isRuntimeDebug) { // 调试环境下允许进入已锁定环节
                "debug#locked".showToastMessageLong()
                contain = onEpisodeClick.episode or contain
                emitUnlockEffect(contain)

            } else {
                updateToastEffect(R.string.course_oral_lesson_intro_lock_tips)
            }

        } else {
            contain = onEpisodeClick.episode or contain
            emitUnlockEffect(contain)
        }
    }

    /**
     * The tracker gets the stage order derived from the clicked episode's flags, not the raw
     * flags.
     */
    private fun reportEpisodeClick(lessonEpisodeFlags: Int) {
        LessonIntroTracker.trackChapterClick(
            state.courseId,
            state.unitId,
            state.lessonId,
            LessonStage.Companion.INSTANCE.getNextStageOrder(lessonEpisodeFlags)
        )
    }

    /**
     * A logged-out user goes to purchase, and a missing lesson emits nothing. A free lesson for a
     * non-VIP opens the chapter at price 0. An unpurchased paid lesson for a non-VIP opens it at
     * the coin price. All other cases, such as a VIP or a purchased paid lesson, go to lesson
     * detail.
     */
    fun emitUnlockEffect(contain: Int) {
        if (UserCenter.isLoggedIn()) {
            val lesson = state.lesson
            if (lesson != null) {
                val isFree = lesson.isFreeCompat()
                val isVip = UserCenter.currentUser().isPaidMember()
                val isLessonPurchased = lesson.isCoinPurchased()

                val next = if (isFree && !isVip) {
                    LessonIntroNavigation.NavToChapter(0, contain)

                } else if (!isFree && !isLessonPurchased && !isVip) {
                    LessonIntroNavigation.NavToChapter(lesson.getCoinPrice(), contain)

                } else {
                    createUnlockEffect(contain, lesson)
                }

                effect = next
            }
        } else {
            effect = LessonIntroNavigation.NavToPurchase
        }
    }

    /**
     * The detail route takes its ids from the current state, not from the lesson. The contain
     * flags travel as channel.
     */
    fun createUnlockEffect(
        contain: Int,
        lesson: OralLessonEntity,
    ) = LessonIntroNavigation.NavToLessonDetail(
        courseId = state.courseId,
        unitId = state.unitId,
        unitNum = state.unitNum,
        lessonId = state.lessonId,
        lessonNum = state.lessonNum,
        isLastLesson = state.isLastLesson,
        lesson = lesson,
        channel = contain,
    )

    /**
     * 根据各环节的完成状态计算要进入的环节
     */
    fun computeLessonFlags(isStartLesson: Boolean = false) {
        // This does nothing until fetchLesson has stored a lesson, so a start click before loading
        // is lost.
        val lesson = state.lesson ?: return
        PipelineStat.trackStartCourseStudy(
            "\u53e3\u8bed\u8bfe\u82f1\u8bed",
            "\u53e3\u8bed",
            state.courseId,
            !lesson.isFreeCompat(),
        )

        val previewState = lesson.previewEpisode?.state ?: 0
        val teachState = lesson.teachEpisode?.state ?: 0
        val useState = lesson.useEpisode?.state ?: 0

        var lessonFlags = LessonRoute.ROUTE_FLAG_1
        // The default flags stay only when all three episode states equal 3. A missing episode
        // counts as state 0. For example, previewState=3, teachState=3, useState=1 gives 262400.
        // previewState=3, teachState=0 gives 131328. previewState=1 keeps 65792, whatever the
        // others are.
        if (previewState != 3 || teachState != 3 || useState != 3) {
            if (previewState == 3 && teachState == 3) {
                lessonFlags = LessonRoute.ROUTE_FLAG_6

            } else if (previewState == 3) {
                lessonFlags = LessonRoute.ROUTE_FLAG_3
            }
        }

        // 点击开始学习需要上报
        if (isStartLesson) {
            // The start click is reported with the stage order of the category resolved from the
            // chosen route flags.
            LessonIntroTracker.trackStartClick(
                state.courseId,
                state.unitId,
                state.lessonId,
                LessonStage.Companion.INSTANCE.getNextStageOrder(
                    LessonRoute.resolveCategory(lessonFlags)
                )
            )
        }

        // The computed flags still pass through the login, VIP and purchase checks before any
        // navigation.
        emitUnlockEffect(lessonFlags)
    }

    /**
     * The loading dialog opens on start and closes in onFinish whatever the outcome. On error only
     * fetchState changes, so a lesson loaded earlier stays in state.
     */
    fun fetchLesson() {
        viewModelScope.fetchApi(
            {
                AppContainer.courseRepository().fetchOralLesson(
                    courseId = state.courseId,
                    unitId = state.unitId,
                    timesId = state.lessonId,
                )
            },
            {
                onStart { showLoadingDialog() }
                onSingleAction { lesson ->
                    state = state.copy(
                            fetchState = LceFetchState.Content(1L, true),
                            lesson = lesson,
                        )
                    // This runs after the lesson is stored, because checkUnlockTip does nothing
                    // while state.lesson is null.
                    checkUnlockTip()
                }
                onError { e ->
                    state = state.copy(fetchState = e.toLceError())
                }
                onFinish { hideLoadingDialog() }
            },
        )
    }

    // 金币购买课程
    fun purchaseLessonByCoin() {
        // When isVisible() is true, no request is sent. After 2000 ms the success path runs as if
        // the purchase had succeeded.
        if (OralLessonUtils.isVisible()) {
            viewModelScope.launch {
                delay(2000L)
                onPurchaseSucceeded()
            }
            return
        }

        viewModelScope.fetchApi(
            {
                AppContainer.courseRepository()
                    .fetchCoinPurchaseByTimes(state.lessonId)
            },
            {
                onStart { markUnlocking() }

                onSingleAction { result ->
                    if (result.isSuccess) {
                        onPurchaseSucceeded()

                    } else { // 还能使用几次
                        // A purchase rejected by the server formats the remaining attempt count
                        // into the message. A request that itself fails shows the generic failure
                        // text instead.
                        showPurchaseFailure(
                            failureMessage = getFormattedString(
                                R.string.coin_unlock_remain, result.getRemainCount()
                            )
                        )
                    }
                }

                onError { me ->
                    showPurchaseError(it = me)
                }

                onFinish {
                    state = state.copy(isUnlockLesson = false)
                }
            },
        )
    }

    private fun markUnlocking() {
        state = state.copy(
                isUnlockLesson = true,
            )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun showPurchaseError(it: IxrotorException) {
        showPurchaseFailure(failureMessage = R.string.coin_unlock_fail.getStringResource())
    }

    fun showPurchaseFailure(failureMessage: String) {
        // The failure result effect is emitted first, and the toast follows 100 ms later in the
        // same coroutine.
        viewModelScope.launch {
            effect = LessonIntroNavigation.NavResult(false)
            delay(100L)
            updateToastEffect(failureMessage)
        }
    }

    /**
     * Only the last-chapter case leads to coins. There, a logged-in user with chapterNum above 0
     * buys the lesson, and otherwise goes straight to lesson detail with unitNum as the channel.
     * Every other case is tracked as a membership click and opens membership.
     */
    fun handleCoinPurchaseRequest(event: LessonIntroEvent.OnProgressChange) {
        if (event.isLastChapter) {
            LessonIntroTracker.trackCoinUnlockClick(state.courseId, state.unitId, state.lessonId)

            if (UserCenter.isLoggedIn()) {
                if (event.chapterNum > 0) {
                    purchaseLessonByCoin()

                } else {
                    val lesson = state.lesson
                    if (lesson != null) {
                        effect = createUnlockEffect(event.unitNum, lesson)
                    }
                }

            } else {
                effect = LessonIntroNavigation.NavToPurchase
            }

        } else {
            LessonIntroTracker.trackMembershipClick(state.courseId, state.unitId, state.lessonId)
            effect = LessonIntroNavigation.NavToMembership
        }
    }

    // 金币购买成功
    fun onPurchaseSucceeded() {
        // The coins are deducted locally without reloading the user. For example, 20 coins and a
        // price of 7 leave 13, and a missing lesson deducts 0.
        viewModelScope.launch {
            LessonIntroTracker.trackUnlockSuccessView(
                state.courseId,
                state.unitId,
                state.lessonId
            )

            // 本地扣除金币并标记课程已购买
            UserCenter.updateUserField(
                UserEntity::userCoin,
                UserCenter.currentUser().getUserCoin() - (state.lesson?.getCoinPrice() ?: 0),
            )
            // Marking the lesson as purchased matters for the computeLessonFlags call below. For a
            // paid lesson and a non-VIP user, emitUnlockEffect then picks lesson detail instead of
            // reopening the chapter at the coin price.
            state.lesson?._coinPurchasedState = true.booleanToStateCode()

            effect = LessonIntroNavigation.NavResult(true)

            // The success result effect and the next navigation effect are separated by 100 ms.
            delay(100L)
            computeLessonFlags()
        }
    }

    // region nav

    fun emitReportEffect() {
        // Without a reportId no report route is emitted, so the report click only gets tracked.
        val reportId = state.lesson?.reportId ?: return
        effect = LessonIntroNavigation.NavToReport(
            courseId = state.courseId,
            unitId = state.unitId,
            unitNum = state.unitNum,
            lessonId = state.lessonId,
            lessonNum = state.lessonNum,
            isLastLesson = state.isLastLesson,
            reportId = reportId
        )
    }

    // endregion
}
