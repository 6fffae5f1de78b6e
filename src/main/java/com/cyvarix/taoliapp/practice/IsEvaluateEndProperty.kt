/*
 * True only when isEvaluateSource() and isSkipped both hold.
 */
package com.cyvarix.taoliapp.practice

object IsEvaluateEndProperty {
  fun get(receiver: PracticeState2): Boolean = receiver.isEvaluateSource() && receiver.isSkipped
}
