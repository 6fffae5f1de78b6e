/*
 * Lists the events the course list screen sends to its view model.
 */
package com.cyvarix.taoliapp.course.list

import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity

sealed class CourseListEvent {

    /**
     * These fields are var, unlike the other events, so they can be changed after the event is
     * built.
     */
    class LoadPageData(var isRefresh: Boolean = false, var type: Int = 0, var sort: Int = 0) : CourseListEvent()

    class ClickCourse(val item: CourseItemEntity? = null, val position: Int = 0) : CourseListEvent()

    /**
     * The id is the screen's sort value as a string.
     */
    class OnResume(val id: String) : CourseListEvent()

    class Close(val id: String) : CourseListEvent()
}
