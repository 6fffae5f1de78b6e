/*
 * Two screen states with no payload, Idle and Loading, each a singleton.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

sealed class RegionLessonState {
    object Idle : RegionLessonState()
    object Loading : RegionLessonState()
}
