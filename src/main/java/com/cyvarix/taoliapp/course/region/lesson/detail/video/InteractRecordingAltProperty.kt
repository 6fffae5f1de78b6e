package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 互动录音中
 */
object InteractRecordingAltProperty : KProperty1<RegionLessonVideoState, Boolean> by RegionLessonVideoState::isInteractRecording
