/*
 * Reads the same stemAndReplyIndex field as StemAndReplyIndexProperty.
 */
package com.cyvarix.taoliapp.practice

object StemAndReplyIndexSecondProperty {
  fun get(receiver: PracticeState2): Int = receiver.stemAndReplyIndex
}
