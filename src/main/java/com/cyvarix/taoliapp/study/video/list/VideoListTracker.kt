/*
 * Sends one click event for a video, with difficulty, topic and video ids all passed as strings.
 */
package com.cyvarix.taoliapp.study.video.list

import androidx.collection.arrayMapOf
import stat.trackEvent

object VideoListTracker {

    fun trackVideoClick(difficultyId: Int, catId: String, videoId: String) {
        trackEvent("click_趣味视频页_点击视频", arrayMapOf(
            "difficulty_id" to difficultyId.toString(),
            "topic_id" to ((if (catId.isBlank()) null else catId) ?: "0"),
            "video_id" to videoId
        ))
    }
}
