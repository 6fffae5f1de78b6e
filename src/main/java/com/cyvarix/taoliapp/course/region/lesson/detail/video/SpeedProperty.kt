package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 播放速度
 */
object SpeedProperty : KProperty1<RegionLessonVideoState, Float> by RegionLessonVideoState::speed
