/*
 * Reads the nullable matchPagers list from a PracticeState2.
 */
package com.cyvarix.taoliapp.practice

object MatchPagersProperty {
  fun get(receiver: PracticeState2): List<PracticeMatchPager>? = receiver.matchPagers
}
