/*
 * Returns stemCounter from a PracticeState2 as an Int.
 */
package com.cyvarix.taoliapp.practice

object StemsHandlerProperty {
  fun get(receiver: PracticeState2): Int = receiver.stemCounter
}
