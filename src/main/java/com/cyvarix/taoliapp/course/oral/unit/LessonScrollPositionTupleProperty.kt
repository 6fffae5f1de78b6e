/*
 * Selects the pair of lesson scroll positions from an OralUnitListState, either of which may be
 * null.
 */
package com.cyvarix.taoliapp.course.oral.unit

@Suppress("ClassName")
private object LessonScrollPositionTupleProperty
    : Function1<OralUnitListState, Pair<Int?, Int?>> {
    override fun invoke(state: OralUnitListState): Pair<Int?, Int?> = state.lessonScrollPositionTuple
}
