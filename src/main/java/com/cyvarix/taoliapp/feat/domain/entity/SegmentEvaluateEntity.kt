/*
 * Holds a pronunciation evaluation read with Gson: a dubbed voice URL, fluency, completion and
 * accuracy as strings, a numeric total score defaulting to -1, a grade string defaulting to "0",
 * and per-character results as a list of lists of CharEvaluateEntity. Every field is mutable and
 * nullable, and the overrides compare, hash and print all seven fields.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class SegmentEvaluateEntity(
    // 配音链接
    @SerializedName("pronunciationUrl")
    var dubVoiceUrl: String? = "",
    // 流畅度
    var pronFluency: String? = "",
    // 完整度
    var pronCompletion: String? = "",
    // 发音准确度
    var pronAccuracy: String? = "",
    // 总分
    @SerializedName("totalScoreValue")
    var evaluateScore: Int? = -1,
    @SerializedName("totalScore")
    var evaluateScoreGrade: String? = "0",
    // 字注评结果
    @SerializedName("pinYinScoreBOList")
    var charEvaluatesList: List<List<CharEvaluateEntity>>? = emptyList()
) : IProguard {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an is check, then compares fields in order, and the first mismatch returns false.
        if (other !is SegmentEvaluateEntity) return false

        if (dubVoiceUrl != other.dubVoiceUrl) return false
        if (pronFluency != other.pronFluency) return false
        if (pronCompletion != other.pronCompletion) return false
        if (pronAccuracy != other.pronAccuracy) return false
        if (evaluateScore != other.evaluateScore) return false
        if (evaluateScoreGrade != other.evaluateScoreGrade) return false
        // List equality is element by element, so the nested character results must match as well.
        if (charEvaluatesList != other.charEvaluatesList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and each step multiplies the running total by 31 before
        // adding the next field's hash, so equal objects always hash alike.
        var result = dubVoiceUrl?.hashCode() ?: 0
        result = 31 * result + (pronFluency?.hashCode() ?: 0)
        result = 31 * result + (pronCompletion?.hashCode() ?: 0)
        result = 31 * result + (pronAccuracy?.hashCode() ?: 0)
        result = 31 * result + (evaluateScore?.hashCode() ?: 0)
        result = 31 * result + (evaluateScoreGrade?.hashCode() ?: 0)
        result = 31 * result + (charEvaluatesList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SegmentEvaluateEntity(dubVoiceUrl=$dubVoiceUrl, pronFluency=$pronFluency, pronCompletion=$pronCompletion, pronAccuracy=$pronAccuracy, evaluateScore=$evaluateScore, evaluateScoreGrade=$evaluateScoreGrade, charEvaluatesList=$charEvaluatesList)"
    }

}
