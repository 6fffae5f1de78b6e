package com.cyvarix.taoliapp.practice

object StemsProperty {
  /**
   * Reads stems from the state; null when no stems are set.
   */
  fun get(receiver: PracticeState2): List<StemInfo>? = receiver.stems
}
