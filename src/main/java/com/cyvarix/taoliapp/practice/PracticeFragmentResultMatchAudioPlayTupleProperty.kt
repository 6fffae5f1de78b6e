/*
 * A singleton property reference returning resultMatchAudioPlayTuple from a PracticeState2
 * receiver. Its signature string gives the getter's return type as kotlin.Pair.
 */
package com.cyvarix.taoliapp.practice

import kotlin.jvm.internal.PropertyReference1Impl

object PracticeFragmentResultMatchAudioPlayTupleProperty : PropertyReference1Impl(
    PracticeState2::class.java,
    "resultMatchAudioPlayTuple",
    "getResultMatchAudioPlayTuple()Lkotlin/Pair;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PracticeState2).resultMatchAudioPlayTuple
}
