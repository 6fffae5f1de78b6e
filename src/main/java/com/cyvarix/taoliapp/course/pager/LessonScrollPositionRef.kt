/*
 * Selects the lesson scroll position pair from OralUnitListState. Its element types are unchecked
 * and the pair may be null.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.course.oral.unit.OralUnitListState

object LessonScrollPositionRef :
    Function1<OralUnitListState, Pair<*, *>?> {
    override fun invoke(state: OralUnitListState): Pair<*, *>? {
        return state.lessonScrollPositionTuple
    }
}
