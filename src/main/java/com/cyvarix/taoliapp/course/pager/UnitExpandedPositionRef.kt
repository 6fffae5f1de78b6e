/*
 * Property reference reading the integer unitExpandedPosition from an OralUnitListState by casting
 * the receiver, so a receiver of any other type throws.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.course.oral.unit.OralUnitListState
import kotlin.jvm.internal.PropertyReference1Impl

internal object UnitExpandedPositionRef : PropertyReference1Impl(
    OralUnitListState::class.java, "unitExpandedPosition", "getUnitExpandedPosition()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as OralUnitListState).unitExpandedPosition
}
