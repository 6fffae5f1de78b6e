package com.cyvarix.taoliapp.course.region.unit

import androidx.lifecycle.viewModelScope
import app.net.CoroutineLauncher
import app.net.fetchApi
import com.cyvarix.taoliapp.feat.domain.entity.RegionUnitEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.protocol.IxrotorDataNullException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import com.cyvarix.taoliapp.user.toIxrotorResult
import container.AppContainer
import thirdpart.ThirdPartFloatEntryRender

/**
 * The region (Vietnam) course's unit list, as the course pager's region page uses it: the course's units
 * with their lessons, the course's purchase state and expiry, the lesson feedback after a report, and the
 * third-party float entry.
 */
class RegionUnitListViewModel :
    ListLceMviViewModel<RegionUnitEntity, RegionUnitListState, UnitListEvent, ExerciseEvent>() {

    init {
        state = RegionUnitListState()
        lceState = LceState(fetchState = LceFetchState.Init)
    }

    /** The first region course's units; its purchase state and expiry go to the state. */
    override suspend fun fetchContent(): IxrotorResult<List<RegionUnitEntity>> {
        return CoroutineLauncher.launchFetch(
            request = { AppContainer.courseRepository().fetchRegionCourses() ?: throw IxrotorDataNullException() },
        ).toIxrotorResult().let { result ->
            when (result) {
                is IxrotorResult.Success -> {
                    val course = result.data.firstOrNull()
                    state = state.copy(regionType = course?.purchaseState ?: 0, regionVipDate = course?.expireTime.orEmpty())
                    val units = course?.units.orEmpty().ifEmpty { listOfNotNull(course?.regionUnit) }
                    if (units.isEmpty()) IxrotorResult.Empty else IxrotorResult.Success(units)
                }

                is IxrotorResult.Error -> result
                IxrotorResult.Empty -> IxrotorResult.Empty
            }
        }
    }

    override fun process(event: ExerciseEvent) {
        super.process(event)
        when (event) {
            // the header row: the guide
            ExerciseEvent.SkipQuestion -> effect = UnitListEvent.BackPressed

            // a lesson row (its index in the first unit)
            is ExerciseEvent.ProgressChanged -> {
                lceState.data?.getOrNull(event.current)?.lessons?.getOrNull(event.total)?.let { lesson ->
                    effect = UnitListEvent.LessonClicked(lesson, lesson.isFreeCompat)
                }
            }

            // back from a lesson report: the list again
            ExerciseEvent.RetryExercise -> refresh()

            // a lesson's report asks for feedback on it
            is ExerciseEvent.LessonOpened -> {
                state = state.copy(
                    feedbackCourseId = event.courseId,
                    feedbackUnitId = event.unitId,
                    feedbackIndex = event.unitIndex,
                    feedbackLessonId = event.lessonId,
                    lessonIndex = event.lessonIndex,
                )
                effect = UnitListEvent.VipStatusChanged(event.reviewMode)
            }

            is ExerciseEvent.AnswerSubmitted -> submitFeedback(event)

            // the float entry's close button: removed, or folded
            is ExerciseEvent.ThirdPartEntryCollapseToggled -> {
                if (event.collapsed) {
                    state.floatEntryState?.isVisible = false
                } else {
                    state.floatEntryState?.isCollapsed = true
                }
                state = state.copy(floatEntryState = state.floatEntryState?.copy())
            }

            // unfolded
            ExerciseEvent.ThirdPartEntryClicked -> {
                state.floatEntryState?.isCollapsed = false
                state = state.copy(floatEntryState = state.floatEntryState?.copy())
            }

            // its start button: the teacher's link
            ExerciseEvent.ThirdPartEntryClosed -> {
                state.floatEntryState?.isCollapsed = true
                effect = UnitListEvent.OpenUrl(ThirdPartFloatEntryRender.resolveLinkUrl(state.floatEntryState))
            }

            else -> Unit
        }
    }

    /**
     * The feedback dialog's answer: in its appraise mode (after a report) as the feedback screen sends it,
     * the chosen option one-based and the rating truncated; otherwise the chosen leave reasons (sign-out),
     * as the oral unit list sends its dialog's two modes.
     */
    private fun submitFeedback(event: ExerciseEvent.AnswerSubmitted) {
        viewModelScope.fetchApi({
            if (event.correct) {
                AppContainer.courseRepository().submitRegionFeedback(
                    state.feedbackCourseId,
                    state.feedbackUnitId,
                    state.feedbackIndex,
                    state.feedbackLessonId,
                    event.score + 1,
                    event.ratio.toInt(),
                    event.feedback,
                )
            } else {
                AppContainer.courseRepository().submitRegionSignOut(
                    state.feedbackCourseId,
                    state.feedbackUnitId,
                    state.feedbackIndex,
                    state.feedbackLessonId,
                    event.options,
                )
            }
        })
    }

    override fun active(isFirstTime: Boolean?, hasSaveRestore: Boolean?) {
        super.active(isFirstTime, hasSaveRestore)
        fetchThirdPartFloatEntry()
    }

    /**
     * The float entry of the region course page: position 354, the course pager's own position for its
     * region tab (355 is the page-source tag the pages bind for tracking; the oral page fetches 353).
     */
    private fun fetchThirdPartFloatEntry() {
        viewModelScope.fetchApi({ AppContainer.operationRepository().getThirdPartEntries(354) }) {
            onSingleAction { entries ->
                val entry = ThirdPartFloatEntryRender.pickTeacherEntry(entries)
                state = state.copy(
                    floatEntryState = state.floatEntryState?.copy(entry = entry) ?: ThirdPartFloatEntryUiState(entry = entry)
                )
            }
        }
    }
}
