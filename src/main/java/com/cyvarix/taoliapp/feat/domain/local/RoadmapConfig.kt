/*
 * Keeps per-user roadmap state in the preference file named by FILE_NAME, and moves it off an
 * older storage format. Each per-user getter first reads an older "userId|value" string through
 * takeUserValue, then falls back to an MMKV key prefixed with the current user id. Each setter
 * writes the prefixed key, and clears the older string only when it belongs to the current user.
 * setMaxGrade is the only public way to change the three max-grade fields. Roadmaps are kept in
 * the disk cache rather than MMKV.
 */
package com.cyvarix.taoliapp.feat.domain.local

import androidx.annotation.IntDef
import com.blankj.utilcode.util.CacheDiskStaticUtils
import app.mapper.getPreL1GradeName
import app.mapper.getRootGradeId
import app.common.PreferenceDelegate
import app.common.MmkvWrapper
import com.cyvarix.taoliapp.fx.common.util.toIntOrDefNull
import com.cyvarix.taoliapp.fx.common.util.toLongOrDefNull
import kotlin.annotation.AnnotationRetention

object RoadmapConfig {

    private const val FILE_NAME = "roadmap"

    const val USER_SELECTIVE_LEVEL_UNKNOWN = -1

    const val USER_SELECTIVE_LEVEL_NEW_HAND = 0

    const val USER_SELECTIVE_LEVEL_HAVE_LEARNED = 1

    /**
     * Limits an annotated Int to these three values; with SOURCE retention, only source checks
     * such as lint see it.
     */
    @IntDef(USER_SELECTIVE_LEVEL_UNKNOWN, USER_SELECTIVE_LEVEL_NEW_HAND, USER_SELECTIVE_LEVEL_HAVE_LEARNED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class UserSelectiveLevel

    /**
     * Shared by all users; it defaults to false, while guidedGrade defaults to true.
     */
    var guidedStation: Boolean by PreferenceDelegate("guide_station", false, FILE_NAME)

    var guidedGrade: Boolean by PreferenceDelegate("guide_grade", true, FILE_NAME)

    private var userSelectiveLevelV1: String by PreferenceDelegate("user_id_2_user_selective_grade", "", FILE_NAME)

    private var evaluateGuideShowtimeV1: String by PreferenceDelegate("user_id_2_evaluating_guide_showtime", "", FILE_NAME)

    private var maxGradeIdV1: String by PreferenceDelegate("user_id_2_max_grade_id", "", FILE_NAME)

    private var maxGradeCodeV1: String by PreferenceDelegate("user_id_2_max_grade_code", "", FILE_NAME)

    private var maxGradeNameV1: String by PreferenceDelegate("user_id_2_max_grade_name", "", FILE_NAME)

    // Legacy values are stored as "userId|value"; only the current user's non-blank value counts.
    private fun takeUserValue(raw: String?): String? {
        return try {
            // A non-blank string with no "|" makes get(1) throw, and the catch turns that into
            // null; "a|b|c" yields "b", because later parts are dropped.
            val parts = raw?.ifBlank { null }?.split("|")
            val id = parts?.get(0)
            val value = parts?.get(1)

            if (id == UserCenter.getUserId() && !value.isNullOrBlank()) {
                value
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    @UserSelectiveLevel
    var userSelectiveLevel: Int get() {
        // For user 42, a stored older value "42|1" gives 1; otherwise the key
        // "42_user_selective_level" is read, defaulting to USER_SELECTIVE_LEVEL_UNKNOWN.
        return takeUserValue(userSelectiveLevelV1)?.toIntOrDefNull()
            ?: MmkvWrapper.getValue(UserCenter.getUserId() + "_user_selective_level", USER_SELECTIVE_LEVEL_UNKNOWN, FILE_NAME)
        } set(value) {
            // Writes go to the per-user key, and a legacy entry of the current user is cleared so
            // that reads return the new value.
            MmkvWrapper.setValue(UserCenter.getUserId() + "_user_selective_level", value, FILE_NAME)
            // An older entry of another user is left as it is, so that user still reads it.
            if (takeUserValue(userSelectiveLevelV1) != null) userSelectiveLevelV1 = ""
        }

    var evaluateGuideShowtime: Long
        get() {
            // An older value that does not parse as a Long falls through to the per-user key,
            // which defaults to 0.
            return takeUserValue(evaluateGuideShowtimeV1)?.toLongOrDefNull()
                ?: MmkvWrapper.getValue(UserCenter.getUserId() + "_evaluate_guide_showtime", 0L, FILE_NAME)
        }
        set(value) {
            MmkvWrapper.setValue(UserCenter.getUserId() + "_evaluate_guide_showtime", value, FILE_NAME)
            if (takeUserValue(evaluateGuideShowtimeV1) != null) evaluateGuideShowtimeV1 = ""
        }

    var maxGradeId: String private set(value) {
        MmkvWrapper.setValue(UserCenter.getUserId() + "_max_grade_id", value, FILE_NAME)
        if (takeUserValue(maxGradeIdV1) != null) maxGradeIdV1 = ""
    } get() {
        // With no stored value, this falls back to getRootGradeId(), and maxGradeName falls back
        // to getPreL1GradeName().
        return takeUserValue(maxGradeIdV1)
            ?: MmkvWrapper.getValue(UserCenter.getUserId() + "_max_grade_id", getRootGradeId(), FILE_NAME)
    }

    var maxGradeCode: Int private set(value) {
        MmkvWrapper.setValue(UserCenter.getUserId() + "_max_grade_code", value, FILE_NAME)
        if (takeUserValue(maxGradeCodeV1) != null) maxGradeCodeV1 = ""
    } get() {
        return takeUserValue(maxGradeCodeV1)?.toIntOrDefNull()
            ?: MmkvWrapper.getValue(UserCenter.getUserId() + "_max_grade_code", 0, FILE_NAME)
    }

    var maxGradeName: String private set(value) {
        MmkvWrapper.setValue(UserCenter.getUserId() + "_max_grade_name", value, FILE_NAME)
        if (takeUserValue(maxGradeNameV1) != null) maxGradeNameV1 = ""
    } get() {
        return takeUserValue(maxGradeNameV1)
            ?: MmkvWrapper.getValue(UserCenter.getUserId() + "_max_grade_name", getPreL1GradeName(), FILE_NAME)
    }

    fun setMaxGrade(id: String, code: Int, name: String): Boolean {
        // Equal codes still overwrite: with a stored code of 3, code 3 updates all three fields,
        // while code 2 or a logged-out user returns false and writes nothing.
        val updated = UserCenter.isLogin() && code >= this.maxGradeCode

        if (updated) {
            maxGradeId = id
            maxGradeCode = code
            maxGradeName = name
        }

        return updated
    }

    var roadmaps: String
        get() = CacheDiskStaticUtils.getString(UserCenter.getUserId() + "_roadmaps") ?: ""
        set(value) {
            CacheDiskStaticUtils.put(UserCenter.getUserId() + "_roadmaps", value)
        }
}
