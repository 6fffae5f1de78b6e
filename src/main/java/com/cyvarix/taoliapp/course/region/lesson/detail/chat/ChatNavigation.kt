/*
 * Lists the chat's two navigation targets: another lesson by its index, or the report with the
 * full lesson identifiers and report entity.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.chat

import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonReportEntity

sealed class ChatNavigation {
    class NavToLesson(val lessonIndex: Int) : ChatNavigation()

    class NavToReport(
        val courseId: String,
        val unitId: String,
        val unitIndex: Int,
        val lessonId: String,
        val lessonIndex: Int,
        val isResumed: Boolean,
        val report: RegionLessonReportEntity,
    ) : ChatNavigation() {
        /**
         * Prints only report.id and leaves out the identifiers.
         */
        override fun toString(): String {
            return "NavToReport(reportId='${report.id}')"
        }
    }
}
