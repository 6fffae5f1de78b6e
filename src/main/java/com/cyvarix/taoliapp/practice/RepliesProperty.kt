package com.cyvarix.taoliapp.practice

object RepliesProperty {
  /**
   * Returns the list of reply IDs; it may be null.
   */
  fun get(receiver: PracticeState2): List<Long>? = receiver.replies
}
