/*
 * Closed set of events from the region unit list screen; a lesson click carries the lesson plus a
 * free flag kept apart from the entity.
 */
package com.cyvarix.taoliapp.course.region.unit

import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonMetaEntity

sealed class UnitListEvent {
    object BackPressed : UnitListEvent()
    object BuyVipClicked : UnitListEvent()
    class VipStatusChanged(val vip: Boolean) : UnitListEvent()
    class OpenUrl(val url: String) : UnitListEvent()
    class LessonClicked(val lesson: RegionLessonMetaEntity, val free: Boolean) : UnitListEvent()
}
