/*
 * Events the preview view model handles: a lesson selection plus three float-entry interactions.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.preview

import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity

sealed class StrokeLessonStepPreviewEvent {
    class StepSelected(
        val courseId: String,
        val lessonId: String,
        val lesson: StrokeLessonDetailEntity,
    ) : StrokeLessonStepPreviewEvent()

    /**
     * True calls hideAll; false only marks the shared entry collapsed.
     */
    class FloatEntryDismissRequested(
        val shouldCollapse: Boolean,
    ) : StrokeLessonStepPreviewEvent()

    object FloatEntryExpanded : StrokeLessonStepPreviewEvent()

    object FloatEntryClicked : StrokeLessonStepPreviewEvent()
}
