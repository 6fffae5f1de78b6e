/*
 * Selects the nullable oral VIP date string from an OralUnitListState.
 */
package com.cyvarix.taoliapp.course.oral.unit

@Suppress("ClassName")
private object OralVipDateProperty
    : Function1<OralUnitListState, String?> {
    override fun invoke(state: OralUnitListState): String? = state.oralVipDate
}
