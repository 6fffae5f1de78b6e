/*
 * Declares the closed set of outputs the lesson chat emits: a score sound given as a raw resource,
 * a seek to a playback position, and navigation to a report that carries the course, unit and
 * lesson identity along with the report entity.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.chat

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonReportEntity

sealed class ChatEffect {
    /** The sound that goes with an evaluation score ([audioRes] is a raw resource). */
    class ShowScore(val audioRes: Int) : ChatEffect()

    class SeekPosition(val position: Int) : ChatEffect()

    class NavToReport(
        val courseId: String,
        val unitId: String,
        val unitIndex: Int,
        val lessonId: String,
        val lessonIndex: Int,
        val locked: Boolean,
        val report: OralLessonReportEntity
    ) : ChatEffect() {
        /**
         * Prints only the report id, so logging this effect does not dump the report or the other
         * navigation fields.
         */
        override fun toString(): String {
            return "NavToReport(reportId='${report.id}')"
        }
    }
}
