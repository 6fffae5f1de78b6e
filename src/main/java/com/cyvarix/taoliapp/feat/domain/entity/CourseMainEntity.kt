/*
 * Models the course home response, where Gson's SerializedName maps JSON keys such as
 * advertisingList, recommendCourse and basicsCourseList onto banners, recommended courses, columns
 * and course groups. Every field is nullable and defaults to null, so an absent key leaves it
 * null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class CourseMainEntity(
    // 轮播图
    @SerializedName("advertisingList")
    val banners: List<BannerEntity>? = null,
    // 为你推荐
    @SerializedName("recommendCourse")
    val rcmdCoursesForYou: List<CourseItemEntity>? = null,
    // 栏目列表
    @SerializedName("basicsCourseList")
    val courseColumns: List<CourseGroupEntity>? = null,
    // 独立的课程组列表
    @SerializedName("courseList")
    val courseGroups: List<CourseGroupEntity>? = null,
    // 配置推荐的课程
    @SerializedName("recommendedCourse")
    val rcmdCourseGroup: CourseGroupEntity? = null,
    // 配置推荐的视频
    @SerializedName("recommendedVideo")
    val rcmdVideoGroup: CourseGroupEntity? = null
) : IProguard {

    /**
     * Prints only list sizes instead of whole lists, which keeps log lines short; the two single
     * groups are printed through their own toString.
     */
    override fun toString(): String {
        return "CourseListRespEntity(" +
            "rcmdCoursesForYou=${rcmdCoursesForYou?.size}, " +
            "courseColumns=${courseColumns?.size}, " +
            "courseGroups=${courseGroups?.size}, " +
            "banners=${banners?.size}, " +
            "rcmdCourseGroup=${rcmdCourseGroup}, " +
            "rcmdVideoGroup=${rcmdVideoGroup})"
    }
}
