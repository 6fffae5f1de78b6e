/*
 * Holds one evaluation practice step as Gson reads it from the serialized names, with helpers that
 * turn the integer flags into booleans and the grade name into a number.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.StringParser
import java.util.Locale

data class EvaluatePracticeEntity(
    @SerializedName("answerStatus") val replyResult: Int?,
    @SerializedName("firstThreeStatus") val preThreeReplyState: Int,
    @SerializedName("hskGrade") val hskGradeName: String, // grade name with an "hsk" prefix, any case
    @SerializedName("isEnd") val _isEnd: Int,
    val questionCount: Int,
    @SerializedName("questionInfoBO") val practice: PracticeEntity?
) : IProguard {

    val hskGradeCode: Int
        get() {
            // Locale.ROOT keeps the lowercasing independent of the device locale; for example
            // "HSK3" becomes "hsk3" and then "3".
            val gradeName = hskGradeName.lowercase(Locale.ROOT).replace("hsk", "")
            return StringParser.parseIntOrDefault(gradeName, 1)
        }

    fun isReplyCorrect(): Boolean {
        // Only 1 counts as correct, so null or any other value gives false.
        return replyResult == 1
    }

    fun isEndCompat(): Boolean {
        return _isEnd == 1
    }
}
