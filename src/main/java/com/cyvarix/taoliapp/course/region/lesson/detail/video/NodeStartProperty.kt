package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 节点开始
 */
object NodeStartProperty : KProperty1<RegionLessonVideoState, Boolean> by RegionLessonVideoState::isNodeStart
