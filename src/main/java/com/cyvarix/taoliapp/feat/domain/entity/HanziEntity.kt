package com.cyvarix.taoliapp.feat.domain.entity

import util.CollectionUtils
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Non-null defaults give empty lists when constructed in code. Gson may still set a field to null
 * when the JSON has an explicit null.
 */
data class HanziEntity(
    @SerializedName("medians")
    val medians: List<List<List<Int>>> = CollectionUtils.emptyList(),
    @SerializedName("radStrokes")
    val radStrokes: List<Int> = CollectionUtils.emptyList(),
    @SerializedName("strokes")
    val strokes: List<String> = CollectionUtils.emptyList()
) : IProguard
