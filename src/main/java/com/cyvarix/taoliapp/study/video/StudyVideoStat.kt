/*
 * Reports home-page and video-playback analytics events through StatManager.statEvent, with each
 * call sending one named event and a parameter map. A set of video ids already reported as visible
 * makes videoVisible send its event once per id, until clearVisibleVideos empties the set so those
 * ids can be reported again.
 */
package com.cyvarix.taoliapp.study.video

import com.cyvarix.taoliapp.fx.stat.StatManager

object StudyVideoStat {

    private val visibleVideoIds = mutableSetOf<String>()

    fun videoVisible(videoId: String) {
        if (!visibleVideoIds.contains(videoId)) {
            visibleVideoIds.add(videoId)
            StatManager.statEvent(
                "view_home_page_material_view",
                mapOf("material_type" to "视频", "material_id" to videoId)
            )
        }
    }

    fun clearVisibleVideos() {
        visibleVideoIds.clear()
    }

    fun viewDetail(type: Int, id: String, typeIds: List<Int>) {
        StatManager.statEvent(
            "click_home_page_material_click",
            mapOf(
                "material_type" to type,
                "material_id" to id,
                "typeIds" to typeIds
            )
        )
    }

    /**
     * The duration is sent as given, and video_replay is always false.
     */
    fun videoStartSpeed(videoId: String, videoUrl: String, loadDuration: Long) {
        StatManager.statEvent(
            "rd_video_speed",
            mapOf(
                "duration" to loadDuration,
                "url" to videoUrl,
                "video_id" to videoId,
                "video_replay" to false,
            )
        )
    }
}
