/*
 * Stores per-user course state: the course list text in the disk cache and per-lesson feedback
 * flags in the "region_course" MMKV group. Keys for both are prefixed with
 * UserCenter.userIdOrEmpty.
 */
package app.course

import app.common.MmkvWrapper
import app.prefs.UserCenter
import com.blankj.utilcode.util.CacheDiskStaticUtils

internal object RegionCourseStore {

    const val REGION_GROUP = "region_course"


    var cachedCourses: String
        get() = CacheDiskStaticUtils.getString(UserCenter.userIdOrEmpty + "_courses").orEmpty()
        set(value) = CacheDiskStaticUtils.put(UserCenter.userIdOrEmpty + "_courses", value)


    /**
     * Defaults to true, so a lesson never cleared counts as submitted. Only clearFeedback writes
     * false, under a key such as "u1_c1_n2_l3_is_feedback".
     */
    fun isFeedbackSubmitted(courseId: String, unitId: String, lessonId: String): Boolean {
        return MmkvWrapper.getValue(
            key = "${UserCenter.userIdOrEmpty}_${courseId}_${unitId}_${lessonId}_is_feedback",
            defaultValue = true,
            mmkvId = REGION_GROUP
        )
    }

    fun clearFeedback(courseId: String, unitId: String, lessonId: String) {
        MmkvWrapper.setValue(
            key = "${UserCenter.userIdOrEmpty}_${courseId}_${unitId}_${lessonId}_is_feedback",
            value = false,
            mmkvId = REGION_GROUP
        )
    }
}
