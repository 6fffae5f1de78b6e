/*
 * Input events for the splash view model; its one case, Dismissed, carries the lesson's ids,
 * positions, lock flag, entity, request id and step flags sent from the fragment's onCreate.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.splash

import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity

sealed class EntranceEntry {

    class Dismissed(
        val courseId: String,
        val unitId: String,
        val unitIndex: Int,
        val lessonId: String,
        val lessonIndex: Int,
        val isLocked: Boolean,
        val lesson: RegionLessonEntity,
        val requestId: String,
        val episode: Int
    ) : EntranceEntry()
}
