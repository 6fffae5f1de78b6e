package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 视频字幕类型
 */
object VideoCaptionTypeProperty : KProperty1<RegionLessonVideoState, Int> by RegionLessonVideoState::videoCaptionType
