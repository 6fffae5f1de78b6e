/*
 * A named column whose course list is read from the courseModules key and defaults to empty.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class EntranceOralColumnV430Entity(
    val name: String = "",
    @SerializedName("courseModules")
    val courses: List<EntranceCourseV430Entity> = emptyList()
) : IProguard
