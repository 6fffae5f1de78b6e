/*
 * Carries one evaluation result for a word as Gson deserializes it: an overall score, accuracy,
 * completeness and fluency scores, an audio URL, and a list of per-character scores.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Because every parameter has a default, absent JSON keys give 0, "" or an empty list instead of
 * null.
 */
data class WordbookEvaluateResultEntity(
    @SerializedName("accuracyScore") val accuracyScore: Int = 0,
    @SerializedName("audioUrl") val audioUrl: String = "",
    @SerializedName("completeScore") val completeScore: Int = 0,
    @SerializedName("courseId") val courseId: String = "",
    @SerializedName("fluentScore") val fluentScore: Int = 0,
    @SerializedName("jsonWordScoreBOList") val jsonWordScoreBOList: List<CharEvaluateScoreEntity> = emptyList(),
    @SerializedName("score") val score: Int = 0,
    @SerializedName("wordId") val wordId: String = "",
)  : IProguard
