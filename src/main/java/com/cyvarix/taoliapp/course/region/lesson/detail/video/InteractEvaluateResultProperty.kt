package com.cyvarix.taoliapp.course.region.lesson.detail.video

import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEvaluateResultEntity
import kotlin.reflect.KProperty1

/**
 * 互动评测结果
 */
object InteractEvaluateResultProperty : KProperty1<RegionLessonVideoState, RegionLessonEvaluateResultEntity?> by RegionLessonVideoState::interactEvaluateResult
