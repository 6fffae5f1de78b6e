/*
 * Selects the integer oral VIP state from an OralUnitListState as a function.
 */
package com.cyvarix.taoliapp.course.oral.unit

private object OralVipStateProperty
    : Function1<OralUnitListState, Int> {
    override fun invoke(state: OralUnitListState): Int = state.oralVipState
}
