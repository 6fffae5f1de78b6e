/*
 * Reads the exitTipsShowing flag from a PracticeBridgeState.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeState

object ExitTipsShowingProperty {
  fun get(receiver: PracticeBridgeState): Boolean = receiver.exitTipsShowing
}
