/*
 * Holds a question set's level, year, volume and learning counts, mapped from JSON keys with the
 * same names; every field is nullable and mutable, so a missing key leaves null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * isLearning is an Int rather than a Boolean, so callers compare numbers.
 */
data class RealQuestion(
    @SerializedName("level") var level: Int? = null,
    @SerializedName("year") var year: String? = null,
    @SerializedName("realQuestionId") var realQuestionId: String? = null,
    @SerializedName("volumeNumber") var volumeNumber: String? = null,
    @SerializedName("learnedQuantity") var learnedQuantity: Int? = null,
    @SerializedName("totalQuantity") var totalQuantity: Int? = null,
    @SerializedName("isLearning") var isLearning: Int? = null,
    @SerializedName("partInfo") var partInfo: PartInfo? = null
) : IProguard
