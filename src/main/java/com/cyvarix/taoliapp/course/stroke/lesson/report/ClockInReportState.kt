/*
 * UI states for a clock-in report screen: the loaded report (may be null), whether appraisal is
 * enabled for a course lesson, a checked flag and a count.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.report

import com.cyvarix.taoliapp.feat.domain.entity.ClockInReportEntity

sealed class ClockInReportState {
  class Loaded(val report: ClockInReportEntity?) : ClockInReportState()
  class Appraise(val courseId: String, val lessonId: String, val enabled: Boolean) :
      ClockInReportState()
  class Checked(val checked: Boolean) : ClockInReportState()
  class Counted(val count: Int) : ClockInReportState()
}
