package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 互动自己的录音播放中
 */
object InteractUserAudioPlayingProperty : KProperty1<RegionLessonVideoState, Boolean> by RegionLessonVideoState::isInteractUserAudioPlaying
