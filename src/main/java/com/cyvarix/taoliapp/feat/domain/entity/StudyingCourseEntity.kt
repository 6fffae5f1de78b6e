/*
 * Models a course being studied, with Gson mapping JSON field names onto nullable backing
 * properties. Public getters turn null values into empty strings, empty lists or zero. The
 * progress members are computed from those getters.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import kotlin.math.roundToInt

data class StudyingCourseEntity(
    val name: String = "",
    val courseId: String = "",

    @SerializedName("frontCoverUrl")
    val _coverUrl: String? = "",

    @SerializedName("labelList")
    val _labels: List<String>? = null,

    @SerializedName("languageCode")
    val _languageCode: String? = "",

    @SerializedName("learnSum")
    val _studiedLessonCount: Int? = 0,
    @SerializedName("courseSum")
    val _totalLessonCount: Int? = 0,
) : IProguard {
    /**
     * Null JSON values can still reach the backing fields, so callers should read these non-null
     * getters.
     */
    val coverUrl: String get() = _coverUrl ?: ""
    val labels: List<String> get() = _labels ?: emptyList()
    val languageCode: String get() = _languageCode ?: ""
    val studiedLessonCount: Int get() = _studiedLessonCount ?: 0
    val totalLessonCount: Int get() = _totalLessonCount ?: 0

    val processPercentInt: Int
        get() = if (totalLessonCount == 0) {
            0
        } else {
            ((studiedLessonCount * 1.0f) / totalLessonCount * 100).roundToInt()
        }

    //学习进度：
    fun getProgressRatioStr(): String {
        // Formats the raw counts, for example 3 and 8 become "3/8".
        return "${studiedLessonCount}/${totalLessonCount}"
    }

}
