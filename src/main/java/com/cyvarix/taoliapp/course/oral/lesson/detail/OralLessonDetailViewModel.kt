/*
 * Drives an oral lesson's detail screen: events enter through process, which replaces the
 * immutable state with copies, emits loading effects, or sends tracking calls. Stage and step
 * values are merged by applyStatusFlags into a route value stored in channelTuple. When a known
 * stage is entered while the previous step was STEP_1, reportEpisodeStart records a start time and
 * syncs progress. A later StepCompleted calls reportEpisodeEnd, which needs that stored timestamp
 * to compute the duration, so the start report must come before the end report for the same
 * episode.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail

import androidx.lifecycle.viewModelScope
import app.lesson.LessonStep
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lesson.LessonRoute
import app.lesson.LessonStage
import app.lesson.OralLessonUtils
import app.net.fetchApi

class OralLessonDetailViewModel : MviViewModel<OralLessonDetailState, OralLessonStepEffect, OralLessonStepEvent>() {

    init {
        state = OralLessonDetailState()
    }

    /**
     * The ids and the lesson are copied in first because applyStatusFlags reads state.lesson, and
     * the progress reports it may trigger use these ids.
     */
    fun applyLoadResult(result: OralLessonStepEvent.Initialized) {
        state = state.copy(
            courseId = result.courseId,
            unitId = result.unitId,
            unitIndex = result.unitIndex,
            lessonId = result.lessonId,
            lessonIndex = result.lessonIndex,
            lesson = result.oralLesson,
        )
        // A channel of 0 falls back to LessonRoute.ROUTE_FLAG_1 before it is split into a category
        // and a step value.
        val channel = if (result.channel == 0) LessonRoute.ROUTE_FLAG_1 else result.channel
        applyStatusFlags(
            primary = LessonRoute.resolveCategory(channel),
            secondary = LessonRoute.toIntValue(channel),
        )
    }

    override fun process(event: OralLessonStepEvent) {
        // The base class handles the event before the branch-specific handling below.
        super.process(event)

        when (event) {
            is OralLessonStepEvent.Initialized -> applyLoadResult(event)
            is OralLessonStepEvent.StepUpdated -> onStatusChanged(event.step)
            is OralLessonStepEvent.StepCompleted -> reportEpisodeState(state.secondIcon, false) // 结束记录
            is OralLessonStepEvent.EnVideoChanged -> state = state.copy(autoPlay = event.isEnVideo)
            is OralLessonStepEvent.VideoIdChanged -> state = state.copy(videoId = event.videoId)
            is OralLessonStepEvent.VideoSpeedChanged -> state = state.copy(playbackRate = event.speed)
            // Refresh logs a close event with the current ids and chapter. It then emits
            // ShowLoading when OralLessonUtils.isReady() is true, and HideLoading otherwise.
            OralLessonStepEvent.Refresh -> {
                OralVideoTracker.trackClose(
                    courseId = state.courseId,
                    unitId = state.unitId,
                    lessonId = state.lessonId,
                    chapterNumber = LessonStage.Companion.INSTANCE.getNextStageOrder(state.secondIcon),
                    videoId = state.videoId,
                )

                if (OralLessonUtils.isReady()) {
                    effect = OralLessonStepEffect.ShowLoading
                } else {
                    effect = OralLessonStepEffect.HideLoading
                }
            }

            OralLessonStepEvent.Resume -> viewModelScope.launch {
                OralVideoTracker.trackExitConfirm(
                    courseId = state.courseId,
                    unitId = state.unitId,
                    lessonId = state.lessonId,
                    chapterNumber = LessonStage.Companion.INSTANCE.getNextStageOrder(state.secondIcon),
                    videoId = state.videoId
                )

                // The tracking call runs first, and ShowLoading follows 100 ms later inside
                // viewModelScope, so it is not emitted if the scope is cancelled during the wait.
                delay(100)
                effect = OralLessonStepEffect.ShowLoading
            }

            OralLessonStepEvent.Pause -> {}
        }
    }

    fun reportEpisodeState(episode: Int, start: Boolean) {
        if (start) {
            reportEpisodeStart(episode)
        } else {
            reportEpisodeEnd(episode)
        }
    }

    fun reportEpisodeEnd(episode: Int) {
        // With no recorded start time, the end report is skipped. The duration is the current time
        // minus that start in milliseconds: a start at 10000 and an end at 25000 gives 15000.
        val startTimestamp = state.episodeTimestamps[episode] ?: return

        viewModelScope.fetchApi(
            apiFn = {
                AppContainer.courseRepository().syncTimesProgress(
                    courseId = state.courseId,
                    unitSort = state.unitIndex,
                    unitId = state.unitId,
                    timeSort = state.lessonIndex,
                    timesId = state.lessonId,
                    isOverTimes = state.completed,
                    chapterNumber = LessonStage.Companion.INSTANCE.getNextStageOrder(episode),
                    state = false,
                    duration = TimeUtils.getNowMills() - startTimestamp
                )
            }
        ) {
            // On fallback, only the episode matching the given stage has its state set to 3, in
            // place on the loaded lesson. Any other episode value changes nothing.
            onSingleFallback {
                when (episode) {
                    LessonStage.Companion.PREVIEW -> state.lesson?.previewEpisode?.state = 3
                    LessonStage.Companion.TEACH -> state.lesson?.teachEpisode?.state = 3
                    LessonStage.Companion.USE -> state.lesson?.useEpisode?.state = 3
                }
            }
        }
    }

    fun reportEpisodeStart(episode: Int) {
        // The start time is stored before the request so that a later reportEpisodeEnd can compute
        // a duration.
        state.episodeTimestamps[episode] = TimeUtils.getNowMills()
        viewModelScope.fetchApi(
            apiFn = {
                AppContainer.courseRepository().syncTimesProgress(
                    courseId = state.courseId,
                    unitSort = state.unitIndex,
                    unitId = state.unitId,
                    timeSort = state.lessonIndex,
                    timesId = state.lessonId,
                    isOverTimes = state.completed,
                    chapterNumber = LessonStage.Companion.INSTANCE.getNextStageOrder(episode),
                    state = true,
                    duration = 0
                )
            }
        ) {
            // Removing the timestamp on failure makes a later reportEpisodeEnd for this episode
            // return early.
            onError { state.episodeTimestamps.remove(episode) }
        }
    }

    fun applyStatusFlags(primary: Int, secondary: Int) {
        // Returns early when both values match the current state, so repeated identical updates
        // send no report.
        if (primary == state.secondIcon && secondary == state.secondText) {
            return
        }

        val chapter = state.secondColor
        // The new route value is built by OR-ing flags for each stage. For example, PREVIEW with a
        // secondary of at most STEP_2 yields primary or secondary.
        val icon = when (primary) {
            // 预习
            LessonStage.Companion.PREVIEW -> if (secondary > LessonStep.Companion.STEP_2) LessonRoute.ROUTE_FLAG_3 else primary or secondary
            // 讲解
            LessonStage.Companion.TEACH -> {
                // Past STEP_3, the teach stage moves to chapter + 1 at STEP_2 when the chapters
                // are unknown or secondColor is not the last index; after the last chapter it
                // switches to ROUTE_FLAG_6. With 3 chapters, chapter 1 goes to 2, and chapter 2
                // goes to ROUTE_FLAG_6.
                if (secondary > LessonStep.Companion.STEP_3) {
                    val chapters = state.lesson?.teachEpisode?.chapters
                    // 最后一章讲完后进入使用环节，否则进入下一章
                    if (chapters == null || chapter != chapters.lastIndex) {
                        primary or LessonStep.Companion.STEP_2 or (chapter + 1)
                    } else {
                        LessonRoute.ROUTE_FLAG_6
                    }
                } else {
                    primary or secondary or chapter
                }
            }
            // 使用
            LessonStage.Companion.USE -> {
                // The checks run from the highest step down, so a value above STEP_4 never reaches
                // the ROUTE_FLAG_7 branch.
                when {
                    secondary > LessonStep.Companion.STEP_4 -> 524544
                    secondary >= LessonStep.Companion.STEP_2 -> LessonRoute.ROUTE_FLAG_7
                    else -> LessonRoute.ROUTE_FLAG_6
                }
            }

            else -> {
                // An unrecognized primary recombines the current secondIcon and secondText.
                state.secondIcon or state.secondText
            }
        }

        // This is captured before the copy, so the start check below compares against the step
        // held before this update.
        val previousSecondary = state.secondText

        state = state.copy(channelTuple = state.channelSecond to icon)

        val currentCategory = LessonRoute.resolveCategory(icon)

        // An episode start is reported only when a recognized stage is entered from STEP_1, and it
        // uses secondIcon as read after the copy.
        if (LessonStage.Companion.INSTANCE.isKnownStage(currentCategory) && previousSecondary == LessonStep.Companion.STEP_1) {
            reportEpisodeState(state.secondIcon, true)
        }
    }

    /**
     * Keeps the current stage and replaces only the step value.
     */
    fun onStatusChanged(status: Int) {
        applyStatusFlags(state.secondIcon, status)
    }
}
