/*
 * Inputs the report view model handles: UpdateReport overwrites the whole state, SaveReport logs a
 * click and sets the share effect, and PlayCoinSound plays the coin audio.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.report

import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity

sealed class PinyinLessonEvent {
    class UpdateReport(
        val courseId: String,
        val lessonId: String,
        val videoId: String,
        val reportId: String,
        val report: PinyinLessonReportEntity?
    ) : PinyinLessonEvent()

    object SaveReport : PinyinLessonEvent()

    object PlayCoinSound : PinyinLessonEvent()
}
