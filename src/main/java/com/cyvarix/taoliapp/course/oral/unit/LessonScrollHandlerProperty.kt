/*
 * Selects the integer lessonScrollHandler value from an OralUnitListState as a plain function.
 */
package com.cyvarix.taoliapp.course.oral.unit

@Suppress("ClassName")
private object LessonScrollHandlerProperty
    : Function1<OralUnitListState, Int> {
    override fun invoke(state: OralUnitListState): Int = state.lessonScrollHandler
}
