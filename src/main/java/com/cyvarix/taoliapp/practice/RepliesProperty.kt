/*
 * Reads the nullable replies list from a PracticeState2.
 */
package com.cyvarix.taoliapp.practice

import app.practice.reply.PracticeReplyItem

object RepliesProperty {
  fun get(receiver: PracticeState2): List<PracticeReplyItem>? = receiver.replies
}
