/*
 * Turns intro-screen events into state changes and one-off effects for a pinyin course's lesson
 * list. Course data comes from PinyinCourseCache in mock mode and otherwise from the course
 * repository, and the result is stored in fetchState, course and lessons. A third-party floating
 * entry is mirrored between the local state and ThirdPartFloatEntryRender.noticeState, an object
 * outside this view model. Callers first change flags on that shared object and then call
 * refreshFloatEntry, so the screen picks up the change.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.list

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import app.common.BuildTypeManager
import container.AppContainer
import app.course2.toLceError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.fetchApi
import pinyin.PinyinCourseCache
import app.pinyin.analytics.PinyinTrack
import thirdpart.ThirdPartFloatEntryRender

class PinyinCourseIntroViewModel : MviViewModel<PinyinLessonListState, PinyinLessonListEvent, PinyinCourseIntroEvent>() {

    init {
        state = PinyinLessonListState()
    }

    /**
     * Picks the teacher entry from the fetched list. When no shared notice state exists yet, the
     * new default becomes the shared one. Otherwise only its entry is replaced in place, which
     * keeps its collapsed flag.
     */
    private fun fetchThirdPartFloatEntry() {
        viewModelScope.fetchApi(
            {
                AppContainer.operationRepository.getThirdPartEntries(355)
            },
        ) {
            onSingleAction { entries ->
                val entry = ThirdPartFloatEntryRender.pickTeacherEntry(entries)
                val defState = ThirdPartFloatEntryUiState(entry = entry).also {
                    if (ThirdPartFloatEntryRender.noticeState == null) {
                        ThirdPartFloatEntryRender.noticeState = it
                    } else {
                        ThirdPartFloatEntryRender.noticeState?.entry = entry
                    }
                }
                // Keeps the local state's other fields and swaps only the entry. The default state
                // is used only when the local state has none yet.
                val newState = state.pinyinThirdPartFloatEntryUiState?.copy(entry = entry) ?: defState
                state = state.copy(pinyinThirdPartFloatEntryUiState = newState)
            }
        }
    }

    /**
     * Copies the shared notice state into local state first, so a collapse or expand flag set just
     * before is shown at once. The network fetch only runs when refresh is true.
     */
    private fun refreshFloatEntry(refresh: Boolean) {
        state = state.copy(
            pinyinThirdPartFloatEntryUiState = ThirdPartFloatEntryRender.noticeState,
        )
        if (refresh) {
            fetchThirdPartFloatEntry()
        }
    }

    /**
     * Each activation collapses the floating entry and fetches its data again.
     */
    override fun active(forwards: Boolean?, refresh: Boolean?) {
        super.active(forwards, refresh)
        ThirdPartFloatEntryRender.noticeState?.isCollapsed = true
        refreshFloatEntry(refresh = true)
    }

    fun fetchLessons() {
        // Mock mode shows the loading dialog for a fixed two seconds, fills state from the cache
        // and returns before any network call.
        if (PinyinCourseCache.isMockMode) {
            viewModelScope.launch {
                showLoadingDialog()
                delay(2000L)
                state = state.copy(
                    fetchState = LceFetchState.Content(TimeUtils.getNowMills(), true),
                    course = PinyinCourseCache.cachedCourse(),
                    lessons = PinyinCourseCache.cachedLessons(),
                )
                hideLoadingDialog()
            }
            return
        }

        viewModelScope.fetchApi(
            {
                AppContainer.courseRepository.fetchPinyinCourse(state.courseId)
            },
        ) {
            onStart {
                showLoadingDialog()
            }
            onSingleAction { course ->
                if (course != null) {
                    // the sign of the content value marks whether the course has lessons
                    val sign = if (course.lessons.isEmpty()) -1 else 1
                    // For example, a fetch at 1,700,000 ms for a course with no lessons stores
                    // Content(-1,700,000).
                    state = state.copy(
                        fetchState = LceFetchState.Content(TimeUtils.getNowMills() * sign, true),
                        course = course,
                        lessons = course.lessons,
                    )
                } else {
                    // A successful response with no course is shown as off-shelf.
                    showOffShelf()
                }
            }
            onError { e ->
                if (e.errorCode == "080007") {
                    showOffShelf()
                } else {
                    state = state.copy(fetchState = e.toLceError())
                }
            }
            // Retrying is offered only in runtime debug builds.
            canRetry {
                BuildTypeManager.isRuntimeDebug
            }
            onSuspendAction {
                // Closes the dialog opened in onStart.
                hideLoadingDialog()
            }
        }
    }

    fun showOffShelf() {
        // Shows the off-shelf case as a fetch error with code "-404" and a localized message.
        state = state.copy(
            fetchState = LceFetchState.FetchError(
                "-404",
                R.string.course_pinyin_lesson_off_shelf.getStringResource(),
                true,
            ),
        )
    }

    override fun process(event: PinyinCourseIntroEvent) {
        super.process(event)
        when (event) {
            is PinyinCourseIntroEvent.Initialize -> {
                // courseId must be in state before fetchLessons runs, since the request reads
                // state.courseId.
                state = state.copy(courseId = event.courseId, course = event.course)
                fetchLessons()
            }

            PinyinCourseIntroEvent.Refresh -> {
                fetchLessons()
            }

            is PinyinCourseIntroEvent.LessonClicked -> {
                // A position outside the lesson list sends no tracking call and no effect.
                state.lessons.getOrNull(event.position)?.let { lesson ->
                    PinyinTrack.trackCourseClick(state.courseId, lesson.id, lesson.videoId)
                    effect = PinyinLessonListEvent.LessonSelected(
                            state.courseId,
                            lesson.id,
                            state.course,
                        )
                }
            }

            is PinyinCourseIntroEvent.FloatEntryVisibility -> {
                // When the screen reports visible, every floating entry is hidden. Otherwise the
                // shared entry is only collapsed. In both cases local state is then synced without
                // a network call.
                if (event.visible) {
                    ThirdPartFloatEntryRender.hideAll()
                } else {
                    ThirdPartFloatEntryRender.noticeState?.isCollapsed = true
                }
                refreshFloatEntry(refresh = false)
            }

            is PinyinCourseIntroEvent.Expand -> {
                // Expands the shared entry, then copies it into local state so the screen redraws.
                ThirdPartFloatEntryRender.noticeState?.isCollapsed = false
                refreshFloatEntry(refresh = false)
            }

            is PinyinCourseIntroEvent.Back -> {
                ThirdPartFloatEntryRender.noticeState?.isCollapsed = true
                // The link is taken from the local float-entry state, which may still be null if
                // nothing has been fetched yet.
                val url = ThirdPartFloatEntryRender.resolveLinkUrl(state.pinyinThirdPartFloatEntryUiState)
                effect = PinyinLessonListEvent.LinkOpened(url)
            }
        }
    }
}
