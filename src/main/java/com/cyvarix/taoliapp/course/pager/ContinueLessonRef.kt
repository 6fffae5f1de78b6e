/*
 * Selects the lesson to continue from OralUnitListState. The result is nullable, so callers must
 * handle the case where no lesson is held.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.course.oral.unit.OralUnitListState
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonMetaEntity

object ContinueLessonRef :
    Function1<OralUnitListState, OralLessonMetaEntity?> {
    override fun invoke(state: OralUnitListState): OralLessonMetaEntity? {
        return state.continueLesson
    }
}
