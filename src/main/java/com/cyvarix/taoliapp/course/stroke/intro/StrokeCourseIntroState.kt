/*
 * Immutable screen state in which every field has a default, so a no-argument constructor call
 * gives the initial state and updates go through copy. Lesson lists and their fetch states are
 * kept per category in two maps keyed by the category Int.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import androidx.collection.ArrayMap

import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMetaEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import app.prefs.StrokeCourseConfig

data class StrokeCourseIntroState(
    val course: StrokeCourseMetaEntity? = null,
    val fetchState: LceFetchState<Long> = LceFetchState.Init,
    val banners: List<String> = emptyList(),
    val cat: Int = StrokeCourseConfig.lastStrokeCat,
    val catHandler: Int = 0,
    val lessonsFetchStateMap: Map<Int, LceFetchState<Long>> = ArrayMap(),
    val lessonsMap: Map<Int, List<StrokeCourseIntroWrapper>> = ArrayMap(),
    val feedbackCourseId: String = "",
    val feedbackLessonId: String = "",
    val strokeThirdPartFloatEntryUiState: ThirdPartFloatEntryUiState? = null
) {

    /**
     * Always one more than catHandler, for example 0 gives 1; reading it does not change
     * catHandler.
     */
    val nextCatHandler: Int
        get() = catHandler + 1
}
