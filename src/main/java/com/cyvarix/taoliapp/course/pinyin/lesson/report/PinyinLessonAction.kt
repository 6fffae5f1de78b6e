/*
 * Effect set on SaveReport, carrying the course id the report is shared for.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.report

sealed class PinyinLessonAction {
    class ShareReport(val courseId: String) : PinyinLessonAction()
}
