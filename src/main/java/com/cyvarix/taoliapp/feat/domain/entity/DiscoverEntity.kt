/*
 * Holds one discover payload parsed by Gson, where each property reads the JSON key named in its
 * @SerializedName, which often differs from the property name.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardEntity
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves that field null, and
 * callers must null-check each list and group.
 */
data class DiscoverEntity(
    @SerializedName("advertisingList")
    val banners: List<BannerEntity>? = null,

    @SerializedName("recommendCourse")
    val rcmdCoursesForYou: List<CourseMetaEntity>? = null,

    @SerializedName("basicsCourseList")
    val courseColumns: List<CourseGroupEntity>? = null,

    @SerializedName("courseList")
    val courseGroups: List<CourseGroupEntity>? = null,

    @SerializedName("recommendedCourse")
    val rcmdCourseGroup: CourseGroupEntity? = null,

    @SerializedName("recommendedVideo")
    val rcmdVideoGroup: CourseGroupEntity? = null,

    @SerializedName("entryList")
    val entries: List<BannerEntity>? = null,

    @SerializedName("liveRoom")
    val liveCardEntity: LiveCardEntity? = null,

    @SerializedName("videoCourses")
    val microLessons: List<MicroLessonEntity>? = null

) : IProguard {

    override fun toString(): String {
        // Banners appear only as a count (null when the list is missing), microLessons prints in
        // full, and the other fields are left out.
        return "DiscoverEntity(banners=${banners?.size}, microLessons=$microLessons)"
    }
}
