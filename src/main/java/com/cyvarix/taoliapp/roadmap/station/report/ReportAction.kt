/*
 * Inputs for the study report: go back, load one report with its station, chapter and grade
 * identifiers, toggle sharing, or select a page.
 */
package com.cyvarix.taoliapp.roadmap.station.report

sealed class ReportAction {

  object Back : ReportAction()

  class LoadReport(
    val from: String,
    val reportId: String,
    val stationId: String,
    val chapterId: String,
    val stationPosition: Int,
    val gradeCode: Int,
    val gradeId: String
  ) : ReportAction()

  class SharingChanged(val sharing: Boolean) : ReportAction()

  class PageSelected(val position: Int) : ReportAction()

}
