/*
 * Sends analytics events for course list pages, with event names chosen by page type: MINE, 2, or
 * any other value treated as a column page. A shared set remembers the course ids already
 * reported, so each course view is sent once. trackReturn clears that set, so the same courses are
 * reported again on a later visit.
 */
package com.cyvarix.taoliapp.course.list

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.logDebug
import com.cyvarix.taoliapp.feat.router.Router

object CourseColumnTracker {

    private val viewedCourseIds = mutableSetOf<String>()

    /**
     * Type 2 sends no StatManager event, only the logDebug call. A null columnId is put into the
     * maps as is.
     */
    fun trackPageView(type: Int, columnId: Int? = null) {
        when (type) {
            // 我的课程页
            Router.Course.List.TYPE.MINE -> StatManager.trackEventBasic("view_my_course_page")

            // 视频课程列表页
            2 -> "view_视频课程列表页".logDebug(arrayMapOf("bar_id" to columnId))

            else -> {
                StatManager.trackEventBasic(
                    "view_coursecolumn_page",
                    arrayMapOf("coursecolumn" to columnId)
                )
                "view_工具栏页".logDebug(arrayMapOf("bar_id" to columnId))
            }
        }
    }

    fun trackReturn(type: Int, columnId: Int? = null) {
        if (type == Router.Course.List.TYPE.MINE) {
            StatManager.trackEventBasic("click_my_course_page_return")
        } else {
            StatManager.trackEventBasic(
                name = "click_coursecolumn_page_return",
                eventArgs = arrayMapOf("coursecolumn" to columnId)
            )
        }
        // Clearing here ties the dedup window to one visit of the page.
        viewedCourseIds.clear()
    }

    fun trackCourseView(courseId: String) {
        // For example, calling trackCourseView("a") twice sends one event until trackReturn runs.
        if (!viewedCourseIds.contains(courseId)) {
            viewedCourseIds.add(courseId)

            StatManager.trackEventBasic(
                name = "view_coursecolumn_page_course_view",
                eventArgs = arrayMapOf("course_id" to courseId),
            )
        }
    }

    /**
     * The column click event carries only course_id. columnId goes only to the debug log.
     */
    fun trackCourseClick(type: Int, columnId: Int, courseId: String) {
        when (type) {
            // 我的课程页
            Router.Course.List.TYPE.MINE -> StatManager.trackEventBasic(
                "click_my_course_page_click",
                arrayMapOf("course_id" to courseId)
            )

            // 视频课程列表页
            2 -> "click_视频课程列表页_点击课程".logDebug(arrayMapOf("course_id" to courseId))

            else -> {
                StatManager.trackEventBasic(
                    name = "click_coursecolumn_page_course_click",
                    eventArgs = arrayMapOf(
                        "course_id" to courseId,
                    )
                )
                "click_工具栏页_点击课程".logDebug(arrayMapOf("bar_id" to columnId, "course_id" to courseId))
            }
        }
    }
}
