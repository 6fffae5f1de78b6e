/*
 * Events raised from the lesson list: choosing a lesson, which carries both ids and a course that
 * may be null, or opening a URL.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.list

import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity

sealed class PinyinLessonListEvent {
    class LessonSelected(
        val courseId: String,
        val lessonId: String,
        val course: PinyinCourseEntity?
    ) : PinyinLessonListEvent()

    class LinkOpened(
        val url: String
    ) : PinyinLessonListEvent()
}
