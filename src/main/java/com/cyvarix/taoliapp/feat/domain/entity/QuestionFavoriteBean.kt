/*
 * Holds one favorited question record, with each field read from the JSON key named in its
 * SerializedName annotation.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field is a nullable var defaulting to null, so a key missing from the JSON leaves that
 * field null and readers must check each one.
 */
data class QuestionFavoriteBean(
    @SerializedName("courseId")
    var courseId : String? = null,
    @SerializedName("practiceBookId")
    var practiceBookId : String? = null,
    @SerializedName("questionId")
    var questionId : String? = null,
    @SerializedName("pid")
    var pid : String? = null,
    @SerializedName("year")
    var year : Int? = null,
    @SerializedName("volumeNumber")
    var volumeNumber : String? = null,
    @SerializedName("sort")
    var sort : Int? = null,
    @SerializedName("wrongNum")
    var wrongNum : Int? = null,
    @SerializedName("createTime")
    var createTime : String? = null,
    @SerializedName("albumTitle")
    var albumTitle : String? = null,
    @SerializedName("asName")
    var asName : String? = null,
    @SerializedName("practiceType")
    var practiceType : String? = null,
) : IProguard
