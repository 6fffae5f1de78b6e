package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 是否英文视频
 */
object EnVideoProperty : KProperty1<RegionLessonVideoState, Boolean> by RegionLessonVideoState::isEnVideo
