/*
 * Reads stemAndReplyIndex from a PracticeState2 as an Int.
 */
package com.cyvarix.taoliapp.practice

object StemAndReplyIndexProperty {
  fun get(receiver: PracticeState2): Int = receiver.stemAndReplyIndex
}
