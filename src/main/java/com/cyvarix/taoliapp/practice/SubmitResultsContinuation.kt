/*
 * Shows the report for a submitted result, or a submit error when param is null or the report id
 * is blank.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationReportEntity
import java.io.Serializable

private fun PracticeViewModel.submitResultsOf(
    param: Any?,
    reportType: Serializable,
) {
    val reportId = reportIdOf(reportType)
    if (param == null || reportId.isBlank()) {
        showSubmitErrorOf()
        return
    }
    val report = toReportOf(reportType)
    // Only a StationReportEntity supplies isHistory, from its version; any other report type gives
    // 0.
    val isHistory = (report as? StationReportEntity)?.version ?: 0
    showReportEffectDefault(
        reportId = reportId,
        isHistory = isHistory,
        pinyinLessonReport = toReportOf(reportType) as? PinyinLessonReportEntity,
        examReport = toReportOf(reportType) as? ExamReportEntity
    )
}
