package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 互动评测中
 */
object InteractEvaluatingProperty : KProperty1<RegionLessonVideoState, Boolean> by RegionLessonVideoState::isInteractEvaluating
