package com.cyvarix.taoliapp.course.region.lesson.detail.video

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import kotlin.reflect.KProperty1

/**
 * 视频字幕
 */
object CaptionsProperty : KProperty1<RegionLessonVideoState, List<SentenceCapEntity>?> by RegionLessonVideoState::captions
