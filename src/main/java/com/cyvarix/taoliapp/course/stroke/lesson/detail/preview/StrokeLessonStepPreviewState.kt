/*
 * Preview-screen state: lesson fields copied from StepSelected and a float entry state that is
 * null until the view model sets one.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.preview

import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState

data class StrokeLessonStepPreviewState(
    val courseId: String = "",
    val lessonId: String = "",
    val title: String = "",
    // desc 对应当前课程的说明文字。
    val desc: String = "",
    val imgUrls: List<String> = emptyList(),
    val isFree: Boolean = false,
    // 第三方悬浮入口的界面状态。
    val strokeThirdPartFloatEntryUiState: ThirdPartFloatEntryUiState? = null,
)
