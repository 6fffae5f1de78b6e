/*
 * A singleton property reference whose get casts the receiver to PracticeState2 and returns its
 * titles list.
 */
package com.cyvarix.taoliapp.practice

import kotlin.jvm.internal.PropertyReference1Impl

object PracticeFragmentTitlesProperty : PropertyReference1Impl(
    PracticeState2::class.java,
    "titles",
    "getTitles()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PracticeState2).titles
}
