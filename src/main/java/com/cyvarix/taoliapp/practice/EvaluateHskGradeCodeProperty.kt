/*
 * Reads evaluateHskGradeLevel from a PracticeState2 as an Int.
 */
package com.cyvarix.taoliapp.practice

object EvaluateHskGradeCodeProperty {
  fun get(receiver: PracticeState2): Int = receiver.evaluateHskGradeLevel
}
