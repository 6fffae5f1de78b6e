/*
 * Sends analytics events for the course list page, picking the event name by whether the list type
 * is MINE or another (column) list. pageStart, close and courseClick branch on that type, and the
 * column events carry the column id. courseVisible takes no type and always sends the column view
 * event. It reports each course once, using a shared set of ids that close empties so the next
 * page session reports again.
 */
package com.cyvarix.taoliapp.course.list

import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.stat.StatManager

object CourseListStat {
    /**
     * Ids already reported by courseVisible; it lives as long as the object, so only close resets
     * it.
     */
    private var visibleCourseIds = mutableSetOf<String>()

    fun pageStart(type: Int, columnId: String? = null) {
        if (type == Router.Course.List.TYPE.MINE) {
            StatManager.statEvent("view_my_course_page")
        } else {
            StatManager.statEvent("view_coursecolumn_page", mapOf("coursecolumn" to columnId))
        }
    }

    fun close(type: Int, columnId: String? = null) {
        if (type == Router.Course.List.TYPE.MINE) {
            StatManager.statEvent("click_my_course_page_return")
        } else {
            StatManager.statEvent(
                "click_coursecolumn_page_return",
                mapOf("coursecolumn" to columnId)
            )
        }
        // Clearing here lets courses viewed again in a later visit produce fresh impression
        // events.
        visibleCourseIds.clear()
    }

    fun courseClick(type: Int, courseId: String) {
        if (type == Router.Course.List.TYPE.MINE) {
            StatManager.statEvent("click_my_course_page_click", mapOf("course_id" to courseId))
        } else {
            StatManager.statEvent(
                "click_coursecolumn_page_course_click",
                mapOf("course_id" to courseId)
            )
        }
    }

    fun courseVisible(courseId: String) {
        // Duplicate ids are ignored, so scrolling a course back into view does not resend the
        // event.
        if (!visibleCourseIds.contains(courseId)) {
            visibleCourseIds.add(courseId)
            StatManager.statEvent(
                "view_coursecolumn_page_course_view",
                mapOf("course_id" to courseId)
            )
        }
    }
}
