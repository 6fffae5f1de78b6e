/*
 * Carries one practice part's progress as read from JSON: learned, total, correct and error
 * counts, report and practice book IDs, a listen switch and its articles.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every property is a nullable var defaulting to null, so a key missing from the JSON stays null
 * and callers must check each field before use.
 */
data class PartInfo(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("learnedQuantity")
    var learnedQuantity: Int? = null,

    @SerializedName("totalQuantity")
    var totalQuantity: Int? = null,

    @SerializedName("errorQuantity")
    var errorQuantity: Int? = null,

    @SerializedName("correctQuantity")
    var correctQuantity: Int? = null,

    @SerializedName("reportId")
    var reportId: String? = null,

    @SerializedName("practiceBookId")
    var practiceBookId: String? = null,

    @SerializedName("listenSwitch")
    var listenSwitch: Int? = null,

    @SerializedName("articles")
    var articles: List<ArticleContent>? = null,

    ) : IProguard
