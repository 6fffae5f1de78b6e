/*
 * Reports analytics events for the home course screens (video, merge, write, read-word and explain
 * pages), the new home video page and a dubbing share landing page. Each method builds a map keyed
 * by names such as level_id and chapter_id and hands it to one of three sinks:
 * StatManager.trackEventToChannels with the constant 2, StatManager.trackEventBasic, or logDebug.
 * The six StopWatch fields on this singleton are shared state between calls. A view or reset
 * method starts a timer and the matching leave method later reads it, so that call must come
 * before the leave call for a duration to be reported.
 */
package com.cyvarix.taoliapp.roadmap.station.channel

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.StopWatch
import stat.logDebug
import app.stat.logVerbose
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerCaptionType

/**
 * 首页课程及视频页打点
 */
object StationChannelTracker {
    /**
     * 新版首页视频页计时
     */
    @JvmField
    var homeVideoTimer = StopWatch()

    /**
     * 视频页计时
     */
    @JvmField
    var videoPageTimer = StopWatch()

    /**
     * 拼合页计时
     */
    @JvmField
    var mergePageTimer = StopWatch()

    /**
     * 讲解页计时
     */
    @JvmField
    var explainPageTimer = StopWatch()

    /**
     * 书写页计时
     */
    @JvmField
    var writePageTimer = StopWatch()

    /**
     * 读词页计时
     */
    @JvmField
    var readWordPageTimer = StopWatch()

    // view_首页课程视频页
    fun trackVideoPageView(gradeId: String, chapterId: String, videoId: String) {
        // Starting the timer here is what lets trackVideoPageLeave report a duration; without this
        // call the isStarted guard in that method skips the event.
        videoPageTimer.start()
        // Sent through trackEventToChannels with the constant 2, the same first argument every
        // channel call in this object uses; the ids pass through unchanged as strings.
        StatManager.trackEventToChannels(
            2,
            "view_首页课程视频页", eventArgs = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
            )
        )
    }

    // click_首页课程视频页_进入声韵拼合
    fun trackVoiceMergeEnter(gradeId: String, chapterId: String, videoId: String) {
        // Sends the same three id keys as the page view but touches no timer.
        StatManager.trackEventToChannels(
            2,
            "click_首页课程视频页_进入声韵拼合", eventArgs = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
            )
        )
    }

    // leave_首页课程视频页_停留时长
    fun trackVideoPageLeave(gradeId: String, chapterId: String, videoId: String) {
        // The guard means a leave with no started timer sends nothing at all.
        if (videoPageTimer.isStarted) {
            // The duration entry calls videoPageTimer.stop() while the map is built, so the timer
            // is stopped before the event is sent and its result is the reported duration.
            StatManager.trackEventToChannels(
                2,
                "leave_首页课程视频页_停留时长", eventArgs = arrayMapOf(
                    "level_id" to gradeId,
                    "chapter_id" to chapterId,
                    "video_id" to videoId,
                    "duration" to videoPageTimer.stop()
                )
            )
            // Reset runs after the event, so the stopped value is already captured; the next visit
            // needs trackVideoPageView again to start timing.
            videoPageTimer.reset()
        }
    }

    // click_首页课程_已掌握
    fun trackMasteredClick(clickType: Int, levelId: Long, chapterId: Long) {
        // Maps clickType to a page label: 2 gives 视频播放页, 3 gives 声韵拼合页, and any other value, for
        // example 0 or 1, gives 导入视频页. The Long ids are turned into strings before logging.
        logDebug(
            name = "click_首页课程_已掌握", params = arrayMapOf(
                "page" to if (clickType == 2) "视频播放页"
                else if (clickType == 3) "声韵拼合页"
                else "导入视频页",
                "level_id" to levelId.toString(),
                "chapter_id" to chapterId.toString(),
            )
        )
    }

    // view_首页课程拼合页
    fun trackMergePageView(gradeId: String, chapterId: String) {
        // This view call starts no timer; mergePageTimer is started only by resetMergePageTimer.
        logDebug(
            name = "view_首页课程拼合页", params = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
            )
        )
    }

    // view_首页课程书写页
    fun trackWritePageView(gradeId: String, chapterId: String) {
        logDebug(
            name = "view_首页课程书写页", params = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
            )
        )
    }

    // view_首页课程读词页
    fun trackReadWordPageView(gradeId: String, chapterId: String) {
        logDebug(
            name = "view_首页课程读词页", params = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
            )
        )
    }

    // leave_首页课程拼合页_停留时长
    fun trackMergePageLeave(gradeId: String, chapterId: String) {
        // stopAsPair() runs while the map is built, so mergePageTimer is stopped and its pair
        // becomes one map entry next to the two ids; resetMergePageTimer must have started it
        // first.
        logDebug(
            name = "leave_首页课程拼合页_停留时长", params = mutableMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
                mergePageTimer.stopAsPair(),
            )
        )
    }

    // leave_首页课程书写页_停留时长
    fun trackWritePageLeave(gradeId: String, chapterId: String) {
        // Same pattern as the merge leave, reading writePageTimer, which resetWritePageTimer
        // starts.
        logDebug(
            name = "leave_首页课程书写页_停留时长", params = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
                writePageTimer.stopAsPair(),
            )
        )
    }

    // leave_首页课程读词页_停留时长
    fun trackReadWordPageLeave(gradeId: String, chapterId: String) {
        // Reads readWordPageTimer through stopAsPair; resetReadWordPageTimer is the only method
        // here that starts it.
        logDebug(
            name = "leave_首页课程读词页_停留时长", params = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
                readWordPageTimer.stopAsPair(),
            )
        )
    }

    // click_首页课程拼合页_下一步
    fun trackMergeNextClick(gradeId: String, chapterId: String) {
        logDebug(
            name = "click_首页课程拼合页_下一步", params = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
            )
        )
    }

    // click_首页课程书写页_下一步
    fun trackWriteNextClick(gradeId: String, chapterId: String) {
        logDebug(
            name = "click_首页课程书写页_下一步", params = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
            )
        )
    }

    // click_首页课程读词页_下一步
    fun trackReadWordNextClick(gradeId: String, chapterId: String) {
        logDebug(
            name = "click_首页课程读词页_下一步", params = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
            )
        )
    }

    /**
     * Each of these four reset methods only calls start on its timer, and the matching leave
     * method later reads it with stopAsPair, so one of them has to run when its page is shown.
     */
    fun resetReadWordPageTimer() {
        readWordPageTimer.start()
    }

    fun resetExplainPageTimer() {
        explainPageTimer.start()
    }

    fun resetMergePageTimer() {
        mergePageTimer.start()
    }

    fun resetWritePageTimer() {
        writePageTimer.start()
    }

    // 点击录音
    fun trackReadWordRecordClick(gradeId: String, chapterId: String) {
        // Uses the same level and chapter keys as the read-word page view, with no timer involved.
        logDebug(
            name = "click_首页课程读词页_录音", params = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
            )
        )
    }

    // view中途退出
    fun trackReadWordExit(
        levelId: Long,
        gradeName: String,
        chapterId: Long,
        exitIndex: Int,
        currWordText: String,
        currStepName: String,
        isFinished: Boolean,
    ) {
        // finish_learn is sent as 1 when isFinished is true and 0 otherwise; exit_learn_words_num
        // carries exitIndex as given, and the ids stay as Long values here rather than being
        // turned into strings.
        logDebug(
            name = "view_首页课_中途退出", params = arrayMapOf(
                "level_id" to levelId,
                "level_title" to gradeName,
                "chapter_id" to chapterId,
                "exit_learn_words_num" to exitIndex,
                "exit_learn_word" to currWordText,
                "exit_page_name" to currStepName,
                "finish_learn" to if (isFinished) 1 else 0
            )
        )
    }

    // view首页课程讲解页
    fun trackExplainPageView(levelId: Long, chapterId: Long) {
        // Long ids are converted with toString before sending, so this channel event carries
        // string ids like the video page events.
        StatManager.trackEventToChannels(
            2,
            name = "view_首页课程讲解页", eventArgs = arrayMapOf(
                "level_id" to levelId.toString(),
                "chapter_id" to chapterId.toString()
            )
        )
    }

    // click讲解页_播放视频
    fun trackExplainPlayClick(videoId: String, gradeId: String, chapterId: String) {
        // Logged through logDebug with video_id first; no timer is read or started.
        logDebug(
            name = "click_首页课程讲解页_播放视频", params = arrayMapOf(
                "video_id" to videoId,
                "level_id" to gradeId,
                "chapter_id" to chapterId
            )
        )
    }

    // click讲解页_开始练习
    fun trackExplainPracticeClick(levelId: Long, chapterId: Long) {
        StatManager.trackEventToChannels(
            2,
            name = "click_首页课程讲解页_开始练习", eventArgs = arrayMapOf(
                "level_id" to levelId.toString(),
                "chapter_id" to chapterId.toString()
            )
        )
    }

    // leave讲解页
    fun trackExplainPageLeave(gradeId: String, chapterId: String) {
        // explainPageTimer must have been started by resetExplainPageTimer; stopAsPair supplies
        // the duration entry.
        logDebug(
            name = "leave_首页课程讲解页_停留时长", params = arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
                explainPageTimer.stopAsPair()
            )
        )
    }

    // 讲解视频页或视频页播放完毕
    fun trackPlayFinished(explain: Boolean) {
        (if (explain) "view_首页课程讲解视频页_播放完毕" else "view_首页课程视频页_播放完毕").logVerbose()
    }

    fun trackHomeVideoView(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
    ) {
        // homeVideoTimer starts here and is read later by trackHomeVideoStay.
        homeVideoTimer.start()
        StatManager.trackEventBasic(
            "view_new_home_video_page", eventArgs = arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
            )
        )
    }

    fun trackHomeVideoStay(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
    ) {

        // Reads homeVideoTimer.duration without calling stop or reset, leaving the timer's state
        // untouched, so a later stay call reads it again from the same start.
        StatManager.trackEventBasic(
            name = "leave_new_home_video_page_stay", eventArgs = arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "duration" to homeVideoTimer.duration,
            )
        )
    }

    fun trackSpeedChange(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        speed: Float,
    ) {
        // Speed is formatted as the Float's text followed by X, so 1.5f is sent as 1.5X and 1.0f
        // as 1.0X.
        StatManager.trackEventBasic(
            name = "click_new_home_video_page_speed", eventArgs = arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "speed" to "${speed}X",
            )
        )
    }

    fun trackDubbingMiddleDeDub(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        repeat: Int,
    ) {
        // repeat equal to Int.MAX_VALUE is reported as 无限次; any other count is its number followed
        // by 次, so 3 becomes 3次.
        StatManager.trackEventBasic(
            name = "click_dubbing_work_share_landing_page_middle_de-dubbing", eventArgs = arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "loop" to if (repeat == Int.MAX_VALUE) "无限次" else "${repeat}次",
            )
        )
    }

    fun trackDubbingOpenInApp(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        selected: Boolean,
    ) {
        // selected true sends status on, false sends off.
        StatManager.trackEventBasic(
            name = "click_dubbing_work_share_landing_page_right_open_app", eventArgs = arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "status" to if (selected) "on" else "off",
            )
        )
    }

    fun trackDubbingBottomOpenInApp(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        type: Int
    ) {
        // button_num carries the type integer itself, not a string.
        StatManager.trackEventBasic(
            name = "click_dubbing_work_share_landing_page_bottom_open_in_app", eventArgs = arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "button_num" to type,
            )
        )
    }

    /**
     * Every dubbing landing-page method shares the level_id, unit_id, chapter_id and video_id
     * keys; this one adds no extra key.
     */
    fun trackDubbingHotVideoClick(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
    ) {
        StatManager.trackEventBasic(
            name = "click_dubbing_work_share_landing_page_hotvideo_click", eventArgs = arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
            )
        )
    }

    fun trackDubbingShareClose(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        caption: Int
    ) {
        // The caption code is turned into a readable label by IxrotorPlayerCaptionType.labelOf
        // before it is sent.
        StatManager.trackEventBasic(
            name = "click_dubbing_work_share_landing_page_close", eventArgs = arrayMapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "subtitle" to IxrotorPlayerCaptionType.captionLabel(caption)
            )
        )
    }
}
