/*
 * Selects whether the OralUnitListState flags a new feedback message.
 */
package com.cyvarix.taoliapp.course.oral.unit

@Suppress("ClassName")
private object NewFeedbackMessageProperty
    : Function1<OralUnitListState, Boolean> {
    override fun invoke(state: OralUnitListState): Boolean = state.isNewFeedbackMessage
}
