package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 视频进行中指示显示
 */
object VideoIndIngShowingProperty : KProperty1<RegionLessonVideoState, Boolean> by RegionLessonVideoState::isVideoIndIngShowing
