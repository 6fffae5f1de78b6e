package com.cyvarix.taoliapp.exam.report

import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity

/**
 * 考试报告页面状态。
 */
data class ExamReportState(
    val from: String = "",
    val activityId: String = "",
    val examId: String = "",
    val reportId: String = "",
    val report: ExamReportEntity? = null,
    val prevFrom: String = "",
)
