/*
 * Inputs the report screen sends its ViewModel. InitEvent carries the route values and an optional
 * report, which are all copied into state.
 */
package com.cyvarix.taoliapp.exam.report

import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity

/**
 * 考试报告页面事件。
 */
sealed class ExamReportEvent {
    object BackEvent : ExamReportEvent()

    object StartEvent : ExamReportEvent()

    object ContinueClickEvent : ExamReportEvent()

    class InitEvent(
        val from: String,
        val activityId: String,
        val examId: String,
        val reportId: String,
        val report: ExamReportEntity?,
        var prevFrom: String,
    ) : ExamReportEvent()
}
