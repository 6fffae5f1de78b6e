/*
 * Carries one recommended course's display fields and study progress for an entrance column.
 */
package com.cyvarix.taoliapp.home.main.entrance

data class EntranceRcmdCourseItem(
    val type: Int = 0,
    val name: String = "",
    val intro: String = "",
    val coverUrl: String = "",

    val studiedLessonCount: Int = 0,
    val totalLessonCount: Int = 0,

    val startGradeName: String = "",
    val endGradeName: String = "",

    val currStudyGradeName: String = "",
    val currStudyGradeCode: Int = 0,
    val currStudyUnitNum: Int = 0,
    val currStudyLessonNum: Int = 0,
    val currStudyLessonName: String = "",
    val hasStudyLesson: Boolean = false,

    val lesson: EntranceRcmdLessonItem? = null,
    val courseId: String = ""
){
    /**
     * The result truncates toward zero, so 3 of 8 lessons gives 37. A zero total yields NaN or
     * infinity, which toInt turns into 0 or Int.MAX_VALUE.
     */
    val studyProgressPercent: Int
        get() = (studiedLessonCount * 1.0f / totalLessonCount * 100).toInt()
}
