/*
 * Report screen state; its empty-string and null defaults mean no report is held, so fetchContent
 * goes to the network.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.report

import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity

data class PinyinLessonReportState(
    val courseId: String = "",
    val lessonId: String = "",
    val videoId: String = "",
    val reportId: String = "",
    val report: PinyinLessonReportEntity? = null
)
