/*
 * Pairs a study duration with its time label, which has no default.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class StudyDurationEntity(
  val studyDuration: Int = 0,
  val studyTime: String
) : IProguard
