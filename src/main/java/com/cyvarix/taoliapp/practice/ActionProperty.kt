/*
 * Reads the submitState value from a PracticeState2 as an Int.
 */
package com.cyvarix.taoliapp.practice

object ActionProperty {
  fun get(receiver: PracticeState2): Int = receiver.submitState
}
