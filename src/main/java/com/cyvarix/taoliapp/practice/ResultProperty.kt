/*
 * Reads the nullable result from a PracticeState2.
 */
package com.cyvarix.taoliapp.practice

object ResultProperty {
  fun get(receiver: PracticeState2): PracticeResult? = receiver.result
}
