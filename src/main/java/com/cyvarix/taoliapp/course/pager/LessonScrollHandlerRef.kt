/*
 * Selector that returns the lessonScrollHandler integer from OralUnitListState as a reusable
 * function object.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.course.oral.unit.OralUnitListState

object LessonScrollHandlerRef : Function1<OralUnitListState, Int> {
    override fun invoke(state: OralUnitListState): Int {
        return state.lessonScrollHandler
    }
}
