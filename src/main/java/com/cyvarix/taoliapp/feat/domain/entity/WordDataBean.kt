/*
 * Holds one word entry as Gson reads it: each property is filled from the JSON key named in its
 * SerializedName annotation. Every property is nullable and defaults to null, so a key missing
 * from the response leaves that property null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Being a data class, equals and hashCode compare every constructor property, including the nested
 * lists and map, so mutating any var changes equality. soundList and imgList may hold null
 * elements, and courseModule allows both null keys and null list values, so callers must
 * null-check at each level.
 */
data class WordDataBean(
    @SerializedName(value = "id")
    var id: String? = null,
    @SerializedName(value = "word")
    var word: String? = null,
    @SerializedName(value = "hskGrade")
    var hskGrade: String? = null,
    @SerializedName(value = "type")
    var type: String? = null,
    @SerializedName(value = "soundList")
    var soundList: List<SoundData?>? = null,
    @SerializedName(value = "pinyin")
    var pinyin: String? = null,
    @SerializedName(value = "explanationVideo")
    var explanationVideo: String? = null,
    @SerializedName(value = "videoImage")
    var videoImage: String? = null,
    @SerializedName(value = "translateStatus")
    var translateStatus: Int? = null,
    @SerializedName(value = "originalText")
    var originalText: String? = null,
    @SerializedName(value = "translationText")
    var translationText: String? = null,
    @SerializedName(value = "basicExplain")
    var basicExplain: String? = null,
    @SerializedName(value = "webExplain")
    var webExplain: String? = null,
    @SerializedName(value = "speakUrl")
    var speakUrl: String? = null,
    @SerializedName(value = "imgList")
    var imgList: List<String?>? = null,
    @SerializedName(value = "collectStatus")
    var collectStatus: Int? = null,
    @SerializedName(value = "wordStrokes")
    var wordStrokes: List<WordStrokeData>? = null,
    @SerializedName(value = "courseModule")
    var courseModule: Map<String?, List<CourseModuleData>?>? = null,
    @SerializedName(value = "youdaoGeneration")
    var youdaoGeneration: Boolean? = null
) : IProguard
