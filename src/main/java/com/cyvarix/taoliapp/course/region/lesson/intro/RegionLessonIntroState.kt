/*
 * Holds the lesson intro screen's state as one immutable snapshot. Defaults are empty ids, zero
 * positions, LceFetchState.Init and a null lesson, so a fresh state means nothing has loaded yet.
 */
package com.cyvarix.taoliapp.course.region.lesson.intro

import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState

data class RegionLessonIntroState(
    val courseId: String = "",

    val unitId: String = "",
    val unitNum: Int = 0,

    val lessonId: String = "",
    val lessonNum: Int = 0,
    val isLastLesson: Boolean = false,

    val fetchState: LceFetchState<Long> = LceFetchState.Init,
    val lesson: RegionLessonEntity? = null,
    val isReported: Boolean = false,

    val floatEntry: ThirdPartFloatEntryUiState? = null,
    val isUnlockLesson: Boolean = false
) {
    /**
     * Prints only the three ids, leaving out the lesson, fetch state and float entry.
     */
    override fun toString(): String {
        return "RegionLessonIntroState(courseId='$courseId', unitId='$unitId', lessonId='$lessonId', )"
    }
}
