/*
 * Sends the video page's analytics events to StatManager, each carrying the level, unit, chapter
 * and video ids plus at most one extra field formatted as a readable label. The single shared
 * stopwatch ties trackPageView, which starts it, to trackPageStay, which stops it and reports the
 * result as the duration. Being an object, it holds that stopwatch for the whole process, so
 * overlapping page views share one timer.
 */
package com.cyvarix.taoliapp.roadmap.station.video

import androidx.collection.arrayMapOf
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerCaptionType
import app.stat.StatManager
import app.stat.StopWatch

object VideoAnalytics {

    // 进入页面到离开页面时长
    private var durationTimer: StopWatch = StopWatch()

    /**
     * Call when the page becomes active; it restarts the shared timer before logging the view.
     */
    fun trackPageView(gradeId: String, stationId: String, chapterId: String, videoId: String) {
        durationTimer.start()

        // Every event here maps gradeId to level_id and stationId to unit_id.
        StatManager.trackEventBasic(
            "view_new_home_video_page", arrayMapOf(
                "level_id" to gradeId, "unit_id" to stationId, "chapter_id" to chapterId, "video_id" to videoId
            )
        )
    }

    /**
     * Must follow trackPageView; the reported duration is whatever stop() returns for the shared
     * timer.
     */
    fun trackPageStay(gradeId: String, stationId: String, chapterId: String, videoId: String) {
        StatManager.trackEventBasic(
            "leave_new_home_video_page_stay", arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "duration" to durationTimer.stop()
            )
        )
    }

    /**
     * Speed is sent as text with a trailing X, so 1.5f becomes "1.5X".
     */
    fun trackSpeedChange(gradeId: String, stationId: String, chapterId: String, videoId: String, speed: Float) {
        StatManager.trackEventBasic(
            "click_new_home_video_page_speed", arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "speed" to "${speed}X"
            )
        )
    }

    /**
     * Int.MAX_VALUE is reported as the unlimited label 无限次; any other count is the number followed
     * by 次, so 3 becomes "3次".
     */
    fun trackMiddleDedubbingClick(gradeId: String, stationId: String, chapterId: String, videoId: String, loopNum: Int) {
        StatManager.trackEventBasic(
            "click_dubbing_work_share_landing_page_middle_de-dubbing", arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "loop" to if (loopNum == Int.MAX_VALUE) "无限次" else "${loopNum}次"
            )
        )
    }

    fun trackHotVideoClick(gradeId: String, stationId: String, chapterId: String, videoId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_work_share_landing_page_hotvideo_click", arrayMapOf(
                "level_id" to gradeId, "unit_id" to stationId, "chapter_id" to chapterId, "video_id" to videoId
            )
        )
    }

    /**
     * buttonNum tells which control was used; the view model passes 1 for Exit and 2 for Back.
     */
    fun trackBottomOpenInApp(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        buttonNum: Int
    ) {
        // button_num is sent as an Int, unlike the string values of the other fields.
        StatManager.trackEventBasic(
            "click_dubbing_work_share_landing_page_bottom_open_in_app", arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "button_num" to buttonNum
            )
        )
    }

    /**
     * The Boolean is sent as the text "on" or "off".
     */
    fun trackOpenAppStatus(gradeId: String, stationId: String, chapterId: String, videoId: String, status: Boolean) {
        StatManager.trackEventBasic(
            "click_dubbing_work_share_landing_page_right_open_app", arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "status" to if (status) "on" else "off"
            )
        )
    }

    /**
     * The caption type is sent as its IxrotorPlayerCaptionType label rather than the raw number.
     */
    fun trackShareLandingClose(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        captionType: Int
    ) {
        StatManager.trackEventBasic(
            "click_dubbing_work_share_landing_page_close", arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "subtitle" to IxrotorPlayerCaptionType.captionLabel(captionType)
            )
        )
    }
}
