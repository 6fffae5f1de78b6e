/*
 * Two screen events: a dismissal with no data, or a chapter selection carrying station, chapter
 * and grade identifiers.
 */
package com.cyvarix.taoliapp.roadmap.station.video

sealed class StationVideoEvent {
    object Dismiss : StationVideoEvent()
    class ChapterSelected(
        val stationId: String,
        val stationPosition: Int,
        val chapterId: String,
        val gradeCode: Int,
        val gradeId: String,
    ) : StationVideoEvent()
}
