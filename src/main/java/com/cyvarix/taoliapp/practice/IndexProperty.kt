/*
 * Reads the index field of a PracticeState2 as an Int.
 */
package com.cyvarix.taoliapp.practice

object IndexProperty {
  fun get(receiver: PracticeState2): Int = receiver.index
}
