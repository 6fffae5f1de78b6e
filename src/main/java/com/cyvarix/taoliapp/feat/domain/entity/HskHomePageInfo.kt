/*
 * Holds one course's home-page data as parsed from JSON by Gson, including progress counts,
 * purchase and usage flags, product identifiers and a list of WeekItem entries. Each property is a
 * nullable var, so callers must null-check every value before use.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class HskHomePageInfo(
    @SerializedName("courseId")
    var courseId: String? = null,
    @SerializedName("courseName")
    var courseName: String? = null,
    @SerializedName("coverImg")
    var coverImg: String? = null,
    @SerializedName("bgCover")
    var bgCover: String? = null,
    @SerializedName("learnLessonSum")
    var learnLessonSum: Int? = null,
    @SerializedName("unitSum")
    var unitSum: Int? = null,
    @SerializedName("lessonSum")
    var lessonSum: Int? = null,
    @SerializedName("wrongQuestionMode")
    var wrongQuestionMode: Int? = null,
    @SerializedName("weeklyLearnRestric")
    var weeklyLearnRestric: Int? = null,
    @SerializedName("usageScenarios")
    var usageScenarios: Int? = null,
    @SerializedName("isBuy")
    var isBuy: Int? = null,
    @SerializedName("dayConsumed")
    var dayConsumed: Int? = null,
    @SerializedName("productTag")
    var productTag: String? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("livingCid")
    var livingCid: String? = null,
    @SerializedName("wrongBookRedDot")
    var wrongBookRedDot: Boolean? = null,
    @SerializedName("learnableUnitCount")
    var learnableUnitCount: Int? = null,
    @SerializedName("weekList")
    var weekList: List<WeekItem>? = null
) : IProguard
