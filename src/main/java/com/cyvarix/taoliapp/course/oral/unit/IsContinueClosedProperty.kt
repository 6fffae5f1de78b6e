/*
 * Selects the isContinueClosed flag from an OralUnitListState as a plain function.
 */
package com.cyvarix.taoliapp.course.oral.unit

// 口语模块
@Suppress("ClassName")
internal object IsContinueClosedProperty
    : Function1<OralUnitListState, Boolean> {
    override fun invoke(state: OralUnitListState): Boolean = state.isContinueClosed
}
