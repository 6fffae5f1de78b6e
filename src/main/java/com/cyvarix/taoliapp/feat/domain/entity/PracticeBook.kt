/*
 * Carries one practice book's name, learned, total, wrong and right counts, report and book ids,
 * an integer listen switch and its articles, read by Gson from JSON keys of the same names.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field defaults to null, so absent keys leave it null.
 */
data class PracticeBook(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("learnedQuantity")
    val learnedQuantity: Int? = null,

    @SerializedName("totalQuantity")
    val totalQuantity: Int? = null,
    @SerializedName("errorQuantity")
    val errorQuantity: Int? = null,
    @SerializedName("correctQuantity")
    val correctQuantity: Int? = null,
    @SerializedName("reportId")
    val reportId: String? = null,
    @SerializedName("practiceBookId")
    val practiceBookId: String? = null,
    @SerializedName("listenSwitch")
    val listenSwitch: Int? = null,
    @SerializedName("articles")
    val articles: ArrayList<ArticleContent>? = null,
) : IProguard
