/*
 * Carries a report as Gson-mapped fields: course, unit, lesson and article identifiers, a module
 * type, a report id, a duration, a rating with answer, fluency, completeness and accuracy scores,
 * and the article's audio URL and subtitle list.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every property defaults to null, so JSON keys that are absent stay null; each serialized key
 * matches its property name exactly.
 */
data class ReadFollowReportBean(

    @SerializedName("courseId")
    var courseId: String? = null,

    @SerializedName("unitId")
    var unitId: String? = null,

    @SerializedName("unitSort")
    var unitSort: Int? = null,

    @SerializedName("lessonId")
    var lessonId: String? = null,

    @SerializedName("articleId")
    var articleId: String? = null,

    @SerializedName("moduleType")
    var moduleType: Int? = null,

    @SerializedName("reportId")
    var reportId: String? = null,

    @SerializedName("duration")
    var duration: Long? = null,

    @SerializedName("rating")
    var rating: Double? = null,

    @SerializedName("scoreAnswer")
    var scoreAnswer: Int? = null,

    @SerializedName("fluentScore")
    var fluentScore: Int? = null,

    @SerializedName("completeScore")
    var completeScore: Int? = null,

    @SerializedName("accuracyScore")
    var accuracyScore: Int? = null,

    @SerializedName("articleAudioUrl")
    var articleAudioUrl: String? = null,

    @SerializedName("articleSubtitles")
    var articleSubtitles: List<Subtitle>? = null,
) : IProguard
