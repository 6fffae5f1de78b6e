/*
 * Sends analytics events for a dubbing screen and its result screen to StatManager, each tagged
 * with the video id and, for some taps, a subtitle id or share channel. Two StatDuration timers
 * measure stay time: pageStart and resultPageStart start a timer, and pageEnd and resultPageEnd
 * add the timer's endMap entries to their leave event. Each end call therefore depends on its
 * matching start having run first. The timers live in a singleton object, so every caller shares
 * them.
 */
package com.cyvarix.taoliapp.study.video.dubber

import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager

object DubStat {

    /**
     * Started in pageStart and read in pageEnd for the dubbing screen's stay time.
     */
    private var pageDuration = StatDuration()
    /**
     * Separate timer for the result screen, so its timing runs apart from the dubbing screen's
     * timer.
     */
    private var resultPageDuration = StatDuration()

    var from: String = ""

    fun pageStart(videoId: String) {
        StatManager.statEvent(
            "view_dubbing_page", mapOf(
                "video_id" to videoId,
            )
        )

        // The timer starts only after the view event is sent.
        pageDuration.start()
    }

    fun pageEnd(videoId: String) {
        // Mutable so the timer's fields can be added; video_id goes in first, so a timer key also
        // named video_id would overwrite it.
        val prop = mutableMapOf<String, Any>(
            "video_id" to videoId,
        )
        // Copies every entry returned by endMap into the event properties.
        pageDuration.endMap().forEach {
            prop[it.key] = it.value
        }

        StatManager.statEvent(
            "leave_dubbing_page_stay", prop
        )
    }

    fun pageBack(videoId: String) {
        StatManager.statEvent(
            "click_dubbing_page_return", mapOf(
                "video_id" to videoId,
            )
        )
    }

    // 收藏点击
    fun collectClick(videoId: String) {
        StatManager.statEvent(
            "click_dubbing_page_like", mapOf(
                "video_id" to videoId,
            )
        )
    }

    // 分享点击
    fun shareClick(videoId: String) {
        StatManager.statEvent(
            "click_dubbing_page_share", mapOf(
                "video_id" to videoId,
            )
        )
    }

    // 设置点击
    fun settingsClick(videoId: String) {
        StatManager.statEvent(
            "click_dubbing_page_setting", mapOf(
                "video_id" to videoId,
            )
        )
    }

    // 乌龟配音
    fun turtleSpeedClick(videoId: String, sentenceId: String) {
        // subtitle_id ties the tap to one subtitle sentence rather than to the whole video.
        StatManager.statEvent(
            "click_dubbing_page_turtle_speed", mapOf(
                "video_id" to videoId,
                "subtitle_id" to sentenceId,
            )
        )
    }

    // 录音点击
    fun recordClick(videoId: String, sentenceId: String) {
        StatManager.statEvent(
            "click_dubbing_page_click_recording", mapOf(
                "video_id" to videoId,
                "subtitle_id" to sentenceId,
            )
        )
    }

    // 播放的点击
    fun playAudioClick(videoId: String, sentenceId: String) {
        StatManager.statEvent(
            "click_dubbing_page_play_recording", mapOf(
                "video_id" to videoId,
                "subtitle_id" to sentenceId,
            )
        )
    }

    // 生成作品点击
    fun generateClick(videoId: String) {
        StatManager.statEvent(
            "click_dubbing_page_works", mapOf(
                "video_id" to videoId,
            )
        )
    }

    // 退出提示
    fun exitTipsVisible(videoId: String) {
        StatManager.statEvent(
            "view_dubbing_page_exit_popover", mapOf(
                "video_id" to videoId,
            )
        )
    }

    // 继续点击
    fun continueClick(videoId: String) {
        StatManager.statEvent(
            "click_dubbing_page_exit_popover_continue", mapOf(
                "video_id" to videoId,
            )
        )
    }

    // 退出点击
    fun exitClick(videoId: String) {
        StatManager.statEvent(
            "click_dubbing_page_exit_popover_save_exit", mapOf(
                "video_id" to videoId,
            )
        )
    }

    // 结果页面
    fun resultPageStart(videoId: String) {
        StatManager.statEvent(
            "view_dubbing_work_page", mapOf(
                "video_id" to videoId,
            )
        )

        // Starts the result-screen timer that resultPageEnd reads.
        resultPageDuration.start()
    }

    fun resultPageEnd(videoId: String) {
        val prop = mutableMapOf<String, Any>(
            "video_id" to videoId,
        )
        // Same merge as pageEnd, but using the result-screen timer.
        resultPageDuration.endMap().forEach {
            prop[it.key] = it.value
        }

        StatManager.statEvent(
            "leave_dubbing_work_page_stay", prop
        )
    }

    // 结果页返回上一页
    fun resultPageBack(videoId: String) {
        StatManager.statEvent(
            "click_dubbing_work_page_return", mapOf(
                "video_id" to videoId,
            )
        )
    }

    // 分级规则查看
    fun gradeRuleClick(videoId: String) {
        StatManager.statEvent(
            "click_dubbing_work_page_grade_description", mapOf(
                "video_id" to videoId,
            )
        )
    }

    // 分享弹框
    fun dubberShareClick(videoId: String, platformType: Int) {
        // channel holds the name Router.getPlatformName gives for the integer platform code, not
        // the code itself.
        StatManager.statEvent(
            "click_dubbing_work_page_share", mapOf(
                "video_id" to videoId,
                "channel" to Router.getPlatformName(platformType),
            )
        )
    }

}
