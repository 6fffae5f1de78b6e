/*
 * Reads the isAutoFrozen flag from a PracticeBridgeState.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeState

object IsAutoFrozenProperty {
  fun get(receiver: PracticeBridgeState): Boolean = receiver.isAutoFrozen
}
