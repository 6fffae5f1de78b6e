/*
 * Returns the state's newTypeCount value as an Int.
 */
package com.cyvarix.taoliapp.practice

object NewTypesIndexProperty {
  fun get(receiver: PracticeState2): Int = receiver.newTypeCount
}
