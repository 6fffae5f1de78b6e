/*
 * Selector that reads OralUnitListState's isNewFeedbackMessage flag as a reusable function object.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.course.oral.unit.OralUnitListState

object NewFeedbackMessageRef : Function1<OralUnitListState, Boolean> {
    override fun invoke(state: OralUnitListState): Boolean {
        return state.isNewFeedbackMessage
    }
}
