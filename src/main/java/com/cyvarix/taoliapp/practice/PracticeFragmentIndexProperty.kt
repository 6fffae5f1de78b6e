/*
 * A singleton property reference whose get casts the receiver to PracticeState2 and returns its
 * index.
 */
package com.cyvarix.taoliapp.practice

import kotlin.jvm.internal.PropertyReference1Impl

object PracticeFragmentIndexProperty : PropertyReference1Impl(
    PracticeState2::class.java,
    "index",
    "getIndex()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PracticeState2).index
}
