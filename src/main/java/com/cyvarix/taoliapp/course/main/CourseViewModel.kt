/*
 * Drives the course page by holding a CourseState, emitting CourseEffect signals and handling
 * CourseMainState events in process. On construction it loads the discover data with a loading
 * status, and refresh events reload the same data without one. Each event either changes state,
 * sends a navigation effect, starts a fetch or records a tracking call. active and inactive add
 * page-enter and stay tracking on top of the base lifecycle.
 */
package com.cyvarix.taoliapp.course.main

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import app.prefs.UserCenter
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.fx.mvi.internal.StatefulActionFactory

class CourseViewModel : MviViewModel<CourseState, CourseEffect, CourseMainState>() {

    private val logTag: String = "CourseViewModel"

    /**
     * state must be set before the first load, because onSuccess builds the new state with
     * state.copy.
     */
    init {
        state = CourseState()
        loadPageData(CourseMainState.Refreshing(refreshing = false))
    }

    override fun active(isFirstActive: Boolean?, isBackActive: Boolean?) {
        super.active(isFirstActive, isBackActive)

        CoursePageTracker.trackEnterPage()
    }

    override fun inactive(isBack: Boolean?) {
        super.inactive(isBack)

        CoursePageTracker.trackLeaveStay()
    }

    @SuppressLint("CheckResult")
    fun loadPageData(action: CourseMainState.Refreshing) {
        viewModelScope.fetchApi({ AppContainer.discover.fetchDiscover() }) {
            onStart {
                // A refresh skips the loading status, so content already on screen stays visible
                // while the request runs.
                if (!action.refreshing) changeStateful(StatefulActionFactory.loading())
            }
            onSuccess { response ->
                // 预选中第 1 个
                val firstCourseGroup = response.courseGroups?.getOrNull(0)
                // The selected flag is set on the response object itself before it is stored; if
                // the first group or its course list is missing, no tab is selected.
                firstCourseGroup?.let {
                    firstCourseGroup.abilityCourses?.let { courses ->
                        val firstTab = courses.getOrNull(0)
                        firstTab?.isSelected = true
                    }

                }
                LogHelper.logDebug("数据加载成功", "CourseFragment")
                state = state.copy(courseListEntity = response)
                val stateful = statefulAction.value
                // Content status is applied when no status exists yet, or when the current status
                // value is anything other than 2.
                if (stateful == null || stateful.stateful != 2) {
                    changeStateful(StatefulActionFactory.content())
                }
                effect = CourseEffect.ShowLoaded
            }
            onFailed { e ->
                e.printStackTrace()
                // A failed refresh only sends ShowLoaded, which leaves the current content in
                // place; a failed first load switches to the error status instead.
                if (action.refreshing) {
                    effect = CourseEffect.ShowLoaded
                } else {
                    changeStateful(StatefulActionFactory.error())
                }
            }
        }
    }

    fun fetchStudyData() {
        // Guests skip the request, so studyDataEntity keeps its default value.
        if (!UserCenter.isLoggedIn()) return
        viewModelScope.fetchApi({ AppContainer.profile.getHomeStudyData() }) {
            onSuccess { response ->
                state = state.copy(studyDataEntity = response)
            }
        }
    }

    override fun process(event: CourseMainState) {
        super.process(event)
        when (event) {
            is CourseMainState.ErrorState -> { //切换课程类目
                // The code is stored as the selected index and is also used to pick the group
                // whose id is tracked.
                val code = event.code
                state = state.copy(categoryNavSelected = code)
                state.courseListEntity.courseGroups?.get(code)?.id?.let { category ->
                    CoursePageTracker.trackTabClick(category)
                }
            }
            is CourseMainState.CourseDetail -> {//点击课程
                val group = event.group
                if (group != null) {
                    // The column click is tracked and OpenCourse is sent only when total equals 5.
                    if (event.total == 5) {
                        CoursePageTracker.trackColumnClick(group.id)
                        effect = CourseEffect.OpenCourse(
                                title = group.nameCompat,
                                columnId = group.columnId
                            )
                    }
                }
                // 点击课程
                val course = event.meta
                if (course != null) {
                    CoursePageTracker.trackCourseClick(course.idCompat)
                    LogHelper.logDebug("process: ClickCourse: 未知类型, type=${course.type}", logTag)
                }
                // When isSelected is true, the course click is tracked here only if it was not
                // already tracked above.
                if (event.selected && course == null) {
                    val item = event.meta
                    if (item != null) {
                        CoursePageTracker.trackCourseClick(item.idCompat)
                    }
                }
            }
            CourseMainState.Empty -> {
                // Logged-in users with a grade code of, for example, 3 get OpenGradeSelection;
                // with 0 or below they get OpenGradeSetup; guests get OpenOther.
                effect = when {
                        UserCenter.isLoggedIn() -> {
                            when (state.studyDataEntity.ixrotorGradeCode > 0) {
                                true -> CourseEffect.OpenGradeSelection
                                false -> CourseEffect.OpenGradeSetup
                            }
                        }
                        else -> CourseEffect.OpenOther
                    }
            }
            CourseMainState.Idle -> {
                // The Idle event is the only trigger here for refreshing the study data.
                fetchStudyData()
            }
            is CourseMainState.Refreshing -> { //加载数据
                loadPageData(event)
            }
            is CourseMainState.Progress -> { //组合课程tab切换
                // Tab switches index into the first group's abilityCourses, and the id of the
                // chosen course is tracked as level navigation.
                state.courseListEntity
                    .courseGroups?.get(0)?.abilityCourses?.get(event.progress)
                    ?.let { category ->
                    CoursePageTracker.trackLevelNavigate(category.id)
                }
            }
        }
    }
}
