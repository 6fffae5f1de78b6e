/*
 * Keeps two guide flags through PreferenceDelegate in the ai_course store, per-lesson feedback
 * flags in MMKV, and a courses JSON string in the disk cache. Feedback and course keys start with
 * UserCenter.userIdOrEmpty, so each user gets separate entries.
 */
package app.zenbeza

import app.common.MmkvWrapper
import app.common.PreferenceDelegate
import app.prefs.UserCenter
import com.blankj.utilcode.util.CacheDiskStaticUtils

object ZenbeZaPrefs {
    const val PREF_NAME = "ai_course"
    var isTabGuided by PreferenceDelegate("guide_tab", true, PREF_NAME)
    var guideSplash by PreferenceDelegate("guide_splash", false, PREF_NAME)

    /**
     * Defaults to true until clearFeedback writes false for the same key. For example, user 7,
     * course c1, unit u2 and lesson l3 give the key 7_c1_u2_l3_is_feedback.
     */
    fun isFeedback(courseId: String, unitId: String, lessonId: String): Boolean {
        val feedbackKey =
            "${UserCenter.userIdOrEmpty}_${courseId}_${unitId}_${lessonId}_is_feedback"
        return MmkvWrapper.getValue(feedbackKey, true, PREF_NAME)
    }

    fun clearFeedback(courseId: String, unitId: String, lessonId: String) {
        val feedbackKey =
            "${UserCenter.userIdOrEmpty}_${courseId}_${unitId}_${lessonId}_is_feedback"
        MmkvWrapper.setValue(feedbackKey, false, PREF_NAME)
    }

    private val keyCourses: String
        get() = UserCenter.userIdOrEmpty + "_courses"

    /**
     * Returns an empty string when nothing is cached under this user's key.
     */
    fun getCourses(): String {
        return CacheDiskStaticUtils.getString(keyCourses) ?: ""
    }

    fun setCourses(json: String) {
        CacheDiskStaticUtils.put(keyCourses, json)
    }
}
