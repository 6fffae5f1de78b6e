/*
 * Events for submitting a stroke lesson report: idle, in progress, done with its identifiers and
 * report, cancelled, retry, and the appraisal feedback data.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.report

import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonReportEntity

sealed class StrokeLessonReportEvent {
  object Idle : StrokeLessonReportEvent()
  object Submitting : StrokeLessonReportEvent()
  class Submitted(
    val courseId: String,
    val lessonId: String,
    val reportId: String,
    val report: StrokeLessonReportEntity,
    val appraiseEnabled: Boolean,
  ) : StrokeLessonReportEvent()
  object Cancelled : StrokeLessonReportEvent()
  object Retry : StrokeLessonReportEvent()
  /**
   * Carries the appraisal form contents: enabled flag, chosen input items, score, free-text
   * feedback and option ids.
   */
  class Feedback(
    val isEnabled: Boolean,
    val inputItems: List<Int>,
    val score: Float,
    val feedback: String,
    val options: List<Int>,
  ) : StrokeLessonReportEvent()
}
