/*
 * Carries one course section read from JSON by Gson, with each field bound to the key named in its
 * annotation and holding its list of child course modules.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field is nullable with a null default, so a key missing from the payload leaves its field
 * null.
 */
data class TypeCourseBean(
    @SerializedName("plateType")
    val plateType: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("displayMore")
    val displayMore: Boolean? = null,
    @SerializedName("moreSubscript")
    val moreSubscript: String? = null,
    @SerializedName("moreRoute")
    val moreRoute: String? = null,
    @SerializedName("timesCount")
    val timesCount: Int? = null,
    @SerializedName("courseModules")
    val courseModules: List<ChildCourseModule>? = null
): IProguard
