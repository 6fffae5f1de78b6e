/*
 * Logs a course-click event through logDebug, putting the course type and the course, lesson and
 * video ids into an array map; the lesson id is stored under the key times_id.
 */
package app.course2

import androidx.collection.arrayMapOf
import stat.logDebug

object CourseAnalytics {

    fun trackCourseClick(
        courseType: Int,
        courseId: String,
        lessonId: String,
        videoId: String,
    ) {
        val myMapOf = arrayMapOf(
            "course_type" to courseType,
            "course_id" to courseId,
            "times_id" to lessonId,
            "video_id" to videoId
        )
        logDebug(
            "click_分享课程_页面来源", myMapOf
        )
    }
}
