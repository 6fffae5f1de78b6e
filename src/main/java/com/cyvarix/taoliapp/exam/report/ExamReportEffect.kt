/*
 * One-shot results the report ViewModel emits: nothing for a missing report, open or continue with
 * a report, and dismiss.
 */
package com.cyvarix.taoliapp.exam.report

import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity

/**
 * 考试报告页面一次性效果。
 */
sealed class ExamReportEffect {

    object IdleEffect : ExamReportEffect()

    class ReportOpenedEffect(val report: ExamReportEntity) : ExamReportEffect()

    class ContinueEffect(val report: ExamReportEntity) : ExamReportEffect()

    object DismissEffect : ExamReportEffect()
}
