package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 互动录音最大振幅
 */
object InteractRecordMaxAmplitudeProperty : KProperty1<RegionLessonVideoState, Double> by RegionLessonVideoState::interactRecordMaxAmplitude
