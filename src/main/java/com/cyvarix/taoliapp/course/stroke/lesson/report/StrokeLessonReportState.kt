/*
 * Immutable snapshot of the stroke lesson report screen; empty ids, a null report and disabled
 * appraisal describe the state before submission.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.report

import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonReportEntity

data class StrokeLessonReportState(
  val courseId: String = "",
  val lessonId: String = "",
  val reportId: String = "",
  val report: StrokeLessonReportEntity? = null,
  val isAppraiseEnable: Boolean = false,
)
