package com.cyvarix.taoliapp.practice

object NewTypesProperty {
  /**
   * Returns the list of new type names; it may be null.
   */
  fun get(receiver: PracticeState2): List<String>? = receiver.newTypes
}
