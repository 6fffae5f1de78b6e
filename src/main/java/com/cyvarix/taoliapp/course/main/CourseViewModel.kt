package com.cyvarix.taoliapp.course.main

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import app.prefs.UserCenter
import app.net.fetchApi
import mvi.StatefulFactory

class CourseViewModel : MviViewModel<CourseState, CourseEffect, CourseMainState>() {

    private val logTag: String = "CourseViewModel"

    init {
        setState(CourseState())
        // Initial load is non-refreshing, so the page shows the loading state.
        loadPageData(CourseMainState.Refreshing(isRefreshing = false))
    }

    override fun active(isFirstActive: Boolean?, isBackActive: Boolean?) {
        super.active(isFirstActive, isBackActive)

        DiscoverItem.trackEnterPage()
    }

    override fun inactive(isBack: Boolean?) {
        super.inactive(isBack)

        DiscoverItem.trackLeaveStay()
    }

    @SuppressLint("CheckResult")
    fun loadPageData(action: CourseMainState.Refreshing) {
        viewModelScope.fetchApi({ AppContainer.discover.fetchDiscover() }) {
            loading {
                // A pull-to-refresh keeps the current content visible instead of switching to the
                // loading view.
                if (!action.isRefreshing) changeStateful(StatefulFactory.loading())
            }
            onSuccess { response ->
                // 预选中第 1 个
                val firstCourseGroup = response.courseGroups?.getOrNull(0)
                // Marks the first tab of the first group as selected before the state is
                // published, so the first render already shows it selected.
                firstCourseGroup?.let {
                    firstCourseGroup.abilityCourses?.let { courses ->
                        val firstTab = courses.getOrNull(0)
                        firstTab?.isSelected = true
                    }

                }
                LogHelper.logDebug("数据加载成功", "CourseFragment")
                setState(state.copy(courseListEntity = response))
                val stateful = statefulAction.value
                // Content state is applied unless stateful2 is already 2, so that state is not
                // overwritten.
                if (stateful == null || stateful.stateful2 != 2) {
                    changeStateful(StatefulFactory.content())
                }
                setEffect(CourseEffect.ShowLoaded)
            }
            onError { e ->
                e.printStackTrace()
                // A failed refresh only ends the refresh indicator and keeps old data; a failed
                // first load shows the error view.
                if (action.isRefreshing) {
                    setEffect(CourseEffect.ShowLoaded)
                } else {
                    changeStateful(StatefulFactory.error())
                }
            }
        }
    }

    fun fetchStudyData() {
        // Study data needs a logged-in user; otherwise the request is not sent and the default
        // entity stays.
        if (!UserCenter.isLoggedIn()) return
        viewModelScope.fetchApi({ AppContainer.profile.getHomeStudyData() }) {
            onSuccess { response ->
                setState(state.copy(studyDataEntity = response))
            }
        }
    }

    override fun process(event: CourseMainState) {
        super.process(event)
        when (event) {
            is CourseMainState.ErrorState -> { //切换课程类目
                val code = event.code
                setState(state.copy(categoryNavSelected = code))
                // get(code) throws if the code is outside the group list; only a null list is
                // tolerated.
                state.courseListEntity.courseGroups?.get(code)?.id?.let { category ->
                    DiscoverItem.trackTabClick(category)
                }
            }
            is CourseMainState.CourseDetail -> {//点击课程
                val group = event.group
                if (group != null) {
                    // Only a total of exactly 5 opens the column page; other values just fall
                    // through to course tracking.
                    if (event.total == 5) {
                        DiscoverItem.trackColumnClick(group.id)
                        setEffect(
                            CourseEffect.OpenCourse(
                                title = group.getNameCompat(),
                                columnId = group.columnId
                            )
                        )
                    }
                }
                // 点击课程
                val course = event.meta
                if (course != null) {
                    DiscoverItem.trackCourseClick(course.getIdCompat())
                    LogHelper.logDebug("process: ClickCourse: 未知类型, type=${course.type}", logTag)
                }
                // When isSelected is true and meta is set, the course click is tracked a second
                // time.
                if (event.isSelected) {
                    val item = event.meta
                    if (item != null) {
                        DiscoverItem.trackCourseClick(item.getIdCompat())
                    }
                }
            }
            CourseMainState.Empty -> {
                setEffect(
                    when {
                        UserCenter.isLoggedIn() -> {
                            // A grade code above 0 means a grade is already set, so the selection
                            // page opens; 0 or below opens setup.
                            when (state.studyDataEntity.ixrotorGradeCode > 0) {
                                true -> CourseEffect.OpenGradeSelection
                                false -> CourseEffect.OpenGradeSetup
                            }
                        }
                        else -> CourseEffect.OpenOther
                    }
                )
            }
            CourseMainState.Idle -> {
                fetchStudyData()
            }
            is CourseMainState.Refreshing -> { //加载数据
                loadPageData(event)
            }
            is CourseMainState.Progress -> { //组合课程tab切换
                // Tracks the tab switch inside the first group; get(progress) throws for an index
                // past the end of the list.
                state.courseListEntity
                    .courseGroups?.get(0)?.abilityCourses?.get(event.progress)
                    ?.let { category ->
                    DiscoverItem.trackLevelNavigate(category.id)
                }
            }
        }
    }
}
