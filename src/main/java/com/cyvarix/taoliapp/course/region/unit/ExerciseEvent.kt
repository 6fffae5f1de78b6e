/*
 * Defines the closed set of events an exercise screen can emit, so a `when` over ExerciseEvent can
 * cover every case without an else branch. Actions with no data are singletons, and actions that
 * need values carry them as constructor properties.
 */
package com.cyvarix.taoliapp.course.region.unit

sealed class ExerciseEvent {
    class LessonOpened(
        val reviewMode: Boolean,
        val courseId: String,
        val unitId: String,
        val unitIndex: Int,
        val lessonId: String,
        val lessonIndex: Int,
        val completed: Boolean
    ) : ExerciseEvent()
    object CloseExercise : ExerciseEvent()
    object PreviousQuestion : ExerciseEvent()
    object NextQuestion : ExerciseEvent()
    object SubmitExercise : ExerciseEvent()
    class ToggleEnabled(val enabled: Boolean) : ExerciseEvent()
    object RetryExercise : ExerciseEvent()
    class AnswerSubmitted(
        val correct: Boolean,
        val score: Int,
        val ratio: Float,
        val feedback: String,
        val options: List<Int>
    ) : ExerciseEvent()
    object SkipQuestion : ExerciseEvent()
    /**
     * Reports progress as current out of total; nothing here checks that current is at most total.
     */
    class ProgressChanged(val current: Int, val total: Int) : ExerciseEvent()

    /** The third-party float entry: its close button (removed or folded), unfolded, its start button. */
    class ThirdPartEntryCollapseToggled(val collapsed: Boolean) : ExerciseEvent()
    object ThirdPartEntryClicked : ExerciseEvent()
    object ThirdPartEntryClosed : ExerciseEvent()
}
