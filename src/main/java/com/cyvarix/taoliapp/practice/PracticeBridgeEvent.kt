/*
 * Inputs handled by PracticeBridgeViewModel.process: counter position and visibility updates, plus
 * the two exit-dialog events.
 */
package com.cyvarix.taoliapp.practice

sealed class PracticeBridgeEvent {
  class OrderVisibleChanged(val visible: Boolean) : PracticeBridgeEvent()
  class OrderUpdated(val index: Int, val size: Int) : PracticeBridgeEvent()
  object BackClicked : PracticeBridgeEvent()
  object PositiveActionClicked : PracticeBridgeEvent()
}
