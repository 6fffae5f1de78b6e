/*
 * Holds stroke data for one character parsed by Gson: three-level nested integers in medians,
 * radStrokes numbers and stroke strings, each defaulting to an empty list.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class HanziEntity(
    @SerializedName("medians")
    val medians: List<List<List<Int>>> = emptyList(),
    @SerializedName("radStrokes")
    val radStrokes: List<Int> = emptyList(),
    @SerializedName("strokes")
    val strokes: List<String> = emptyList()
) : IProguard
