/*
 * Report events: a tab selection with optional extra parameters, a grade with its description and
 * an optional name, or a URL.
 */
package com.cyvarix.taoliapp.evaluate.report

sealed class ReportEvent {
  class TabEvent(val tabName: String, val topTabName: String, val params: Map<String, Any?>?) : ReportEvent()
  class GradeEvent(val grade: Int, val gradeDesc: String, val name: String = "") : ReportEvent()
  class UrlEvent(val url: String) : ReportEvent()
}
