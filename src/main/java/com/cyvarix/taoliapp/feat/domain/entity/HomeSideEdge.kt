/*
 * Describes one entry that Gson reads from JSON: texts, sort, status and position numbers, image
 * and link strings, and keys. Each field is nullable with a null default, so a key that is absent
 * leaves null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * The four fields typed Any? accept any JSON value. Gson's default handling turns a number into a
 * Double, an object into a map and an array into a list, so check the runtime type before casting.
 */
data class HomeSideEdge(

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("code")
    val code: Any? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("introduce")
    val introduce: String? = null,

    @field:SerializedName("contents")
    val contents: String? = null,

    @field:SerializedName("sort")
    val sort: Int? = null,

    @field:SerializedName("status")
    val status: Int? = null,

    @field:SerializedName("configKey")
    val configKey: String? = null,

    @field:SerializedName("prefix")
    val prefix: String? = null,

    @field:SerializedName("images")
    val images: String? = null,

    @field:SerializedName("backImg")
    val backImg: Any? = null,

    @field:SerializedName("position")
    val position: Int? = null,

    @field:SerializedName("subscriptIcon")
    val subscriptIcon: String? = null,

    @field:SerializedName("linkUri")
    val linkUri: String? = null,

    @field:SerializedName("studyCourse")
    val studyCourse: Any? = null,

    @field:SerializedName("scStatisKey")
    val scStatisKey: String? = null,

    @field:SerializedName("enTitle")
    val enTitle: String? = null,

    @field:SerializedName("effectOsType")
    val effectOsType: Any? = null
) : IProguard
