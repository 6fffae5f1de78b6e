/*
 * Sends home-page video analytics events through StatManager.trackEventBasic. Each event has a
 * fixed name and a parameter map. View events are reported once per video id, using a set held in
 * this singleton that lasts until clearViewedVideos empties it. Speed and click events are sent on
 * every call.
 */
package app.sample

import androidx.collection.arrayMapOf
import app.stat.StatManager

object MaterialTracker {


    private var viewedVideoIds = mutableSetOf<String>()

    fun clearViewedVideos() {
        viewedVideoIds.clear()
    }

    /**
     * The duration and URL are passed through as given, and video_replay is always false.
     */
    fun trackVideoSpeed(videoId: String, videoUrl: String, duration: Long) {
        StatManager.trackEventBasic(
            "rd_video_speed",
            arrayMapOf(
                "duration" to duration,
                "url" to videoUrl,
                "video_id" to videoId,
                "video_replay" to false
            )
        )
    }

    fun trackMaterialView(videoId: String) {
        // Only the first view of an id since the last clear sends an event, so repeat calls for
        // that id do nothing.
        if (!viewedVideoIds.contains(videoId)) {
            viewedVideoIds.add(videoId)

            StatManager.trackEventBasic(
                "view_home_page_material_view",
                arrayMapOf(
                    "material_type" to "视频",
                    "material_id" to videoId
                )
            )
        }
    }

    /**
     * Here material_type is the caller's Int, while view events send a fixed string.
     */
    fun trackMaterialClick(materialType: Int, id: String, typeIds:List<Int>) {
        StatManager.trackEventBasic(
          "click_home_page_material_click",
          arrayMapOf(
            "material_type" to materialType,
            "material_id" to id,
            "typeIds" to typeIds,
          )
        )
      }

}
