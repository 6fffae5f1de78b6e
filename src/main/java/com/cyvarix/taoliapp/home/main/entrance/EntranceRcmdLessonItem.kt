/*
 * Holds one lesson entry for the home entrance: display text, cover image, learner avatars and
 * count, plus grade, station, chapter, course, unit and lesson identifiers; every field defaults
 * to empty, zero or false.
 */
package com.cyvarix.taoliapp.home.main.entrance

data class EntranceRcmdLessonItem(
    val desc: String = "",
    val coverUrl: String = "",
    val studyingAvatarUrls: List<String> = emptyList(),
    val studyingCount: Int = 0,
    val isContinueStudy: Boolean = false,
    val courseType: Int = 0,
    val gradeId: String = "",
    val gradeCode: Int = 0,
    val stationId: String = "",
    val chapterId: String = "",
    val courseId: String = "",
    val unitId: String = "",
    val unitNum: Int = 0,
    val lessonId: String = "",
    val lessonNum: Int = 0,
    val lessonName: String = "",
    val isLastLesson: Boolean = false
)
