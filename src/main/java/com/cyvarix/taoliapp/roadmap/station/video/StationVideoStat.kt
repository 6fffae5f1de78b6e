/*
 * Sends analytics events for the station video page through StatManager. Every event carries the
 * same grade, station, chapter and video IDs under the keys level_id, unit_id, chapter_id and
 * video_id. pageStart calls start() on a shared StatDuration and sends a view event. pageEnd puts
 * that duration's value into its leave event, so pageStart must run first. Because this is an
 * object, one timer serves the whole process, so overlapping page visits share it. The click
 * methods turn a UI choice into a label before sending it.
 */
package com.cyvarix.taoliapp.roadmap.station.video

import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager

object StationVideoStat {

    /**
     * Only pageStart starts this timer and only pageEnd reads it. Nothing here stops or replaces
     * it.
     */
    private var pageDuration: StatDuration = StatDuration()

    fun pageStart(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
    ) {
        pageDuration.start()
        StatManager.statEvent(
            "view_new_home_video_page",
            mapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId
            )
        )
    }

    fun pageEnd(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
    ) {
        // Duration is whatever pageDuration reports at this call, which is measured from the
        // latest pageStart.
        StatManager.statEvent(
            "leave_new_home_video_page_stay",
            mapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "duration" to pageDuration.value
            )
        )
    }

    fun speedClick(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        speed: Float,
    ) {
        // Speed is sent as its Float text followed by X, so 1.5f gives "1.5X" and 1f gives "1.0X".
        StatManager.statEvent(
            "click_new_home_video_page_speed",
            mapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "speed" to speed.toString() + "X"
            )
        )
    }

    fun captionClick(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        captionType: Int,
    ) {
        StatManager.statEvent(
            "click_dubbing_work_share_landing_page_close",
            mapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "subtitle" to kotlin.run {
                    // Type 1 gives the Chinese-and-English label and 2 the Chinese-only label.
                    // Every other value, including 0 and negatives, gives the no-subtitle label.
                    when (captionType) {
                        1 -> "显示中英"
                        2 -> "显示中文"
                        else -> "不显示字幕"
                    }
                }
            )
        )
    }

    fun pinyinClick(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        status: Boolean,
    ) {
        // The Boolean is sent as "on" or "off" rather than as true or false.
        StatManager.statEvent(
            "click_dubbing_work_share_landing_page_right_open_app",
            mapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "status" to if (status) "on" else "off"
            )
        )
    }

    fun loopClick(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        loop: Int,
    ) {
        // Int.MAX_VALUE is reported as the unlimited label. Any other count is sent as the number
        // followed by 次, so 3 gives "3次".
        StatManager.statEvent(
            "click_dubbing_work_share_landing_page_middle_de-dubbing",
            mapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "loop" to if(loop == Int.MAX_VALUE) "无限次" else "${loop}次"
            )
        )
    }

    fun definiteExit(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
    ) {
        StatManager.statEvent(
            "click_dubbing_work_share_landing_page_hotvideo_click",
            mapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
            )
        )
    }

    fun playCompletedClick(
        gradeId: String,
        stationId: String,
        chapterId: String,
        videoId: String,
        clickPosition: Int,
    ) {
        // button_num is sent as the raw Int, while the other click methods send text values.
        StatManager.statEvent(
            "click_dubbing_work_share_landing_page_bottom_open_in_app",
            mapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "button_num" to clickPosition
            )
        )
    }

}
