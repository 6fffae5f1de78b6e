/*
 * Reads matchPagerIndex from a PracticeState2 as an Int.
 */
package com.cyvarix.taoliapp.practice

object MatchPagerIndexProperty {
  fun get(receiver: PracticeState2): Int = receiver.matchPagerIndex
}
