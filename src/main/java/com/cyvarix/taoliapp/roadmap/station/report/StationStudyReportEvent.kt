/*
 * Inputs the study report screen handles: setup with report, station, grade and position data,
 * back, share panel visibility, and choice of a share platform.
 */
package com.cyvarix.taoliapp.roadmap.station.report

sealed class StationStudyReportEvent {

    class Initialize(
        val reportId: String,
        val stationId: String,
        val stationPosition: Int,
        val gradeCode: Int,
        val gradeId: String
    ) : StationStudyReportEvent()

    object BackClicked : StationStudyReportEvent()

    /**
     * The Boolean is carried as given, so one event class covers both showing and hiding.
     */
    class ShareClicked(val show: Boolean) : StationStudyReportEvent()

    class SharePlatformClicked(val platform: Int) : StationStudyReportEvent()

}
