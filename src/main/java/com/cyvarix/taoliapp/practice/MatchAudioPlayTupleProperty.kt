/*
 * Reads the nullable (Int, Boolean) matchAudioPlayTuple from PracticeState2.
 */
package com.cyvarix.taoliapp.practice

object MatchAudioPlayTupleProperty {
  fun get(receiver: PracticeState2): Pair<Int, Boolean>? = receiver.matchAudioPlayTuple
}
