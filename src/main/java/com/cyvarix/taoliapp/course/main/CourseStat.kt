/*
 * Sends analytics events for the main course page. pageStart stores a timestamp that pageEnd
 * subtracts to report how long the user stayed, so each pageEnd should follow a pageStart.
 * courseVisible reports each course id once until clearVisibleCourses empties the shared set.
 * Unlike CourseListStat, leaving the page does not clear that set.
 */
package com.cyvarix.taoliapp.course.main

import com.cyvarix.taoliapp.fx.stat.StatManager

object CourseStat {
    private var pageStartTime: Long = 0L
    private var visibleCourseIds = mutableSetOf<String>()

    fun pageStart() {
        StatManager.statEvent("view_course_page")
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * For example, a start at 1000 ms and an end at 6000 ms report a duration of 5000. Without an
     * earlier pageStart, the duration is measured from 0.
     */
    fun pageEnd() {
        StatManager.statEvent(
            "leave_course_page_stay",
            mapOf("duration" to System.currentTimeMillis() - pageStartTime)
        )
    }

    fun categoryNavSelected(categoryId: String) {
        StatManager.statEvent("click_course_page_tab", mapOf("tab_name" to categoryId))
    }

    fun courseClick(courseId: String) {
        StatManager.statEvent("click_course_page_course_click", mapOf("course_id" to courseId))
    }

    fun levelClick(levelId: String) {
        StatManager.statEvent("click_course_page_navigate_button", mapOf("button" to levelId))
    }

    fun columnClick(columnId: String) {
        StatManager.statEvent("click_course_page_button", mapOf("button" to columnId))
    }

    fun courseVisible(courseId: String) {
        if (!visibleCourseIds.contains(courseId)) {
            // The event is sent before the id is recorded, and only the first sighting of each id
            // counts.
            StatManager.statEvent("view_course_page_course_view", mapOf("course_id" to courseId))
            visibleCourseIds.add(courseId)
        }
    }

    fun clearVisibleCourses() {
        visibleCourseIds.clear()
    }
}
