/*
 * Drives the lesson preview screen: StepSelected copies lesson text, images and the free flag into
 * state, while activation and the other events manage a third-party float entry. That entry's live
 * state sits in ThirdPartFloatEntryRender.dialogState, outside this class; handlers mutate it,
 * then refreshState copies the reference back into screen state. Activation collapses the entry
 * and refetches it from the API, merging the result into both the shared object and screen state.
 * A click collapses the entry and emits NavigateToUrl with the link resolved from screen state.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.preview

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.course.stroke.lesson.detail.preview.StrokeLessonStepPreviewEffect.NavigateToUrl
import com.cyvarix.taoliapp.course.stroke.lesson.detail.preview.StrokeLessonStepPreviewEvent.FloatEntryClicked
import com.cyvarix.taoliapp.course.stroke.lesson.detail.preview.StrokeLessonStepPreviewEvent.FloatEntryDismissRequested
import com.cyvarix.taoliapp.course.stroke.lesson.detail.preview.StrokeLessonStepPreviewEvent.FloatEntryExpanded
import com.cyvarix.taoliapp.course.stroke.lesson.detail.preview.StrokeLessonStepPreviewEvent.StepSelected
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import container.AppContainer
import app.net.fetchApi
import thirdpart.ThirdPartFloatEntryRender

class StrokeLessonStepPreviewViewModel :
    MviViewModel<StrokeLessonStepPreviewState, StrokeLessonStepPreviewEffect, StrokeLessonStepPreviewEvent>() {

    init {
        state = StrokeLessonStepPreviewState()
    }

    /**
     * Requests entries through fetchApi on viewModelScope, then picks one with pickTeacherEntry.
     */
    private fun fetchThirdPartFloatEntry() {
        viewModelScope.fetchApi({
            AppContainer.api().getThirdPartEntries(366)
        }) {
            onSingleAction {
                val entry = ThirdPartFloatEntryRender.pickTeacherEntry(it)
                val uiState = ThirdPartFloatEntryUiState(entry = entry)

                // The shared state is created only once; later fetches just swap its entry and
                // keep its collapsed flag.
                if (ThirdPartFloatEntryRender.dialogState == null) {
                    ThirdPartFloatEntryRender.dialogState = uiState
                } else {
                    ThirdPartFloatEntryRender.dialogState?.entry = entry
                }

                // copy builds a new object, so later changes to the shared state reach the screen
                // only through refreshState.
                state = state.copy(
                    strokeThirdPartFloatEntryUiState = state.strokeThirdPartFloatEntryUiState?.copy(
                        entry = entry
                    ) ?: uiState
                )
            }
        }
    }

    /**
     * needCountdown only decides whether a fetch follows the copy.
     */
    private fun refreshState(needCountdown: Boolean) {
        state = state.copy(strokeThirdPartFloatEntryUiState = ThirdPartFloatEntryRender.dialogState)
        if (needCountdown) {
            fetchThirdPartFloatEntry()
        }
    }

    override fun active(hasFetched: Boolean?, isInactive: Boolean?) {
        super.active(hasFetched, isInactive)
        // Each activation starts collapsed before refreshing and refetching.
        ThirdPartFloatEntryRender.dialogState?.isCollapsed = true
        refreshState(needCountdown = true)
    }

    override fun process(event: StrokeLessonStepPreviewEvent) {
        super.process(event)
        when (event) {
            is StepSelected -> {
                state = state.copy(
                    courseId = event.courseId,
                    lessonId = event.lessonId,
                    title = event.lesson.title,
                    desc = event.lesson.desc,
                    imgUrls = event.lesson.introImgUrls,
                    isFree = event.lesson.isFree(),
                )
            }

            is FloatEntryDismissRequested -> {
                if (event.shouldCollapse) {
                    ThirdPartFloatEntryRender.hideAll()
                } else {
                    ThirdPartFloatEntryRender.dialogState?.isCollapsed = true
                }
                refreshState(needCountdown = false)
            }

            is FloatEntryExpanded -> {
                ThirdPartFloatEntryRender.dialogState?.isCollapsed = false
                refreshState(needCountdown = false)
            }

            is FloatEntryClicked -> {
                val floatEntryState = ThirdPartFloatEntryRender.dialogState
                floatEntryState?.isCollapsed = true
                // No refreshState here; the link is resolved from the screen-state copy, which may
                // be null.
                effect = NavigateToUrl(ThirdPartFloatEntryRender.resolveLinkUrl(state.strokeThirdPartFloatEntryUiState))
            }
        }
    }
}
