package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.course.oral.unit.OralUnitListState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads unitsHandler, declared by the descriptor as an int getter; a receiver of another type
 * throws.
 */
internal object UnitsHandlerRef : PropertyReference1Impl(
    OralUnitListState::class.java, "unitsHandler", "getUnitsHandler()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as OralUnitListState).unitsHandler
}
