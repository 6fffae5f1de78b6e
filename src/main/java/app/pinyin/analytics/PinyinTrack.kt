/*
 * Sends analytics events for the pinyin home, detail and report pages as string events through
 * logAll, logDebug and logInfo. Two StopWatch fields keep state between calls: trackPageView
 * starts pageTimer, and trackLeavePage logs its stopAsMap result as the stay duration, so a page
 * view should come before the leave event. trackReportView starts reportTimer.
 */
package app.pinyin.analytics

import androidx.collection.arrayMapOf
import app.stat.StopWatch
import app.stat.logAll
import stat.logDebug
import stat.logInfo

/**
 * 拼音体系埋点
 */
object PinyinTrack {
    /**
     * 底部引导按钮点击
     */
    fun trackGuideButtonClick() {
        "click_拼音首页_引导弹窗_底部按钮".logAll()
    }

    /**
     * 首页指引点击
     */
    fun trackGuideShown() {
        "click_拼音首页_指引".logAll()
    }

    private var pageTimer = StopWatch()
    fun trackLeavePage() {
        logDebug("leave_拼音首页_停留时长", pageTimer.stopAsMap())
    }

    /**
     * 拼音学习入口曝光
     */
    fun trackPageView() {
        "view_拼音首页".logAll()
        pageTimer.start()
        logInfo("pinyinCoursePageview")
    }

    /**
     * 开始学习点击
     */
    fun trackStartClick() {
        "click_拼音首页_开始".logAll()
    }

    /**
     * 拼音详情页点击课程
     */
    fun trackCourseClick(courseId: String, lessonId: String, videoId: String) {
        // The map carries only the course and video ids; lessonId is not sent here or in the two
        // report-page events below.
        logDebug("click_拼音详情页_点击课程", arrayMapOf("course_id" to courseId, "video_id" to videoId))
    }

    /**
     * 拼音学习进度点击继续学习
     */
    fun trackContinueClick(courseId: String, lessonId: String, videoId: String) {
        logDebug("click_拼音报告页_继续学习", arrayMapOf("course_id" to courseId, "video_id" to videoId))
    }

    private var reportTimer = StopWatch()

    /**
     * 拼音学习进度曝光
     */
    fun trackReportView(courseId: String, lessonId: String, videoId: String) {
        logDebug("view_拼音报告页", arrayMapOf("course_id" to courseId, "video_id" to videoId))
        reportTimer.start()
    }
}
