/*
 * Immutable state of the pinyin lesson list screen: the course id, load progress, the loaded
 * course and its lessons, and an optional floating entry. Defaults describe a screen before
 * anything has loaded.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.list

import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState

data class PinyinLessonListState(
    val courseId: String = "",
    val fetchState: LceFetchState<Long> = LceFetchState.Init,
    val course: PinyinCourseEntity? = null,
    val lessons: List<PinyinLessonEntity> = emptyList(),
    val pinyinThirdPartFloatEntryUiState: ThirdPartFloatEntryUiState? = null
)
