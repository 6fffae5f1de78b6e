/*
 * Carries a pronunciation evaluation: per-word scores, accuracy, completion, fluency, two total
 * scores and a pronunciation URL, each read from the JSON key of the same name.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field has a default, so a missing key leaves an empty list, zero or empty text.
 */
data class ChannelEvaluateEntity(
    @SerializedName("wordScoreList")
    val wordScoreList: List<PinYinScoreBO> = emptyList(),
    @SerializedName("pronAccuracy")
    val pronAccuracy: Int = 0,
    @SerializedName("pronCompletion")
    val pronCompletion: Int = 0,
    @SerializedName("pronFluency")
    val pronFluency: Int = 0,
    @SerializedName("pronunciationUrl")
    val pronunciationUrl: String = "",
    @SerializedName("totalScore")
    val totalScore: Int = 0,
    @SerializedName("totalScoreValue")
    val totalScoreValue: Int = 0,
): IProguard
