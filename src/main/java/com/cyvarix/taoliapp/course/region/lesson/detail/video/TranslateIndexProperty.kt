package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 翻译索引属性
 */
object TranslateIndexProperty : KProperty1<RegionLessonVideoState, Int> by RegionLessonVideoState::translateIndex
