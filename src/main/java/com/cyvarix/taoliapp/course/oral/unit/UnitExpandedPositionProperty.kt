package com.cyvarix.taoliapp.course.oral.unit

/**
 * Selector for the expanded unit position in OralUnitListState.
 */
private object UnitExpandedPositionProperty : Function1<OralUnitListState, Int> {
    override fun invoke(p1: OralUnitListState): Int = p1.unitExpandedPosition
}
