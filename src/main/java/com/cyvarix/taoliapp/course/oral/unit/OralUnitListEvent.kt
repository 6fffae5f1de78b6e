/*
 * Defines a closed set of events for the oral unit list, so a `when` over them can be exhaustive;
 * cases without data are singleton objects, and cases with data are classes holding only read-only
 * values set at construction.
 */
package com.cyvarix.taoliapp.course.oral.unit

sealed class OralUnitListEvent {

    object Initial : OralUnitListEvent()

    object Empty : OralUnitListEvent()

    object Error : OralUnitListEvent()

    object Ready : OralUnitListEvent()

    class Progress(val value: Int) : OralUnitListEvent()


    class UnitSelected(
        val unitId: String,
    ) : OralUnitListEvent()

    /**
     * Carries the course id, the ids and positions of both the unit and the lesson, and two
     * boolean flags.
     */
    class LessonSelected(
        val completed: Boolean,
        val courseId: String,
        val unitId: String,
        val unitPosition: Int,
        val lessonId: String,
        val lessonPosition: Int,
        val renewCoursewareEveryPeriodTimes: Boolean,
    ) : OralUnitListEvent()

    /**
     * Bundles a match flag, an integer version, a float rate, feedback text and a list of integer
     * options.
     */
    class Result2(
        val matched: Boolean,
        val contractsVersion: Int,
        val discountPriceRate: Float,
        val feedback: String,
        val options: List<Int>
    ) : OralUnitListEvent()

    class Count(val value: Int) : OralUnitListEvent()

    class Toggled(val value: Boolean) : OralUnitListEvent()


    object Failure : OralUnitListEvent()

    object Success : OralUnitListEvent()

    class Score(
        val first: Int,
        val second: Int,
    ) : OralUnitListEvent()

    object Idle : OralUnitListEvent()

    class Page(val value: Int) : OralUnitListEvent()

    object Locked : OralUnitListEvent()

    object Dismissed : OralUnitListEvent()

    object Done : OralUnitListEvent()
}
