/*
 * Events the pinyin course intro screen sends to its view model: startup with a course id and
 * optional preloaded course, refresh, lesson taps, floating-entry visibility, expand and back.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.list

import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity

sealed class PinyinCourseIntroEvent {
    class Initialize(val courseId: String, val course: PinyinCourseEntity?) : PinyinCourseIntroEvent() {
        override fun toString(): String = "Initialize(courseId=$courseId, course='$course')"
    }

    object Refresh : PinyinCourseIntroEvent()

    /**
     * Index into the lesson list currently held in state; an index outside that list is ignored.
     */
    class LessonClicked(val position: Int) : PinyinCourseIntroEvent()

    class FloatEntryVisibility(val visible: Boolean) : PinyinCourseIntroEvent()

    object Expand : PinyinCourseIntroEvent()

    object Back : PinyinCourseIntroEvent()
}
