package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 翻译显示属性
 */
object TranslateShowingProperty : KProperty1<RegionLessonVideoState, Boolean> by RegionLessonVideoState::isTranslateShowing
