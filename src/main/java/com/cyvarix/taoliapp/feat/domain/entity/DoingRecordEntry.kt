/*
 * Carries one practice record read from JSON by Gson, with each property bound to the key in its
 * @SerializedName and left null when that key is absent.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Properties are var, so an entry can be changed after parsing; the data-class equals and hashCode
 * cover all fourteen fields, so changing one also changes its hash.
 */
data class DoingRecordEntry(
    @SerializedName("reportId")
    var reportId: String? = null,
    @SerializedName("version")
    var version: Int? = null,
    @SerializedName("courseId")
    var courseId: String? = null,
    @SerializedName("practiceBookId")
    var practiceBookId: String? = null,
    @SerializedName("year")
    var year: Int? = null,
    @SerializedName("volumeNumber")
    var volumeNumber: String? = null,
    @SerializedName("sort")
    var sort: Int? = null,
    @SerializedName("correctNum")
    var correctNum: Int? = null,
    @SerializedName("errorNum")
    var errorNum: Int? = null,
    @SerializedName("totalDuration")
    var totalDuration: Int? = null,
    @SerializedName("updateTime")
    var updateTime: String? = null,
    @SerializedName("albumTitle")
    var albumTitle: String? = null,
    @SerializedName("asName")
    var asName: String? = null,
    @SerializedName("practiceType")
    var practiceType: String? = null,
) : IProguard
