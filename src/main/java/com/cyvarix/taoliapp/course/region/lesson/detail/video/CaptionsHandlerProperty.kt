package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 字幕处理
 */
object CaptionsHandlerProperty : KProperty1<RegionLessonVideoState, Int> by RegionLessonVideoState::captionsHandler
