/*
 * Pairs a column name with course cards from courseModules and jump entries from jumpModules.
 * Callers must handle null for entries, because the property is nullable.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class EntranceHskColumnV430Entity(
    val name: String = "",
    @SerializedName("courseModules")
    val courses: List<EntranceCourseV430Entity> = emptyList(),
    @SerializedName("jumpModules")
    val entries: List<EntranceEntryV430Entity>? = emptyList(),
) : IProguard
