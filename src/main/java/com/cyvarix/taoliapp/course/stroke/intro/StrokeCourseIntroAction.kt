/*
 * Sealed hierarchy of four action types, each carrying its payload: a loaded course's meta entity,
 * the course and lesson ids of an opened lesson, a boolean flag, and a URL.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMetaEntity

sealed class StrokeCourseIntroAction {

    class CourseLoaded(val course: StrokeCourseMetaEntity) : StrokeCourseIntroAction()

    class LessonOpened(val courseId: String, val lessonId: String) : StrokeCourseIntroAction()

    class FlagChanged(val flag: Boolean) : StrokeCourseIntroAction()

    class UrlOpened(val url: String) : StrokeCourseIntroAction()
}
