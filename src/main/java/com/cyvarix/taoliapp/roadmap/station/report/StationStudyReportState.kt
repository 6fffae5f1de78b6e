/*
 * Report state with a default for each field; Gson reads gradeCode from the JSON key grade.
 */
package com.cyvarix.taoliapp.roadmap.station.report

import com.google.gson.annotations.SerializedName

data class StationStudyReportState(
    val from: String = "practice",
    val reportId: String = "",
    val stationId: String = "",
    val chapterId: String = "",
    val stationPosition: Int = 0,
    @SerializedName(value = "grade")
    val gradeCode: Int = 1,
    val gradeId: String = "",
    val isSharing: Boolean = false,
    val webUrl: String = ""
)
