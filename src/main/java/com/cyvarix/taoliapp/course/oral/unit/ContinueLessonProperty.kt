/*
 * Reads the lesson to continue from an OralUnitListState, giving null when the state holds none.
 */
package com.cyvarix.taoliapp.course.oral.unit

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonMetaEntity

// 口语模块
@Suppress("ClassName")
private object ContinueLessonProperty
    : Function1<OralUnitListState, OralLessonMetaEntity?> {
    override fun invoke(state: OralUnitListState): OralLessonMetaEntity? = state.continueLesson
}
