/*
 * The closed set of events a handler can branch on exhaustively: opening a URL, going back,
 * choosing a course, choosing a lesson within a course, and dismissing.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet

import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity

sealed class AlphabetEvent {

  class UrlOpened(val url: String) : AlphabetEvent()

  object Back : AlphabetEvent()

  class CourseSelected(val course: PinyinCourseEntity) : AlphabetEvent()

  /**
   * Carries the course together with the lesson id, so both arrive in one event.
   */
  class LessonSelected(
    val course: PinyinCourseEntity,
    val lessonId: String,
  ) : AlphabetEvent()

  object Dismissed : AlphabetEvent()
}
