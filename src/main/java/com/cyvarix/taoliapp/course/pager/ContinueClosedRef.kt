/*
 * Selector that reads the isContinueClosed flag out of OralUnitListState as a reusable function
 * object.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.course.oral.unit.OralUnitListState

object ContinueClosedRef : Function1<OralUnitListState, Boolean> {
    override fun invoke(state: OralUnitListState): Boolean {
        return state.isContinueClosed
    }
}
