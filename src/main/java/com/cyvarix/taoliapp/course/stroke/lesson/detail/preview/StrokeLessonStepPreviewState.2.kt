package com.cyvarix.taoliapp.course.stroke.lesson.detail.preview

import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState

/**
 * Every field has a default, so an empty state can be built before lesson data arrives; the float
 * entry stays null until supplied.
 */
data class StrokeLessonStepPreviewState(
    val courseId: String = "",
    val lessonId: String = "",
    val title: String = "",
    val desc: String = "",
    val imgUrls: List<String> = emptyList(),
    val isFree: Boolean = false,
    val strokeThirdPartFloatEntryUiState: ThirdPartFloatEntryUiState? = null,
)
