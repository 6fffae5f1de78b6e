/*
 * Defines a closed set of effects for the oral unit list, so a `when` over them can be exhaustive;
 * cases without data are singleton objects, and the others carry an index, a unit, a URL, a flag
 * or a lesson.
 */
package com.cyvarix.taoliapp.course.oral.unit

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralUnitEntity

sealed class OralUnitListEffect {

    object Refresh : OralUnitListEffect()

    class ScrollTo(
        val index: Int
    ) : OralUnitListEffect()

    class OpenUnit(
        val unit: OralUnitEntity
    ) : OralUnitListEffect()

    class OpenLink(
        val url: String,
    ) : OralUnitListEffect()

    class OpenUrl(
        val url: String,
    ) : OralUnitListEffect()

    object Retry : OralUnitListEffect()

    class SetFlag(val flag: Boolean) : OralUnitListEffect()

    /**
     * Pairs the lesson's metadata with a flag saying whether it can be completed.
     */
    class ShowLesson(
        val lesson: OralLessonMetaEntity,
        val completable: Boolean,
    ) : OralUnitListEffect()



    object Back : OralUnitListEffect()

    object Loading : OralUnitListEffect()
}
