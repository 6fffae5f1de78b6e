/*
 * Describes one entrance column from the server: its type with a display name, a sort number, and
 * the courses it lists. SerializedName maps the JSON keys onto these fields.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class EntranceColumnPrevV430Entity(
    @SerializedName("typeName")
    val name: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("sort")
    val sortNum: Int = 0,
    @SerializedName("columnContents")
    val courses: List<EntranceCoursePrevV430Entity> = emptyList()
) : IProguard
