package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 字幕引导显示属性
 */
object CaptionGuideShowingProperty : KProperty1<RegionLessonVideoState, Boolean> by RegionLessonVideoState::isCaptionGuideShowing
