package analytics

import app.stat.StatManager

/**
 * Course study events: which course (type and name) a chapter's study was started from, and
 * whether the chapter is free.
 */
object CourseTracker {
    fun trackStudy(courseType: String, courseName: String, chapterId: String, free: Boolean) {
        StatManager.statEvent(
            2,
            "click_course_study",
            mapOf(
                "course_type" to courseType,
                "course_name" to courseName,
                "chapter_id" to chapterId,
                "is_free" to free,
            )
        )
    }
}
