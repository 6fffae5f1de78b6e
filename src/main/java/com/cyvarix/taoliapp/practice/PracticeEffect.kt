/*
 * One-off practice effects: open a station report by id, show a toast, or play a result sound
 * resource.
 */
package com.cyvarix.taoliapp.practice

sealed class PracticeEffect {
  class NavToStationReport(val reportId: String) : PracticeEffect()

  class Toast(val text: String) : PracticeEffect()
  class PlayResultAudio(val resId: Int) : PracticeEffect()
}
