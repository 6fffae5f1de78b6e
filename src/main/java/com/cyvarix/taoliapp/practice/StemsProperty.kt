/*
 * Reads the nullable stems list from a PracticeState2.
 */
package com.cyvarix.taoliapp.practice

import practice.stem.PracticeStemItem

object StemsProperty {
  fun get(receiver: PracticeState2): List<PracticeStemItem>? = receiver.stems
}
