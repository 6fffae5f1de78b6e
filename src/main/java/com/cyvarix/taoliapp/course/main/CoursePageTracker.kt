/*
 * Sends course page analytics events through StatManager and keeps two pieces of shared singleton
 * state: the page entry time and the set of course ids already reported as viewed. trackEnterPage
 * should run before trackLeaveStay, and clearViewedCourses resets view deduplication.
 */
package com.cyvarix.taoliapp.course.main

import androidx.collection.arrayMapOf
import app.stat.StatManager

object CoursePageTracker {

    // 记录进入页面的时间
    private var pageStartTime: Long = 0L

    // 记录已经统计过的课程，防止重复曝光
    private var viewedCourseIds: MutableSet<String> = mutableSetOf()

    /**
     * 进入课程页面
     */
    fun trackEnterPage() {
        StatManager.trackEventBasic("view_course_page")
        // The time is stored after the event is sent, and trackLeaveStay subtracts it, so leaving
        // 90000 ms after entering reports a duration of 90000.
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * 离开课程页面
     */
    fun trackLeaveStay() {
        // Until trackEnterPage has run, pageStartTime is 0, so the duration is the whole current
        // time in milliseconds.
        val stayDuration = System.currentTimeMillis() - pageStartTime
        StatManager.trackEventBasic(
            "leave_course_page_stay", arrayMapOf(
                Pair("duration", stayDuration),
            )
        )
    }

    /**
     * 点击课程页 Tab
     */
    fun trackTabClick(categoryId: String) {
        StatManager.trackEventBasic(
            "click_course_page_tab", arrayMapOf(
                Pair("tab_name", categoryId),
            )
        )
    }


    /**
     * 点击栏目按钮
     */
    fun trackColumnClick(columnId: String) {
        StatManager.trackEventBasic(
            "click_course_page_button", arrayMapOf(
                Pair("button", columnId),
            )
        )
    }

    /**
     * 课程曝光
     */
    fun trackCourseView(courseId: String) {
        // 已经统计过这个课程，直接忽略
        if (viewedCourseIds.contains(courseId)) return

        // The id is added only after the event is sent, and it stays in the set across page visits
        // until clearViewedCourses is called.
        StatManager.trackEventBasic(
            "view_course_page_course_view", arrayMapOf(
                "course_id" to courseId,
            )
        )
        // 记录已统计
        viewedCourseIds.add(courseId)
    }

    /**
     * 课程点击
     */
    fun trackCourseClick(courseId: String) {
        StatManager.trackEventBasic(
            "click_course_page_course_click", arrayMapOf(
                Pair("course_id", courseId),
            )
        )
    }

    /**
     * 点击等级导航按钮
     */
    fun trackLevelNavigate(levelId: String) {
        StatManager.trackEventBasic(
            "click_course_page_navigate_button", arrayMapOf(
                Pair("button", levelId),
            )
        )
    }

    /**
     * 清空曝光记录
     */
    fun clearViewedCourses() {
        viewedCourseIds.clear()
    }
}
