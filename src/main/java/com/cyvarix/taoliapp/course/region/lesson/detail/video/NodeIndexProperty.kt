package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 节点索引
 */
object NodeIndexProperty : KProperty1<RegionLessonVideoState, Int> by RegionLessonVideoState::nodeIndex
