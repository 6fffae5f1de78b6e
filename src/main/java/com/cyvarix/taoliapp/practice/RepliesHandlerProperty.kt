/*
 * Returns replyCounter from a PracticeState2 as an Int.
 */
package com.cyvarix.taoliapp.practice

object RepliesHandlerProperty {
  fun get(receiver: PracticeState2): Int = receiver.replyCounter
}
