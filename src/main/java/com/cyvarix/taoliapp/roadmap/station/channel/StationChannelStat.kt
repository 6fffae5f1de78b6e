/*
 * Reports video page analytics through StatManager.statEvent, tagging every event with level,
 * unit, chapter and video ids. One StatDuration shared by this singleton times the page: pageStart
 * starts it and pageEnd reports its value, so calls must pair in that order. The other methods
 * each send one click event, turning raw values into labels.
 */
package com.cyvarix.taoliapp.roadmap.station.channel

import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager

object StationChannelStat {
    /**
     * Not reset by pageEnd, which only reads value; the next pageStart calls start on this same
     * instance.
     */
    private var pageDuration = StatDuration()

    fun pageStart(
        gradeId: String, stationId: String, chapterId: String, videoId: String
    ) {
        pageDuration.start()

        StatManager.statEvent(
            "view_new_home_video_page", mapOf(
                "level_id" to gradeId, "unit_id" to stationId,
                "chapter_id" to chapterId, "video_id" to videoId,
            )
        )
    }

    fun pageEnd(
        gradeId: String, stationId: String, chapterId: String, videoId: String
    ) {
        StatManager.statEvent(
            "leave_new_home_video_page_stay", mapOf(
                "level_id" to gradeId, "unit_id" to stationId, "chapter_id" to chapterId,
                "video_id" to videoId, "duration" to pageDuration.value
            )
        )
    }

    fun speedClick(
        gradeId: String, stationId: String, chapterId: String, videoId: String, speed: Float
    ) {
        StatManager.statEvent(
            "click_new_home_video_page_speed", mapOf(
                "level_id" to gradeId, "unit_id" to stationId,
                "chapter_id" to chapterId, "video_id" to videoId,
                "speed" to "${speed}X"
            )
        )
    }

    fun captionClick(
        gradeId: String, stationId: String, chapterId: String, videoId: String, captionType: Int
    ) {
        StatManager.statEvent(
            "click_dubbing_work_share_landing_page_close", mapOf(
                "level_id" to gradeId, "unit_id" to stationId, "chapter_id" to chapterId,
                "video_id" to videoId,
                "subtitle" to when (captionType) {
                    1 -> "显示中英"
                    2 -> "显示中文"
                    else -> "不显示字幕"
                }
            )
        )
    }

    fun pinyinClick(
        gradeId: String, stationId: String, chapterId: String, videoId: String, status: Boolean
    ) {
        StatManager.statEvent(
            "click_dubbing_work_share_landing_page_right_open_app", mapOf(
                "level_id" to gradeId, "unit_id" to stationId, "chapter_id" to chapterId,
                "video_id" to videoId,
                "status" to if (status) "on" else "off"
            )
        )
    }

    fun loopClick(
        gradeId: String, stationId: String, chapterId: String, videoId: String, loop: Int
    ) {
        StatManager.statEvent(
            "click_dubbing_work_share_landing_page_middle_de-dubbing", mapOf(
                "level_id" to gradeId, "unit_id" to stationId, "chapter_id" to chapterId,
                "video_id" to videoId, "loop" to if (loop == Int.MAX_VALUE) "无限次" else "${loop}次"
            )
        )
    }

    fun definiteExit(
        gradeId: String, stationId: String, chapterId: String, videoId: String
    ) {
        // Sends only the four ids; unlike pageEnd it carries no duration.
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
        gradeId: String, stationId: String, chapterId: String, videoId: String, clickPosition: Int
    ) {
        StatManager.statEvent(
            "click_dubbing_work_share_landing_page_bottom_open_in_app", mapOf(
                "level_id" to gradeId,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "video_id" to videoId,
                "button_num" to clickPosition
            )
        )
    }
}
