/*
 * A singleton property reference whose get casts the receiver to PracticeState2 and returns its
 * replies list.
 */
package com.cyvarix.taoliapp.practice

import kotlin.jvm.internal.PropertyReference1Impl

object PracticeFragmentRepliesProperty : PropertyReference1Impl(
    PracticeState2::class.java,
    "replies",
    "getReplies()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PracticeState2).replies
}
