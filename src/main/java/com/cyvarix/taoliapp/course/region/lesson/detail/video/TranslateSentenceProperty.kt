package com.cyvarix.taoliapp.course.region.lesson.detail.video

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import kotlin.reflect.KProperty1

/**
 * 翻译句子
 */
object TranslateSentenceProperty : KProperty1<RegionLessonVideoState, SentenceCapEntity?> by RegionLessonVideoState::translateSentence
