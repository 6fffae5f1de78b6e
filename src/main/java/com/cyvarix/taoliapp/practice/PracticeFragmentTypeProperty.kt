/*
 * A property reference whose get returns currentStage() from a PracticeState2 receiver, not a
 * stored field.
 */
package com.cyvarix.taoliapp.practice

import kotlin.jvm.internal.PropertyReference1Impl

object PracticeFragmentTypeProperty : PropertyReference1Impl(
    PracticeState2::class.java,
    "type",
    "getType()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PracticeState2).currentStage()
}
