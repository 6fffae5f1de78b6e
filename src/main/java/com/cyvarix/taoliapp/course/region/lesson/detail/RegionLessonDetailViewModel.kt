/*
 * Drives a region lesson detail screen through MVI events: process dispatches each event, either
 * copying new values into the immutable state or recomputing the current channel flag.
 * updateLessonFlags turns a stage category and step into one combined flag stored in channelTuple,
 * and when the previous step was STEP_1 and the new flag names a known stage it sends a start
 * report. Start reports store a timestamp per stage in episodeStartTimestampMap, and end reports
 * read it back to compute elapsed milliseconds. An end report is dropped when no start timestamp
 * is stored for that stage. The Initialized event supplies the ids that every report reads from
 * state.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

import androidx.lifecycle.viewModelScope
import app.lesson.LessonStep
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.fetchApi
import app.lesson.LessonStage
import app.region.LessonFlags
import app.region.isOnline

class RegionLessonDetailViewModel : MviViewModel<RegionLessonDetailState, RegionLessonState, RegionLessonEvent>() {
    init {
        // Starts from default state, and the ids stay at their defaults until an Initialized event
        // arrives.
        state = RegionLessonDetailState()
    }

    /**
     * Routes by flag: true records a start timestamp and sends a start report, and false sends an
     * end report with the elapsed time.
     */
    private fun reportEpisode(channelLevelValue: Int, isEndButNotCheck: Boolean) {
        if (isEndButNotCheck) {
            reportEpisodeStartButNotCheck(channelLevelValue)
        } else {
            reportEpisodeEndButNotCheck(channelLevelValue)
        }
    }

    private fun reportEpisodeEndButNotCheck(channelLevelValue: Int) {
        // With no stored start for this stage, no end report is sent; this covers a stage that was
        // never started and a start request that failed and had its entry removed.
        val startTimestamp = state.episodeStartTimestampMap[channelLevelValue] ?: return

        // The final argument is the elapsed milliseconds since the start, e.g. a start at 10_000
        // with now at 25_000 gives 15_000.
        viewModelScope.fetchApi({
            AppContainer.courseRepository
                .syncTimesProgressRecord(
                    state.courseId,
                    state.lessonPosition,
                    state.unitId,
                    state.episodeIndex,
                    state.lessonId,
                    state.isFinished,
                    LessonStage.Companion.INSTANCE.getNextStageOrder(channelLevelValue),
                    state = false,
                    TimeUtils.getNowMills() - startTimestamp
                )
        }) {
            // On the fallback result, marks the matching episode of the cached lesson with state
            // 3, and a stage value matching none of the three leaves the lesson untouched.
            onSingleFallback { isFromForbid ->
                // 65536 preview, 131072 teach, 262144 use episode
                if (channelLevelValue == LessonStage.Companion.PREVIEW) {
                    state.lesson?.previewEpisode?.state = 3
                }

                if (channelLevelValue == LessonStage.Companion.TEACH) {
                    state.lesson?.teachEpisode?.state = 3
                }

                if (channelLevelValue == LessonStage.Companion.USE) {
                    state.lesson?.useEpisode?.state = 3
                }
            }
        }
    }

    private fun reportEpisodeStartButNotCheck(channelLevelValue: Int) {
        // The timestamp is stored before the request, so a later end report measures from the
        // moment this stage began.
        state.episodeStartTimestampMap[channelLevelValue] = TimeUtils.getNowMills()

        viewModelScope.fetchApi({
            AppContainer.courseRepository
                .syncTimesProgressRecord(
                    state.courseId,
                    state.lessonPosition,
                    state.unitId,
                    state.episodeIndex,
                    state.lessonId,
                    state.isFinished,
                    LessonStage.Companion.INSTANCE.getNextStageOrder(channelLevelValue),
                    state = true,
                    duration = 0
                )
        }) {
            // Removing the timestamp on failure makes a later end report for this stage return
            // early.
            onError {
                state.episodeStartTimestampMap.remove(channelLevelValue)
            }
        }
    }

    /**
     * Maps a stage category and step to one bit-or'ed flag, and a call with the current category
     * and step does nothing, so repeated events don't resend reports.
     */
    private fun updateLessonFlags(category: Int, step: Int) {
        val currentCategory = state.secondChannelLevelValue
        val currentStep = state.secondChannelLevel
        if (category == currentCategory && step == currentStep) return

        val currentTipIndex = state.secondChannelRateValue

        // Past STEP_2, preview jumps to the teach base flag; past STEP_3, teach advances the tip
        // index, e.g. tip 1 of three chapters (lastIndex 2) gives category or 0x200 or 2, while
        // the last tip moves on to the full use flag.
        val newStepFlag: Int = when (category) {
            LessonStage.Companion.PREVIEW -> {
                when {
                    step > LessonStep.Companion.STEP_2 -> LessonFlags.REGION_LESSON_TEACH_BASE
                    else -> category or step
                }
            }

            LessonStage.Companion.TEACH -> {
                when {
                    step > LessonStep.Companion.STEP_3 -> {
                        val chapters = state.lesson?.teachEpisode?.chapters
                        if (chapters == null || currentTipIndex != chapters.lastIndex) {
                            val defaultStepFlag = 0x200
                            category or defaultStepFlag or (currentTipIndex + 1)
                        } else {
                            LessonFlags.REGION_LESSON_USE_FULL
                        }
                    }

                    else -> category or step or currentTipIndex
                }
            }

            // Use steps pick a flag by range: one for steps above STEP_4, one for STEP_2 through
            // STEP_4, and one for steps below STEP_2.
            LessonStage.Companion.USE -> {
                when {
                    step > LessonStep.Companion.STEP_4 -> 0x80100
                    step >= LessonStep.Companion.STEP_2 -> LessonFlags.REGION_LESSON_USE_CHAT
                    else -> LessonFlags.REGION_LESSON_USE_FULL
                }
            }

            else -> {
                // Unknown categories keep the current category and step combined.
                currentCategory or currentStep
            }
        }
        state = state.copy(channelTuple = state.channelSecond to newStepFlag)

        // The stage level passed to reportEpisode is read after the state copy above.
        val isNewEndButNotCheck =
            LessonStage.Companion.INSTANCE.isKnownStage(LessonFlags.episodeType(newStepFlag))
        val isOldEndButNotCheck = currentStep == LessonStep.Companion.STEP_1
        if (isNewEndButNotCheck && isOldEndButNotCheck) {
            reportEpisode(state.secondChannelLevelValue, true)
        }
    }

    private fun updateStepFlags(step: Int) {
        updateLessonFlags(state.secondChannelLevelValue, step)
    }

    /**
     * Copies the event's ids into state before computing flags, because the reports triggered from
     * updateLessonFlags read them, and the episode index reuses the lesson index.
     */
    fun onInitialized(event: RegionLessonEvent.Initialized) {
        val courseId = event.courseId
        val unitId = event.unitId
        val lessonIndex = event.lessonIndex
        val lessonId = event.lessonId
        val episodeIndex = lessonIndex
        val lessonEntity = event.lesson

        state = state.copy(
            courseId = courseId,
            unitId = unitId,
            lessonPosition = lessonIndex,
            lessonId = lessonId,
            episodeIndex = episodeIndex,
            lesson = lessonEntity
        )

        val channelStepValue = event.channel
        // Falls back to the preview episode when no channel is given
        val channelLevelValue = if (channelStepValue == 0) {
            LessonFlags.REGION_LESSON_PREVIEW_BASE
        } else {
            channelStepValue
        }

        with(LessonFlags) {
            // The channel is split into its episode type and step value before the flag update.
            updateLessonFlags(episodeType(channelLevelValue), getIntValue(channelLevelValue))
        }
    }

    override fun process(event: RegionLessonEvent) {
        // The base class handles the event before this dispatch.
        super.process(event)
        when (event) {
            is RegionLessonEvent.Initialized -> {
                onInitialized(event)
            }

            is RegionLessonEvent.StepUpdated -> {
                updateStepFlags(event.step)
            }

            is RegionLessonEvent.StepCompleted -> {
                // Completing a step sends the end report for the current stage.
                reportEpisode(state.secondChannelLevelValue, false)
            }

            is RegionLessonEvent.VideoEnabledChanged -> {
                state = state.copy(
                    isAutoPlay = event.enabled
                )
            }

            is RegionLessonEvent.VideoSelected -> {
                state = state.copy(
                    videoId = event.videoId
                )
            }

            is RegionLessonEvent.SpeedChanged -> {
                state = state.copy(
                    playbackSpeed = event.speed
                )
            }

            RegionLessonEvent.Resume -> {
                // Resume logs a close click, then emits Idle when online and Loading otherwise.
                CourseVideoTracker.clickClose(
                    state.courseId,
                    state.unitId,
                    state.lessonId,
                    LessonStage.Companion.INSTANCE.getNextStageOrder(state.secondChannelLevelValue),
                    state.videoId
                )
                effect = if (isOnline()) {
                    RegionLessonState.Idle
                } else {
                    RegionLessonState.Loading
                }
            }

            RegionLessonEvent.Pause -> {
                // The effect is set inside a coroutine after a 100 ms wait, so other events may be
                // processed before Idle is emitted.
                viewModelScope.launch {
                    CourseVideoTracker.clickExitConfirm(
                        state.courseId,
                        state.unitId,
                        state.lessonId,
                        LessonStage.Companion.INSTANCE.getNextStageOrder(state.secondChannelLevelValue),
                        state.videoId
                    )
                    delay(100)
                    effect = RegionLessonState.Idle
                }
            }

            RegionLessonEvent.Replay -> {
            }
        }
    }

}
