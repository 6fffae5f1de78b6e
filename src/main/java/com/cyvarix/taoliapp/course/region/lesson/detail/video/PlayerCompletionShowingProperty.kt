package com.cyvarix.taoliapp.course.region.lesson.detail.video

import kotlin.reflect.KProperty1

/**
 * 播放完成提示显示
 */
object PlayerCompletionShowingProperty : KProperty1<RegionLessonVideoState, Boolean> by RegionLessonVideoState::isPlayerCompletionShowing
