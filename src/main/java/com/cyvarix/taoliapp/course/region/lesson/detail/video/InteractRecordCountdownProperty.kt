package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 互动录音倒计时
 */
object InteractRecordCountdownProperty : KProperty1<RegionLessonVideoState, Int> by RegionLessonVideoState::interactRecordCountdown
