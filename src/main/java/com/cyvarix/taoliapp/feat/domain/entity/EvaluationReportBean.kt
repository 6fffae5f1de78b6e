/*
 * Holds one evaluation report as Gson maps it from JSON, with each property bound by
 * @SerializedName to the key of the same name.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null
 * rather than becoming zero or false. Accuracies, durations and times are kept as the strings
 * received, while level, counts and coins are Ints.
 */
data class EvaluationReportBean(
    @SerializedName("reportId") var reportId: String? = null,
    @SerializedName("evaluationDuration") var evaluationDuration: String? = null,
    @SerializedName("evaluationTime") var evaluationTime: String? = null,
    @SerializedName("chineseLevel") var chineseLevel: Int? = null,
    @SerializedName("hearAccuracy") var hearAccuracy: String? = null,
    @SerializedName("readAccuracy") var readAccuracy: String? = null,
    @SerializedName("oralAccuracy") var oralAccuracy: String? = null,
    @SerializedName("abilityDesc") var abilityDesc: String? = null,
    @SerializedName("questionCount") var questionCount: Int? = null,
    @SerializedName("firstEvaluationTime") var firstEvaluationTime: String? = null,
    @SerializedName("giveStatus") var giveStatus: Boolean? = null,
    @SerializedName("coins") var coins: Int? = null,
    @SerializedName("hearCount") var hearCount: Int? = null,
    @SerializedName("readCount") var readCount: Int? = null,
    @SerializedName("oralCount") var oralCount: Int? = null,
    @SerializedName("evaluationCode") var evaluationCode: String? = null
) : IProguard
