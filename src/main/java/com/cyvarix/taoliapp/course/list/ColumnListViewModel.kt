/*
 * Loads one course list screen. A filter event picks one of three loaders. Each loader fetches
 * from the course repository through CoroutineLauncher.fetchApi and writes the result into
 * state.courses as CourseMetaEntity items. Every loader sets up the same callbacks: onStart shows
 * loading, the success path replaces the list and shows content, a null or empty result shows the
 * empty page, and failures go to reportLoadError. The visible flag of the FilterState decides
 * whether the loading, content and error switches happen. Tab and course selection events read the
 * loaded list back, either to update study progress or to open a video.
 */
package com.cyvarix.taoliapp.course.list

import android.annotation.SuppressLint
import com.cyvarix.taoliapp.fx.common.util.logd
import androidx.lifecycle.viewModelScope
import app.config.SingleParamCallbacks
import com.cyvarix.taoliapp.feat.domain.entity.ColumnCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyingCourseEntity
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import container.AppContainer
import app.net.fetchApi
import com.cyvarix.taoliapp.fx.mvi.internal.StatefulActionFactory
import app.net.CoroutineLauncher

class ColumnListViewModel : MviViewModel<ColumnListState, CourseListAction, CourseListEffect>() {

    /**
     * Used only as the log tag for the debug line in patchColumnCourses.
     */
    private val tag = "ColumnListViewModel"

    init {
        state = ColumnListState()
    }

    override fun process(event: CourseListEffect) {
        super.process(event)
        when (event) {
            is CourseListEffect.FilterState -> {
                // just update current state
                state = state.copy(type = event.page, columnId = event.count)
                loadForType(event)
            }
            is CourseListEffect.TabSelected -> {
                CourseColumnTracker.trackPageView(state.type, event.tab)
                // The patch runs on each tab selection, but only for the live type and only once a
                // non-empty list is in state.
                if (state.isLiveType && !state.courses.isNullOrEmpty()) {
                    patchColumnCourses()
                }
            }
            is CourseListEffect.CourseSelected -> {
                val course = event.course
                if (course != null) {
                    CourseColumnTracker.trackCourseClick(state.type, state.columnId, course.idCompat)
                    // Only the live type opens a video, using the course's id and last studied
                    // video id; any other type shows a generic toast. A null course is neither
                    // tracked nor opened.
                    if (state.isLiveType) {
                        effect = CourseListAction.OpenVideoAction(course.idCompat, course.lastStudyVideoId)
                    } else {
                        updateToastEffect("Sorry, unknown error!")
                    }
                }
            }
            is CourseListEffect.PositionChange -> {
                CourseColumnTracker.trackReturn(state.type, event.position)
            }
            // the older course list's navigation effects: not sent to this list
            else -> Unit
        }
    }

    /**
     * 加载专栏类型的数据
     */
    fun fetchColumnCourses(filterState: CourseListEffect.FilterState) {
        val model = this
        // Inside the callbacks lambda, this is the SingleParamCallbacks receiver, so the view
        // model is captured in model first and both are passed to the block function.
        CoroutineLauncher.fetchApi(
            viewModelScope,
            { AppContainer.courseRepository().fetchColumnCourses() },
            { fetchColumnCoursesBlock(filterState, model, this) }
        )
    }

    private fun fetchColumnCoursesBlock(
        filterState: CourseListEffect.FilterState,
        model: ColumnListViewModel,
        fetchApi: SingleParamCallbacks<List<ColumnCourseEntity>>
    ) {
        fetchApi.onStart { showLoadingForColumns(filterState, model) }
        // Column entries become CourseMetaEntity with type 2 and keep their last studied video id
        // and URL. The mapped list replaces state.courses instead of being merged into it.
        fetchApi.onSingleFallback { entities ->
            val courses = entities.map { entity ->
                CourseMetaEntity(
                    _id = entity.id,
                    _title = entity.title,
                    _portraitCoverUrl = entity.coverUrl,
                    _labels = entity.labels,
                    type = 2,
                    _lastStudyVideoId = entity.lastStudyVideoId,
                    _lastStudyVideoUrl = entity.lastStudyVideoUrl,
                )
            }
            model.state = model.state.copy(courses = courses.toMutableList())
            // When visible is true the page state is left as it is, so only the list data changes;
            // loading and error use the same check.
            if (!filterState.visible) {
                model.changeStateful(StatefulActionFactory.content())
            }
        }
        // The empty page depends only on the items and not on visible, so an empty result switches
        // to it even for a visible list.
        fetchApi.onSingleAction { items ->
            model.showEmptyIfEmpty(items)
        }
        fetchApi.onError { e -> handleColumnCoursesFailure(model, filterState, e) }
    }

    /**
     * Loading is shown only for a list that is not visible, matching the content and error
     * switches.
     */
    private fun showLoadingForColumns(filterState: CourseListEffect.FilterState, model: ColumnListViewModel) {
        if (!filterState.visible) {
            model.changeStateful(StatefulActionFactory.loading())
        }
    }

    private fun handleColumnCoursesFailure(
        model: ColumnListViewModel,
        filterState: CourseListEffect.FilterState,
        error: IxrotorException
    ) {
        model.reportLoadError(filterState, error)
    }

    /**
     * 按页面类型加载对应的课程列表
     */
    @SuppressLint("CheckResult")
    fun loadForType(filterState: CourseListEffect.FilterState) {
        // just update current state
        state = state.copy(type = filterState.page)
        // Page 0 loads lessons for the column held in count, 1 loads studying courses, and 2 loads
        // column courses. For example, a FilterState with page 3 only stores the type and starts
        // no request.
        when (filterState.page) {
            0 -> {
                fetchColumnLessons(filterState)
            }
            1 -> {
                fetchStudyingCourses(filterState)
            }
            2 -> {
                fetchColumnCourses(filterState)
            }
        }
    }

    fun patchColumnCourses() {
        // Fetches column courses again but registers only a success handler; this method sets no
        // loading, empty or error page.
        CoroutineLauncher.fetchApi(viewModelScope, {
            AppContainer.courseRepository().fetchColumnCourses()
        }) {
            onSingleFallback {
                // Entries with a blank last studied id are skipped, so they never overwrite
                // progress already in the list. A column whose id equals a listed course's
                // idCompat replaces that course's id and URL; unmatched columns change nothing.
                it.filter { !it.lastStudyVideoId.isBlank() }
                    .forEach { column ->
                        val targetCourse = state.courses?.find { course ->
                            course.idCompat == column.id
                        }
                        if (targetCourse != null) {
                            "patchColumnCourses: ${column.id} => ${targetCourse._lastStudyVideoId} -> ${column.lastStudyVideoId}".logd(tag)
                            // The matched entity is changed in place and state is not reassigned,
                            // so this update makes no new state copy.
                            targetCourse._lastStudyVideoId = column.lastStudyVideoId
                            targetCourse._lastStudyVideoUrl = column.lastStudyVideoUrl
                        }
                    }
            }
        }
    }

    /**
     * The repository already returns CourseMetaEntity items here, so the success path stores them
     * without mapping.
     */
    fun fetchColumnLessons(filterState: CourseListEffect.FilterState) {
        val model = this
        CoroutineLauncher.fetchApi(
            viewModelScope,
            { AppContainer.courseRepository().fetchCourseMetas(filterState.count) },
            { fetchColumnLessonsBlock(filterState, model, this) }
        )
    }

    private fun fetchColumnLessonsBlock(
        filterState: CourseListEffect.FilterState,
        model: ColumnListViewModel,
        fetchApi: SingleParamCallbacks<List<CourseMetaEntity>>
    ) {
        fetchApi.onStart { showLoadingForLessons(filterState, model) }
        fetchApi.onSingleFallback {
            model.state = model.state.copy(courses = it.toMutableList())
            if (!filterState.visible) {
                model.changeStateful(StatefulActionFactory.content())
            }
        }
        fetchApi.onSingleAction {
            model.showEmptyIfEmpty(it)
        }
        fetchApi.onError { e -> handleColumnLessonsFailure(model, filterState, e) }
    }

    private fun showLoadingForLessons(filterState: CourseListEffect.FilterState, model: ColumnListViewModel) {
        if (!filterState.visible) {
            model.changeStateful(StatefulActionFactory.loading())
        }
    }

    private fun handleColumnLessonsFailure(
        model: ColumnListViewModel,
        filterState: CourseListEffect.FilterState,
        error: IxrotorException
    ) {
        model.reportLoadError(filterState, error)
    }

    /**
     * Loads the courses in progress; unlike the lessons request, it sends no column id.
     */
    fun fetchStudyingCourses(filterState: CourseListEffect.FilterState) {
        val model = this
        CoroutineLauncher.fetchApi(
            viewModelScope,
            { AppContainer.courseRepository().fetchStudyingCourses() },
            { fetchStudyingCoursesBlock(filterState, model, this) }
        )
    }

    private fun fetchStudyingCoursesBlock(
        filterState: CourseListEffect.FilterState,
        model: ColumnListViewModel,
        fetchApi: SingleParamCallbacks<List<StudyingCourseEntity>>
    ) {
        fetchApi.onStart { showLoadingForStudying(filterState, model) }
        // Studying entries map courseId and name into the entity with type 1 and leave the last
        // studied fields unset.
        fetchApi.onSingleFallback { entities ->
            val courses = entities.map { entity ->
                CourseMetaEntity(
                    _id = entity.courseId,
                    _title = entity.name,
                    _portraitCoverUrl = entity.coverUrl,
                    _labels = entity.labels,
                    type = 1
                )
            }
            model.state = model.state.copy(courses = courses.toMutableList())
            if (!filterState.visible) {
                model.changeStateful(StatefulActionFactory.content())
            }
        }
        fetchApi.onSingleAction { items ->
            model.showEmptyIfEmpty(items)
        }
        fetchApi.onError { e -> handleStudyingFailure(model, filterState, e) }
    }

    private fun showLoadingForStudying(filterState: CourseListEffect.FilterState, model: ColumnListViewModel) {
        if (!filterState.visible) {
            model.changeStateful(StatefulActionFactory.loading())
        }
    }

    private fun handleStudyingFailure(
        model: ColumnListViewModel,
        filterState: CourseListEffect.FilterState,
        error: IxrotorException
    ) {
        model.reportLoadError(filterState, error)
    }

    /**
     * 列表为空时切换到空状态
     */
    fun showEmptyIfEmpty(items: Collection<*>?) {
        // Covers both a null and a zero-size input, so a null result also shows the empty page.
        if (items.isNullOrEmpty()) {
            changeStateful(StatefulActionFactory.empty())
        }
    }

    /**
     * 加载失败时切换到错误状态
     */
    fun reportLoadError(filterState: CourseListEffect.FilterState, error: IxrotorException) {
        // The stack trace is printed on every failure. The error page appears only when the list
        // was not visible, so a failed load while visible keeps the current page.
        error.printStackTrace()
        if (!filterState.visible) {
            changeStateful(StatefulActionFactory.error())
        }
    }
}
