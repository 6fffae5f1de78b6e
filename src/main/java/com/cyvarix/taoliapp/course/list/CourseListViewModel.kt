/*
 * Drives the course list screen as an MVI view model: UI events enter through process, which
 * either starts a network load or turns a course tap into a navigation effect and records
 * statistics. Loads run through fetchApi on viewModelScope. They write the new list into the
 * immutable state with copy and switch the page's stateful view between loading, content, empty
 * and no network. The type that LoadPageData stores in state is read later by the click, resume
 * and close statistics, so a page load should come before those events for them to carry the right
 * type.
 */
package com.cyvarix.taoliapp.course.list

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity
import app.mapper.isMemberActive
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.internal.StatefulActionFactory

/**
 * CourseListViewModel 对应状态机使用的vm
 */
class CourseListViewModel : MviViewModel<CourseListState, CourseListEffect, CourseListEvent>() {

    /**
     * Sets a default state before any event arrives, so state.type and state.copy are usable from
     * the first process call.
     */
    init {
        state = CourseListState()
    }

    override fun process(event: CourseListEvent) {
        // super.process runs first, so the base class sees every event before the branches below
        // react to it.
        super.process(event)
        when (event) {
            is CourseListEvent.LoadPageData -> loadPageData(event)
            is CourseListEvent.ClickCourse -> {
                // A click with a null item is ignored: no statistics are sent and no effect is
                // emitted.
                event.item?.let {
                    CourseListStat.courseClick(state.type, it.id)
                    // Live courses and all other courses open different screens; both get the id
                    // and a free flag computed against whether the current user's membership is
                    // active.
                    effect = if (it.isLiveCourse()) {
                            CourseListEffect.NavToLiveCourse(it.id, it.isFreeCompat(UserCenter.userEntity.isMemberActive()))
                        } else {
                            CourseListEffect.NavToMicroCourse(it.id, it.isFreeCompat(UserCenter.userEntity.isMemberActive()))
                        }
                }
            }
            is CourseListEvent.OnResume -> CourseListStat.pageStart(state.type, event.id)
            is CourseListEvent.Close -> CourseListStat.close(state.type, event.id)
        }
    }

    private fun loadPageData(loadPageData: CourseListEvent.LoadPageData) {
        // The requested type is stored even when it matches neither known type, in which case no
        // request is made.
        state = state.copy(type = loadPageData.type)
        // 0：专栏课程，1：我的课程
        if (loadPageData.type == Router.Course.List.TYPE.COLUMN) {
            loadColumnCourse(loadPageData)
        } else if (loadPageData.type == Router.Course.List.TYPE.MINE) {
            loadMineCourse(loadPageData)
        }
    }

    private fun loadMineCourse(loadPageData: CourseListEvent.LoadPageData) {
        // Studying courses are mapped to CourseItemEntity so that both list types share one state
        // field.
        viewModelScope.fetchApi(
            { RepoModule.provideCourse().getStudyingCourses() },
            {
                onStart {
                    // On a refresh the current screen stays visible instead of switching to the
                    // loading view.
                    if (!loadPageData.isRefresh) {
                        changeStateful(StatefulActionFactory.loading())
                    }
                }
                onSuccess {
                    // The new list replaces the previous one rather than appending to it, and
                    // every mapped item gets purchaseStatus 1.
                    state = state.copy(
                        courseList = it.map { studyingCourse ->
                            CourseItemEntity(
                                id = studyingCourse.courseId,
                                name = studyingCourse.name,
                                labelList = studyingCourse.labels,
                                frontCoverUrl = studyingCourse.coverUrl,
                                purchaseStatus = 1,
                            )
                        }.toMutableList()
                    )
                    if (!loadPageData.isRefresh) {
                        changeStateful(StatefulActionFactory.content())
                    }
                }
                onFetched {
                    // A null or empty result switches to the empty view even on refresh, because
                    // this check ignores isRefresh.
                    if (it == null || it.isEmpty()) {
                        changeStateful(StatefulActionFactory.empty())
                    }
                }
                onFailed {
                    it.printStackTrace()

                    // A failed refresh only prints the stack trace and leaves the current list on
                    // screen.
                    if (!loadPageData.isRefresh) {
                        changeStateful(StatefulActionFactory.noNetwork())
                    }
                }
            }
        )
    }

    private fun loadColumnCourse(loadPageData: CourseListEvent.LoadPageData) {
        viewModelScope.fetchApi(
            { RepoModule.provideCourse().getColumnCourses(loadPageData.sort) },
            {
                onStart {
                    if (!loadPageData.isRefresh) {
                        changeStateful(StatefulActionFactory.loading())
                    }
                }
                onSuccess {
                    state = state.copy(
                        courseList = it.toMutableList()
                    )
                    if (!loadPageData.isRefresh) {
                        changeStateful(StatefulActionFactory.content())
                    }
                }
                onFetched {
                    if (it == null || it.isEmpty()) {
                        changeStateful(StatefulActionFactory.empty())
                    }
                }
                onFailed {
                    it.printStackTrace()

                    if (!loadPageData.isRefresh) {
                        changeStateful(StatefulActionFactory.noNetwork())
                    }
                }
            })
    }
}
