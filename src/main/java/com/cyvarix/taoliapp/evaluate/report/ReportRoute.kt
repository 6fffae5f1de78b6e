/*
 * Route states for the report flow. Most routes are stateless objects; ReportDetail carries the
 * source and the report id, and FlagState carries one boolean.
 */
package com.cyvarix.taoliapp.evaluate.report

sealed class ReportRoute {
  object Idle : ReportRoute()
  class ReportDetail(val from: String, val reportId: String, val timestamp: Long = 0L, val historyId: String = "") : ReportRoute()
  object Empty : ReportRoute()
  object Loading : ReportRoute()
  object Failed : ReportRoute()
  class FlagState(val flag: Boolean) : ReportRoute()
  object Finished : ReportRoute()
  object Retry : ReportRoute()
}
