/*
 * Reads the size field of a PracticeState2 as an Int.
 */
package com.cyvarix.taoliapp.practice

object SizeProperty {
  fun get(receiver: PracticeState2): Int = receiver.size
}
