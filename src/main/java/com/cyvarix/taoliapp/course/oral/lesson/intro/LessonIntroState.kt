/*
 * Holds the whole lesson intro screen as one immutable value. Its defaults describe a screen with
 * nothing loaded yet: empty ids, zero numbers, fetch state Init, no lesson and the float entry
 * hidden.
 */
package com.cyvarix.taoliapp.course.oral.lesson.intro

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState

data class LessonIntroState(
    val courseId: String = "",
    val unitId: String = "",
    val unitNum: Int = 0,
    val lessonId: String = "",
    val lessonNum: Int = 0,
    val isLastLesson: Boolean = false,
    val fetchState: LceFetchState<Long> = LceFetchState.Init,
    val lesson: OralLessonEntity? = null,
    val floatEntryVisible: Boolean = false,
    val floatEntry: ThirdPartFloatEntryUiState? = null,
    val isUnlockLesson: Boolean = false
) {
    /**
     * Prints only the three ids, under the name OralLessonIntroState.
     */
    override fun toString(): String =
        "OralLessonIntroState(courseId='$courseId', unitId='$unitId', lessonId='$lessonId', )"
}
