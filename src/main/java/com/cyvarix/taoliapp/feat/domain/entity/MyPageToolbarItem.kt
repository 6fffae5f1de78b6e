/*
 * Holds the fields of one toolbar entry as read from JSON by Gson. Each @SerializedName fixes the
 * JSON key a property reads from, so renaming a Kotlin property does not change the key it maps
 * to.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null; sort, status and position are Int, so a non-numeric value there makes Gson fail.
 */
data class MyPageToolbarItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("introduce") val introduce: String? = null,
    @SerializedName("contents") val contents: String? = null,
    @SerializedName("sort") val sort: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("configKey") val configKey: String? = null,
    @SerializedName("prefix") val prefix: String? = null,
    @SerializedName("images") val images: String? = null,
    @SerializedName("backImg") val backImg: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("subscriptIcon") val subscriptIcon: String? = null,
    @SerializedName("linkUri") val linkUri: String? = null,
    @SerializedName("studyCourse") val studyCourse: String? = null,
    @SerializedName("scStatisKey") val scStatisKey: String? = null,
    @SerializedName("enTitle") val enTitle: String? = null,
    @SerializedName("effectOsType") val effectOsType: String? = null,
) : IProguard
