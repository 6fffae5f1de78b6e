/*
 * Sends fixed-name analytics events, some with a map of string parameters, through either
 * StatManager.trackEventToChannels or logDebug. The only shared state is stayTimer. trackPageView
 * starts it, and trackStayDuration stops it and sends its map as event arguments, so those two
 * calls bracket one visit and should run in that order.
 */
package app.zenbeza

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.StopWatch
import stat.logDebug

object OralCourseTracker {
    /**
     * Shared by every caller of the object. A second trackPageView before trackStayDuration calls
     * start again on the same stopwatch.
     */
    private var stayTimer = StopWatch()

    fun trackBannerClick() {
        logDebug("click_首页_瓜分活动banner_点击",
            arrayMapOf("page" to "口语课")
        )
    }

    fun trackBannerClose() {
        logDebug("click_首页_瓜分活动banner_关闭",
            arrayMapOf("page" to "口语课")
        )
    }

    fun trackBannerExpose() {
        logDebug("view_首页_瓜分活动banner_曝光",
            arrayMapOf("page" to "口语课")
        )
    }

    fun trackFeedbackClick() {
        StatManager.trackEventToChannels(2, "click_口语课首页_反馈")
    }

    fun trackGo(unitId: String, courseId: String) {
        StatManager.trackEventToChannels(
            2,
            "click_口语课首页_go",
            arrayMapOf(
                "unit_id" to unitId,
                "course_id" to courseId
            )
        )
    }

    /**
     * lessonId is sent under the key times_id, not lesson_id.
     */
    fun trackLessonClick(courseId: String, unitId: String, lessonId: String) {
        logDebug("click_口语课首页_点击课次",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId
            )
        )
    }

    /**
     * Sends nothing unless the stopwatch reports isStarted, so a leave event needs an earlier
     * trackPageView.
     */
    fun trackStayDuration() {
        if (stayTimer.isStarted) {
            StatManager.trackEventToChannels(2, "leave_口语课首页_停留时长", eventArgs = stayTimer.stopAsMap())
        }
    }

    fun trackPageView() {
        StatManager.trackEventToChannels(2, "view_口语课首页")
        stayTimer.start()
    }

    fun trackShare() {
        StatManager.trackEventToChannels(2, "click_口语课首页_分享")
    }

    fun trackPopupClose() {
        StatManager.trackEventToChannels(2, "click_口语课首页弹窗_关闭")
    }

    fun trackCardClick(courseId: String, unitId: String) {
        logDebug("click_口语课首页_点击卡片",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId
            )
        )
    }

    fun trackUnlockCourse() {
        logDebug("click_口语课_解锁课程",
            arrayMapOf(
                "entrance" to "首页"
            )
        )
    }

    fun trackHomeUnlockCourse() {
        logDebug("click_首页_解锁课程",
            arrayMapOf(
                "page" to "口语课"
            )
        )
    }

}
