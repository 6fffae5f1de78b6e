/*
 * Reports the preview page's start-learning click to the stat manager.
 */
package com.cyvarix.taoliapp.roadmap.station.intro

import com.cyvarix.taoliapp.fx.stat.StatManager

object StationIntroStat {
    fun startLearn(stationId: String, chapterId: String, gradeId: String) {
        // The keys are renamed on the way out: gradeId goes as level_id and stationId as unit_id.
        StatManager.statEvent("click_preview_page_start", mapOf(
            "level_id" to gradeId,
            "unit_id" to stationId,
            "chapter_id" to chapterId,
        ))
    }
}
