/*
 * Holds one lesson preview read from JSON, mapping server keys such as title and coverImg onto
 * renamed fields. The nullable underscore fields are the raw values, and the getters below replace
 * null with an empty string or zero.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

//单课
data class EntranceLessonPrevV430Entity(
    @SerializedName("title")
    val name: String = "",
    @SerializedName("introduce")
    val desc: String = "",
    val chapter: String = "",
    @SerializedName("coverImg")
    val coverUrl: String = "",
    @SerializedName("learnings")
    val studyingCount: Int = 0,
    val courseId: String = "",
    @SerializedName("levelId")
    val _unitId: String? = "",
    @SerializedName("timesId")
    val _lessonId: String? = "",
    @SerializedName("grade")
    val _gradeCode: Int? = 0,
    @SerializedName("coins")
    val _coinPrice: Int? = 0,
    val isNew: Boolean,
) : IProguard {
    val chapterId get() = lessonId
    val stationId get() = courseId
    val gradeId get() = unitId
    val unitId get() = _unitId.orEmpty()
    /**
     * Falls back to courseId when timesId is null or blank, so a blank "" gives courseId.
     * chapterId reuses this value.
     */
    val lessonId get() = _lessonId?.takeIf { it.isNotBlank() } ?: courseId
    val gradeCode
        get() = _gradeCode ?: 0

    val coinPrice get() = _coinPrice ?: 0

    /**
     * Zero, negative or null coins all count as free.
     */
    val isFree get() = coinPrice <= 0
}
