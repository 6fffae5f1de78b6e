package helper

import app.stat.StatManager

/** Clicks on a page's entry: [type] names the page, with the station, chapter and station position. */
object EntryTracker {
    fun track(type: Int, stationId: String, chapterId: String, stationPosition: Int) {
        StatManager.statEvent(
            2,
            "click_entry",
            mapOf(
                "type" to type,
                "unit_id" to stationId,
                "chapter_id" to chapterId,
                "station_position" to stationPosition,
            )
        )
    }
}
