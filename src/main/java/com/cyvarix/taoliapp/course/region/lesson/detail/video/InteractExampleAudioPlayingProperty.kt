package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 互动例句播放中
 */
object InteractExampleAudioPlayingProperty : KProperty1<RegionLessonVideoState, Boolean> by RegionLessonVideoState::isInteractExampleAudioPlaying
