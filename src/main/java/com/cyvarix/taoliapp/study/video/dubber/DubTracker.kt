/*
 * Reports dubbing-page and work-page analytics through StatManager, each event keyed by video_id
 * and some also by subtitle_id or channel. Two StopWatch fields measure stay time. viewPage starts
 * pageWatch and leavePageStay stops it, adding its entries to the leave event; viewWorkPage and
 * leaveWorkStay do the same with workWatch. Each view call must come before its matching leave
 * call. Because this is a singleton object, both watches are shared by every caller. A few methods
 * also write a debug log alongside the tracked event.
 */
package com.cyvarix.taoliapp.study.video.dubber

import androidx.collection.arrayMapOf
import app.route.AppRoutes
import app.stat.StatManager
import app.stat.StopWatch
import stat.logDebug

object DubTracker {

    var cachedTag = ""

    /**
     * Shared timer for the dubbing page: viewPage starts it and leavePageStay reads it when
     * stopping, so overlapping pages share one timer.
     */
    var pageWatch = StopWatch()

    fun viewPage(videoId: String) {
        StatManager.trackEventBasic(
            "view_dubbing_page",
            arrayMapOf(
                "video_id" to videoId
            )
        )

        // The debug log carries only video_id, under its own label, and is separate from the event
        // sent above.
        logDebug("view_配音页", arrayMapOf("video_id" to videoId))

        pageWatch.start()
    }

    /**
     * Starts a mutable map with video_id and then copies in every entry that stopAsMap returns. If
     * the watch returns a key named video_id, that entry replaces the one set here.
     */
    fun leavePageStay(videoId: String) {
        val map = arrayMapOf<String, Any>("video_id" to videoId)
        pageWatch.stopAsMap().forEach {
            map[it.key] = it.value
        }

        StatManager.trackEventBasic("leave_dubbing_page_stay", map)
    }

    fun clickReturn(videoId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_page_return",
            arrayMapOf(
                "video_id" to videoId
            )
        )
    }

    fun clickExitSave(videoId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_page_exit_popover_save_exit",
            arrayMapOf(
                "video_id" to videoId
            )
        )
    }

    fun clickExitContinue(videoId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_page_exit_popover_continue",
            arrayMapOf(
                "video_id" to videoId
            )
        )
    }

    fun clickGradeDescription(videoId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_work_page_grade_description",
            arrayMapOf(
                "video_id" to videoId
            )
        )
    }

    fun clickWorks(videoId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_page_works",
            arrayMapOf(
                "video_id" to videoId
            )
        )

        logDebug("click_配音页_生成作品", arrayMapOf("video_id" to videoId))
    }

    fun viewExitPopover(videoId: String) {
        StatManager.trackEventBasic(
            "view_dubbing_page_exit_popover",
            arrayMapOf(
                "video_id" to videoId
            )
        )
    }

    /**
     * The sentence id is sent under the key subtitle_id. clickRecording and playRecording do the
     * same.
     */
    fun clickTurtleSpeed(videoId: String, sentenceId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_page_turtle_speed",
            arrayMapOf(
                "video_id" to videoId,
                "subtitle_id" to sentenceId
            )
        )
    }

    fun clickShare(videoId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_page_share",
            arrayMapOf(
                "video_id" to videoId,
            )
        )
    }

    fun clickSetting(videoId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_page_setting",
            arrayMapOf(
                "video_id" to videoId,
            )
        )
    }

    /**
     * Kept separate from pageWatch so the work page's stay can be timed while the dubbing page's
     * timer is still running.
     */
    var workWatch = StopWatch()

    fun viewWorkPage(videoId: String) {
        StatManager.trackEventBasic(
            "view_dubbing_work_page",
            arrayMapOf(
                "video_id" to videoId,
            )
        )

        workWatch.start()
    }

    /**
     * Follows the same merge as leavePageStay but stops workWatch, so it should follow a
     * viewWorkPage call.
     */
    fun leaveWorkStay(videoId: String) {
        val map = arrayMapOf<String, Any>("video_id" to videoId)
        workWatch.stopAsMap().forEach {
            map[it.key] = it.value
        }

        StatManager.trackEventBasic("leave_dubbing_work_page_stay", map)
    }

    fun clickWorkReturn(videoId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_work_page_return",
            arrayMapOf(
                "video_id" to videoId
            )
        )
    }

    fun clickRecording(videoId: String, sentenceId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_page_click_recording",
            arrayMapOf(
                "video_id" to videoId,
                "subtitle_id" to sentenceId
            )
        )

        // Unlike the event above, this debug log leaves out the sentence id.
        logDebug("click_配音页_录音", arrayMapOf("video_id" to videoId))
    }

    fun playRecording(videoId: String, sentenceId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_page_play_recording",
            arrayMapOf(
                "video_id" to videoId,
                "subtitle_id" to sentenceId
            )
        )
    }

    /**
     * The channel arrives as an Int code. The event stores what AppRoutes.platformName returns for
     * that code, not the raw number.
     */
    fun shareWork(videoId: String, channel: Int) {
        StatManager.trackEventBasic(
            "click_dubbing_work_page_share",
            arrayMapOf(
                "video_id" to videoId,
                "channel" to AppRoutes.platformName(channel)
            )
        )
    }

    fun clickLike(videoId: String) {
        StatManager.trackEventBasic(
            "click_dubbing_page_like",
            arrayMapOf(
                "video_id" to videoId
            )
        )
    }
}
