/*
 * Groups named jump entries for a column; the JSON key jumpModules fills courses, which defaults
 * to an empty list.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class EntranceFoundationColumnV430Entity(
    val name: String = "",
    @SerializedName("jumpModules")
    val courses: List<EntranceEntryV430Entity> = emptyList(),
) : IProguard
