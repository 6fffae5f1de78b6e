/*
 * Carries a study summary: day and duration totals, a target grade, and two nullable lists of
 * per-time entries.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class StudyDataEntity(
  val studyDays: Int = 0,
  val studyDuration: Int = 0,
  val targetGradeDescribe: String? = "",
  val targetGradeId: Long = -1L,
  val durationDataList: List<StudyDurationEntity>? = null,
  val wordDataList: List<StudyDurationEntity>? = null
) : IProguard
