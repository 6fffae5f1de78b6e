/*
 * A closed set of states for a stroke lesson step. Most are plain markers; three carry data: a
 * selected index, a toggle flag, or a loaded lesson with its ids.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.write

import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity

sealed class StrokeLessonStepState {

    object EmptyState : StrokeLessonStepState()

    class SelectedState(val index: Int) : StrokeLessonStepState()

    /**
     * flag is declared var, so it can change after the instance is built.
     */
    class ToggleState(var flag: Boolean) : StrokeLessonStepState()

    class LessonLoadedState(
        val courseId: String,
        val lessonId: String,
        val lesson: StrokeLessonDetailEntity
    ) : StrokeLessonStepState()

    object ErrorState : StrokeLessonStepState()

    object StartState : StrokeLessonStepState()

    object FinishState : StrokeLessonStepState()

    object RetryState : StrokeLessonStepState()

}
