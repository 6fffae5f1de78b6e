package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 课程节点
 */
object LessonNodesProperty : KProperty1<RegionLessonVideoState, List<*>?> by RegionLessonVideoState::lessonNodes
