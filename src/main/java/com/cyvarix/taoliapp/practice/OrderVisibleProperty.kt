/*
 * Reads the orderVisible flag from a PracticeBridgeState.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeState

object OrderVisibleProperty {
  fun get(receiver: PracticeBridgeState): Boolean = receiver.orderVisible
}
