/*
 * One-shot effects for the study report screen: go to the roadmap, or show toast text.
 */
package com.cyvarix.taoliapp.roadmap.station.report

sealed class StationStudyReportEffect {

    object NavToRoadmap : StationStudyReportEffect()

    class Toast(val text: String) : StationStudyReportEffect()

}
