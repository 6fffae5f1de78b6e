/*
 * Holds one course entry from a home-screen JSON payload, read and written by Gson. Each
 * @SerializedName fixes the JSON key, so properties can be renamed without changing the wire
 * format. Every property is nullable and defaults to null, so an absent key simply stays null, and
 * callers must null-check before use.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor.
 * localKey is the only var, so it can be set after parsing. Being in the primary constructor, it
 * still takes part in equals, hashCode and copy.
 */
data class HomeCourseModule(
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
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("isBuy") val isBuy: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("videoId") val videoId: String? = null,
    // 非后台字段，仅本地使用
    var localKey: String? = null,
) : IProguard
