/*
 * Reads the expanded unit position from an OralUnitListState as a function object.
 */
package com.cyvarix.taoliapp.course.oral.unit

private object UnitExpandedPositionProperty : Function1<OralUnitListState, Int> {
    override fun invoke(state: OralUnitListState): Int = state.unitExpandedPosition
}
