/*
 * Holds one course-module record parsed from JSON by Gson, with each property bound to a JSON key
 * through @SerializedName. Every property is nullable and defaults to null, so a key missing from
 * the payload leaves its property null, and callers must null-check each one. Flags and states
 * such as isFree, isBuy and liveStatus arrive as plain Int codes.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * plateType and localKey are the only mutable properties and carry no annotation, so Gson matches
 * them by their own names. Because they sit in the primary constructor, they count in equals,
 * hashCode and copy, so changing one after storing an instance in a hash-based collection changes
 * its hash.
 */
data class ChildCourseModule(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("courseId") val courseId: String? = null,
    @SerializedName("classId") val classId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("introduce") val introduce: String? = null,
    @SerializedName("coverImg") val coverImg: String? = null,
    @SerializedName("scStatisKey") val scStatisKey: String? = null,
    @SerializedName("haveLearningRecord") val haveLearningRecord: Int? = null,
    @SerializedName("gradeId") val gradeId: String? = null,
    @SerializedName("grade") val grade: String? = null,
    @SerializedName("gradeSort") val gradeSort: Int? = null,
    @SerializedName("sort") val sort: Int? = null,
    @SerializedName("peopleNum") val peopleNum: Int? = null,
    @SerializedName("liveStatus") val liveStatus: Int? = null,
    @SerializedName("timesCount") val timesCount: Int? = null,
    @SerializedName("linkUri") val linkUri: String? = null,
    @SerializedName("unitTotal") val unitTotal: Int? = null,
    @SerializedName("practiceTotal") val practiceTotal: Int? = null,
    @SerializedName("examTotal") val examTotal: Int? = null,
    @SerializedName("learnedTotal") val learnedTotal: Int? = null,
    @SerializedName("isFree") val isFree: Int? = null,
    @SerializedName("unitId") val unitId: String? = null,
    @SerializedName("timesId") val timesId: String? = null,
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("unlockMode") val unlockMode: Int? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("isBuy") val isBuy: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("videoId") val videoId: String? = null,

    //前段属性
    var plateType: Int? = null,
    var localKey: String? = null,
) : IProguard
