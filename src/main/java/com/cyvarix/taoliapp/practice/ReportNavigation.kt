/*
 * Navigation outcomes of report handling as a sealed hierarchy. Reload and Dismiss are singletons,
 * and the other cases carry report identifiers, a status, a score or a timestamp.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity

sealed class ReportNavigation {
    object Reload : ReportNavigation()
    object Dismiss : ReportNavigation()
    class ReportWithTime(val reportId: String, val timestamp: Long) : ReportNavigation()
    class StatusChanged(val status: Int) : ReportNavigation()
    class ReportScored(val reportId: String, val score: Int) : ReportNavigation()
    /**
     * The id strings are non-null, but lessonReport may be null.
     */
    class PinyinLessonReported(
        val courseId: String,
        val lessonId: String,
        val videoId: String,
        val reportId: String,
        val lessonReport: PinyinLessonReportEntity?
    ) : ReportNavigation()

    /**
     * examReport may be null while reportId is always set.
     */
    class ExamReportLoaded(
        val reportId: String,
        val examReport: ExamReportEntity?
    ) : ReportNavigation()
}
