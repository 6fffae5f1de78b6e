/*
 * Describes one course within an entrance column, with its learned and total lesson counts, the
 * URLs of learner avatars and its lessons. Unlike lessons, the avatar list is nullable and
 * defaults to null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class EntranceCoursePrevV430Entity(
    @SerializedName("title")
    val name: String = "",
    val intro: String = "",
    @SerializedName("courseType")
    val type: Int = 0,
    @SerializedName("courseLearned")
    val studiedLessonCount: Int = 0,
    @SerializedName("courseTotal")
    val totalLessonCount: Int = 0,
    @SerializedName("avatars")
    val studyingAvatarUrls: List<String>? = null,
    @SerializedName("courseInfos")
    val lessons: List<EntranceLessonPrevV430Entity> = emptyList()
) : IProguard
