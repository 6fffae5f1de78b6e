/*
 * Reads the isAutoReply flag from a PracticeBridgeState.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeState

object IsAutoReplyProperty {
  fun get(receiver: PracticeBridgeState): Boolean = receiver.isAutoReply
}
