/*
 * Pairs a Chinese sentence with its English translation, plus word explanations and sound data.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * The JSON keys sentence and translate fill zh and en. The last three fields have no
 * SerializedName, so Gson matches them by property name.
 */
data class StationExpressionEntity(
    @SerializedName(value = "sentence")
    val zh: String = "",
    @SerializedName(value = "translate")
    val en: String = "",
    var wordExplain: List<WordExplain>? = emptyList(),
    var soundType: Int? = 0,
    var realSoundUrl: String? = "",
) : IProguard
