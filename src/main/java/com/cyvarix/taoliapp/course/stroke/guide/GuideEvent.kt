/*
 * Inputs the guide screen sends to its view model: the parsed course on start, then taps on play
 * and back.
 */
package com.cyvarix.taoliapp.course.stroke.guide

import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMetaEntity

sealed class GuideEvent {
    class Initialized(val course: StrokeCourseMetaEntity) : GuideEvent() {
        override fun toString(): String = "Initialized(course=$course)"
    }

    object PlayClick : GuideEvent()

    object BackClick : GuideEvent()
}
