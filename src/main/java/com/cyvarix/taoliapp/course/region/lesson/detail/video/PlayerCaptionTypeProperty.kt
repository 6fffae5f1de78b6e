package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 播放器字幕类型
 */
object PlayerCaptionTypeProperty : KProperty1<RegionLessonVideoState, Int> by RegionLessonVideoState::playerCaptionType
