/*
 * One-shot signals from the write step's view model to its view: no strokes, a toast, a finished
 * word, or every word done.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.write

sealed class StrokeLessonStepWriteEffect {
    object NoStrokesFound : StrokeLessonStepWriteEffect()

    object ShowToast : StrokeLessonStepWriteEffect()

    object WordCompleted : StrokeLessonStepWriteEffect()

    object AllStepsDone : StrokeLessonStepWriteEffect()
}
