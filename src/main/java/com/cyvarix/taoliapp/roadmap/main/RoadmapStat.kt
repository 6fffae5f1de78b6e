/*
 * Sends roadmap analytics events through StatManager. These cover page views and stay time, grade
 * clicks and selections, start or unlock actions, prize taps and the evaluation popover. The
 * single object holds one StatDuration shared by every visit. pageStart must run before pageEnd,
 * or no stay event is sent.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager

object RoadmapStat {
    /**
     * This one instance is reused across visits, and each pageStart calls start on it again.
     */
    private var pageDuration = StatDuration()

    fun pageStart(gradeId: String) {
        StatManager.statEvent(
            "view_new_home_page",
            mapOf(
                "level_id" to gradeId
            )
        )
        pageDuration.start()
    }

    fun pageEnd() {
        // If pageStart never ran, pageEnd sends nothing.
        if (pageDuration.isStart) {
            StatManager.statEvent("leave_new_home_page_stay", pageDuration.endMap())
        }
    }

    fun gradeClick(gradeId: String) {
        StatManager.statEvent(
            "view_dubbing_activity_page_share_landing_open_APP",
            mapOf(
                "level_id" to gradeId
            )
        )
    }

    /**
     * Both the grade being left and the newly chosen grade go into a single event.
     */
    fun gradeSelect(oldGradeId: String, newGradeId: String) {
        StatManager.statEvent(
            "view_dubbing_activity_page_share_landing",
            mapOf("level_id" to oldGradeId, "choose_level_id" to newGradeId)
        )
    }

    /**
     * isStart picks the event name: true records a start and false records an unlock, with the
     * same grade, station and chapter fields either way.
     */
    fun actionClick(isStart: Boolean, gradeId: String, stationId: String, chapterId: String) {
        StatManager.statEvent(
            if (isStart) "view_new_home_page_start" else "click_new_home_page_unlock",
            mapOf("level_id" to gradeId, "unit_id" to stationId, "chapter_id" to chapterId)
        )
    }

    fun takePrizeClick(gradeId: String, stationId: String, chapterId: String) {
        StatManager.statEvent(
            "click_sharedvideo_landing_page_right_open",
            mapOf("level_id" to gradeId, "unit_id" to stationId, "chapter_id" to chapterId)
        )
    }

    fun evaluationGuideShow() {
        StatManager.statEvent("view_take_test_popover")
    }

    fun evaluationStartClick() {
        StatManager.statEvent("click_take_test_popover_start")
    }
}
