/*
 * Returns the result of the state's currentStage() call.
 */
package com.cyvarix.taoliapp.practice

object TypeProperty {
  fun get(receiver: PracticeState2): Int = receiver.currentStage()
}
