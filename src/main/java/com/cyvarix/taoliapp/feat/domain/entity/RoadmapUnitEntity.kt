/*
 * Gson-mapped roadmap unit whose JSON keys "unitTitle" and "station" fill the title and station
 * list, both defaulting to empty.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RoadmapUnitEntity(
    @SerializedName("unitTitle") val title: String = "",
    @SerializedName("station") val stations: List<RoadmapStationEntity> = emptyList()
) : IProguard
