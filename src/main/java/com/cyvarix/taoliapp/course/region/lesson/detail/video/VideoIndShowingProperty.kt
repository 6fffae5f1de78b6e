package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 视频指示显示
 */
object VideoIndShowingProperty : KProperty1<RegionLessonVideoState, Boolean> by RegionLessonVideoState::isVideoIndShowing
