/*
 * Sends home-screen analytics through the stat logging functions, one method per user action, each
 * building a small arrayMap of string parameters. A shared StopWatch links trackHomeView, which
 * starts it, to trackStayDuration, which logs the elapsed time and resets it, so the two calls are
 * meant to pair in that order. Integer course types are turned into string codes before logging.
 */
package com.cyvarix.taoliapp.home.main.entrance

import androidx.collection.arrayMapOf
import app.stat.StopWatch
import stat.logDebug
import stat.logEvent
import stat.logInfo
import stat.logPageView

/**
 * 首页事件统计器
 */
object HomeEventTracker {
    // 停留时长计时器
    private var stayTimer = StopWatch()

    var isFirstStudy = false
    var isVipShown = false
    var isFromRouter = false

    fun reset() {
    }

    /**
     * banner点击
     */
    fun trackBannerClick(bannerId: String) {
        logDebug("click_新首页_banner_点击", arrayMapOf("ad_id" to bannerId))
    }

    /**
     * banner曝光
     */
    fun trackBannerExpose(bannerId: String) {
        logDebug("view_新首页_banner_曝光", arrayMapOf("ad_id" to bannerId))
    }

    /**
     * 课程点击
     */
    fun trackCourseClick(courseName: String) {
        logInfo("homeIconClick", arrayMapOf("course_name" to courseName))
    }

    /**
     * 入口点击
     */
    fun trackEntryClick(entryName: String) {
        logInfo("homeIconClick", arrayMapOf("icon_name" to entryName))
    }

    /**
     * 基础中文点击
     */
    fun trackBasicChineseClick(courseType: Int, isStart: Boolean) {
        val eventName = if (isStart) {
            "click_新首页_0基础学中文_开始"
        } else {
            "click_新首页_0基础学中文_点击卡片"
        }

        // Only 157 maps to "2"; any other type, including 159, gives "1", unlike the three-way
        // mapping in trackRecommendCourseSelect.
        val courseTypeValue = if (courseType == 157) "2" else "1"
        logDebug(eventName, arrayMapOf("course_type" to courseTypeValue))
    }

    /**
     * 会员入口点击
     */
    fun trackVipEntryClick() {
        logEvent("click_新首页_会员入口")
    }

    /**
     * 停留时长统计
     */
    fun trackStayDuration() {
        // Logging only when started means a second call without a new trackHomeView logs nothing;
        // reset clears the watch so the next view begins a fresh measurement.
        if (stayTimer.isStarted) {
            logDebug("leave_新首页_停留时长", stayTimer.stopAsMap())
            stayTimer.reset()
        }
    }

    /**
     * 显示首页
     */
    fun trackHomeView() {
        logEvent("view_新首页")
        // The timer is started here, so the view event begins a stay-duration measurement.
        stayTimer.start()

        logPageView("HomePageview")
    }

    /**
     * 推荐课程选择
     */
    fun trackRecommendCourseSelect(courseType: Int) {
        // 159 gives "2", 334 gives "3", and every other value, such as 0 or 157, falls back to
        // "1".
        val courseTypeValue = when (courseType) {
            159 -> "2"
            334 -> "3"
            else -> "1"
        }

        logDebug(
            "click_新首页_推荐课程_选择课程",
            arrayMapOf("course_type" to courseTypeValue)
        )
    }

    /**
     * 开始学习
     */
    fun trackStartLearning(courseType: Int, courseId: String, lessonId: String) {
        // Same mapping as trackRecommendCourseSelect, so both events report matching course_type
        // codes; lessonId is sent under the key times_id.
        val courseTypeValue = when (courseType) {
            159 -> "2"
            334 -> "3"
            else -> "1"
        }

        logDebug(
            "click_新首页_推荐课程_开始学习",
            arrayMapOf(
                "course_type" to courseTypeValue,
                "course_id" to courseId,
                "times_id" to lessonId
            )
        )
    }

    /**
     * 先测后学点击
     */
    fun trackPretestClick() {
        logEvent("click_新首页_先测后学")
    }

    /**
     * 写字课程点击
     */
    fun trackWritingCourseClick(courseId: String, lessonId: String) {
        logDebug(
            "click_新首页_写字课_点击课程",
            arrayMapOf(
                "course_id" to courseId,
                "times_id" to lessonId
            )
        )
    }
}
