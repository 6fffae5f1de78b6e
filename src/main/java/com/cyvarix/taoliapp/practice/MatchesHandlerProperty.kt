/*
 * Returns the state's matchTupleIndex value as an Int.
 */
package com.cyvarix.taoliapp.practice

object MatchesHandlerProperty {
  fun get(receiver: PracticeState2): Int = receiver.matchTupleIndex
}
