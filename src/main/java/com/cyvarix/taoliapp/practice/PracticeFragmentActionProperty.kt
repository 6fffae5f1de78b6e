/*
 * A singleton property reference for PracticeState2: get casts its receiver and returns
 * submitState.
 */
package com.cyvarix.taoliapp.practice

import kotlin.jvm.internal.PropertyReference1Impl

object PracticeFragmentActionProperty : PropertyReference1Impl(
    PracticeState2::class.java,
    "action",
    "getAction()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PracticeState2).submitState
}
