/*
 * Holds one book record parsed from JSON as an immutable value, with Gson binding each property to
 * the JSON key named in its SerializedName annotation.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and any
 * key missing from the JSON stays null; callers must null-check every field, including counts,
 * flags and the avatars list. As a data class, equals, hashCode and copy use all of these
 * properties. It also implements IProguard.
 */
data class HomeBookDetail(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("describes") val describes: String? = null,
    @SerializedName("introduce") val introduce: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("coverImg") val coverImg: String? = null,
    @SerializedName("backImg") val backImg: String? = null,
    @SerializedName("bannerType") val bannerType: Int? = null,
    @SerializedName("completes") val completes: Int? = null,
    @SerializedName("avatars") val avatars: List<String>? = null,
    @SerializedName("studyDays") val studyDays: Int? = null,
    @SerializedName("dayLear") val dayLear: Int? = null,
    @SerializedName("dayLearWordsGoals") val dayLearWordsGoals: Int? = null,
    @SerializedName("dayReview") val dayReview: Int? = null,
    @SerializedName("dayReviewWordsGoals") val dayReviewWordsGoals: Int? = null,
    @SerializedName("dayReviewWordsCourse") val dayReviewWordsCourse: Int? = null,
    @SerializedName("wordCount") val wordCount: Int? = null,
    @SerializedName("learned") val learned: Int? = null,
    @SerializedName("restDays") val restDays: Int? = null,
    @SerializedName("canReview") val canReview: Boolean? = null,
    @SerializedName("canReviewNewV2") val canReviewNewV2: Boolean? = null,
    @SerializedName("learnTotal") val learnTotal: Int? = null
) : IProguard
