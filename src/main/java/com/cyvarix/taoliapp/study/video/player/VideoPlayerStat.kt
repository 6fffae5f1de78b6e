/*
 * Logs debug statistics for the video page: each report maps the page source to an event id and
 * logs it with the video id. Only "live-replay-detail" has ids, so any other source logs nothing.
 * The shared durationTimer links reportView, which starts it, to reportLeave, which stops it, so a
 * view must come before its leave.
 */
package com.cyvarix.taoliapp.study.video.player

import androidx.collection.arrayMapOf
import app.stat.StopWatch
import stat.logDebug

object VideoPlayerStat {
    var durationTimer: StopWatch = StopWatch()

    // 页面访问
    fun reportView(from: String, videoId: String) {
        // The else branch gives a blank string, which ifBlank turns into null, so the let below is
        // skipped.
        val eventId = when (from) {
            "live-replay-detail" -> "view_直播回放视频页"
            else -> ""
        }.ifBlank { null }

        eventId?.let {
            logDebug(
                it,
                arrayMapOf(
                    "video_id" to videoId
                )
            )
        }

        // The stop watch is started on every view, even when nothing is logged, before reportLeave
        // reads it through stopAsPair.
        durationTimer.start()
    }

    // 页面分享点击
    fun reportShare(from: String, videoId: String) {
        val eventId = when (from) {
            "live-replay-detail" -> "click_直播回放视频页_分享"
            else -> ""
        }.ifBlank { null }

        eventId?.let {
            logDebug(
                it,
                arrayMapOf(
                    "video_id" to videoId
                )
            )
        }
    }

    // 页面点赞点击
    fun reportClick(from: String, videoId: String) {
        val eventId = when (from) {
            "live-replay-detail" -> "click_直播回放视频页_点赞"
            else -> ""
        }.ifBlank { null }

        eventId?.let {
            logDebug(
                it,
                arrayMapOf(
                    "video_id" to videoId
                )
            )
        }
    }

    // 页面离开
    fun reportLeave(from: String, videoId: String) {
        val eventId = when (from) {
            "live-replay-detail" -> "leave_直播回放视频页_停留时长"
            else -> ""
        }.ifBlank { null }

        eventId?.let {
            // stopAsPair supplies a key and value pair placed next to video_id; it runs only
            // inside let, so the timer is stopped only for a mapped source.
            logDebug(
                it,
                arrayMapOf(
                    "video_id" to videoId,
                    durationTimer.stopAsPair(),
                )
            )
        }
    }
}
