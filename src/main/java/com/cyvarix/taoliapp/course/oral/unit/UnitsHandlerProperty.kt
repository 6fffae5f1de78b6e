/*
 * Reads the unitsHandler integer from an OralUnitListState as a function object.
 */
package com.cyvarix.taoliapp.course.oral.unit

private object UnitsHandlerProperty : Function1<OralUnitListState, Int> {
    override fun invoke(state: OralUnitListState): Int = state.unitsHandler
}
