package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.course.oral.unit.OralUnitListState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads oralVipState from the list state; a receiver of any other type throws ClassCastException.
 */
internal object OralVipStateRef : PropertyReference1Impl(
    OralUnitListState::class.java, "oralVipState", "getOralVipState()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as OralUnitListState).oralVipState
}
