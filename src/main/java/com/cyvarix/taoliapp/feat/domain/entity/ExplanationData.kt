/*
 * Holds one explanation entry as Gson maps it from JSON, pairing Chinese and English explanation
 * text with its example sentences, part of speech and HSK grade fields.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field is a nullable var defaulting to null, so any key absent from the JSON stays null;
 * isDefault and firstChoice are Int values rather than Boolean, and explanationContentMap is typed
 * Any, so Gson fills it with its own generic types, such as a map for a JSON object.
 */
data class ExplanationData(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("wordId")
    var wordId: String? = null,
    @SerializedName("soundId")
    var soundId: String? = null,
    @SerializedName("partSpeech")
    var partSpeech: String? = null,
    @SerializedName("hskGradeId")
    var hskGradeId: String? = null,
    @SerializedName("hskGrade")
    var hskGrade: String? = null,
    @SerializedName("explanationZh")
    var explanationZh: String? = null,
    @SerializedName("explanationEn")
    var explanationEn: String? = null,
    @SerializedName("explanationUrl")
    var explanationUrl: String? = null,
    @SerializedName("sentenceList")
    var sentenceList: List<SentenceData>? = null,
    @SerializedName("isDefault")
    var isDefault: Int? = null,
    @SerializedName("firstChoice")
    var firstChoice: Int? = null,
    @SerializedName("explanationContentMap")
    var explanationContentMap: Any? = null,
) : IProguard
