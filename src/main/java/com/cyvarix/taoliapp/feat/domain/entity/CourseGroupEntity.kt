/*
 * Holds one catalogue group parsed from JSON with Gson, which may contain course metadata, nested
 * groups of the same type and videos. The serialized fields are nullable and prefixed with an
 * underscore, and the getters below turn null into "" or 0 so callers never handle null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 课程目录，可包含子课程列表、子目录和视频列表
 */
data class CourseGroupEntity(
    val id: String = "",

    @SerializedName("sort")
    val _sort: Int? = 0,

    @SerializedName("title")
    val _title: String? = "", //子目录名

    @SerializedName("subtitle")
    val _desc: String? = "",  //简介

    @SerializedName("img")
    val _coverUrl: String? = "",

    @SerializedName("subType")
    val _groupType: Int? = 0,

    @SerializedName("courseList")
    val courses: List<CourseMetaEntity>? = null,

    @SerializedName("abilityCourseList")
    val abilityCourses: List<CourseGroupEntity>? = null,

    @SerializedName("videoList")
    val videos: List<VideoEntity>? = null,  //视频列表

    /**
     * 是否展示全部课程
     * */
    @SerializedName("showAllCourse")
    var isShowAllCourses: Boolean = false,

    var isSelected: Boolean = false

) : IProguard {

    val coverUrl: String get() = _coverUrl ?: ""
    val desc: String get() = _desc ?: ""

    /**
     * @see StationChannelEffect
     */
    val groupType: Int get() = _groupType ?: 0
    /**
     * Same value as groupType. For a missing subType, both read 0.
     */
    val itemType: Int get() = groupType

    val nameCompat: String get() = _title ?: ""
    /**
     * columnId reads this too, so a missing sort gives column 0.
     */
    val sortCompat: Int get() = _sort ?: 0

    /**
     * 这个分类的分类id
     */
    val columnId: Int
        get() = sortCompat

    /**
     * Prints list sizes rather than contents, or null when a list is absent. Videos are left out.
     */
    override fun toString(): String =
        "CourseGroupEntity(" +
                "id='$id', " +
                "subType=$_groupType, " +
                "name='$nameCompat', " +
                "desc='$desc', " +
                "courses=${courses?.size}, " +
                "abilityCourses.size=${abilityCourses?.size}, " +
                "coverUrl='$coverUrl', " +
                "columnId=$columnId, " +
                "isShowAllCourse=$isShowAllCourses, " +
                "isSelected=$isSelected" +
                ")"

    /**
     * Compares the raw nullable fields, not the null-folding getters. A null title and an empty
     * title are therefore unequal, even though nameCompat returns "" for both. Nested lists
     * compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseGroupEntity) {
            return false
        }

        if (id != other.id) return false
        if (_sort != other._sort) return false
        if (_title != other._title) return false
        if (_desc != other._desc) return false
        if (_coverUrl != other._coverUrl) return false
        if (_groupType != other._groupType) return false
        if (courses != other.courses) return false
        if (abilityCourses != other.abilityCourses) return false
        if (videos != other.videos) return false
        if (isShowAllCourses != other.isShowAllCourses) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Hashes the same eleven fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (_sort?.hashCode() ?: 0)
        result = 31 * result + (_title?.hashCode() ?: 0)
        result = 31 * result + (_desc?.hashCode() ?: 0)
        result = 31 * result + (_coverUrl?.hashCode() ?: 0)
        result = 31 * result + (_groupType?.hashCode() ?: 0)
        result = 31 * result + (courses?.hashCode() ?: 0)
        result = 31 * result + (abilityCourses?.hashCode() ?: 0)
        result = 31 * result + (videos?.hashCode() ?: 0)
        // Both flags are mutable. Changing either one while the object is a key in a hash-based
        // collection changes its hash, so the collection can no longer find it.
        result = 31 * result + isShowAllCourses.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
