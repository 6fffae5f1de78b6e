/*
 * Sends debug analytics events for the video course play page. trackPageView logs the view and
 * starts the shared stayTimer. trackPageLeave later adds the timer's reading through stopAsPair,
 * so a view has to come before its leave for the stay time to cover the visit. The finish,
 * playlist-click and share events log the video id and course id.
 */
package com.cyvarix.taoliapp.course.micro.video

import androidx.collection.arrayMapOf
import app.stat.StopWatch
import stat.logDebug

/**
 * 视频播放页埋点工具类
 */
object VideoTracker {
    /**
     * A single field of a singleton object, so every page shares this one timer.
     */
    var stayTimer = StopWatch()

    fun trackPageView(videoId: String, from: String, courseId: String, lessonId: String) {
        // The view event carries only video_id; from, courseId and lessonId are not logged.
        logDebug("view_视频课程播放页", arrayMapOf(
            "video_id" to videoId,
        ))
        stayTimer.start()
    }

    fun trackPageLeave(videoId: String, from: String, courseId: String, lessonId: String) {
        // stopAsPair gives the stay-time entry as a ready-made key-value pair, placed in the same
        // map as the video and course ids.
        logDebug("leave_视频课程播放页_停留时长", arrayMapOf(
            stayTimer.stopAsPair(),
            "video_id" to videoId,
            "course_id" to courseId,
        ))
    }

    fun trackVideoLoad(videoId: String) {}

    fun trackVideoCollect(videoId: String) {}

    fun trackPlayPageEnter(videoId: String, from: String, courseId: String, lessonId: String) {}

    fun trackPlayPageExit(videoId: String, from: String, courseId: String, lessonId: String) {}

    fun trackPlayPosition(videoId: String, pos: Int) {
    }

    fun trackPlaylistItemSwitch(videoId: String, playlistVideoId: String) {}

    fun trackPlayIndex(videoId: String, pos: Int, from: String, courseId: String, lessonId: String) {}

    fun trackPlaySpeed(videoId: String, speed: Int, from: String, courseId: String, lessonId: String) {}

    fun trackPlayFinish(videoId: String, from: String, courseId: String, lessonId: String) {
        // Logged when playback completes, with the video id and course id.
        logDebug("view_视频课程播放页_播放完毕", arrayMapOf("video_id" to videoId, "course_id" to courseId))
    }

    fun trackPlaylistClick(videoId: String, from: String, courseId: String, lessonId: String) {
        // Logged on opening the video collection, with the video id and course id.
        logDebug("click_视频课程播放页_视频合集", arrayMapOf(
            "video_id" to videoId,
            "course_id" to courseId,
        ))
    }

    fun trackShare(videoId: String, from: String, courseId: String, lessonId: String) {
        logDebug("click_视频课程播放页_分享", arrayMapOf(
            "video_id" to videoId,
            "course_id" to courseId,
        ))
    }

    fun trackCaptionToggle(videoId: String, count: Int, from: String, courseId: String, lessonId: String) {
    }

    fun trackPlaybackRate(videoId: String, rate: Float, from: String, courseId: String, lessonId: String) {
    }

    fun trackFullscreen(videoId: String, from: String, courseId: String, lessonId: String) {
    }

    fun trackWordClick(videoId: String, word: String) {
    }

    fun trackWordLookup(videoId: String, word: String) {
    }

    fun trackAutoPlayToggle(next: Boolean) {}
}
