/*
 * Outcomes the report asks for: closing itself, or opening a URL.
 */
package com.cyvarix.taoliapp.roadmap.station.report

sealed class ReportEffect {

  object Dismiss : ReportEffect()

  class OpenUrl(val url: String) : ReportEffect()

}
