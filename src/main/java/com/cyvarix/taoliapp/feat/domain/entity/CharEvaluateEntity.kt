/*
 * Holds one evaluated character: its pinyin, its hanzi read from the "word" key, its syllable
 * results, and a score stored as text but exposed as an integer.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.StringParser

data class CharEvaluateEntity(
    val pinyin: String? = "",
    @SerializedName(value = "word")
    val hanzi: String? = "",
    /**
     * 音素
     */
    @SerializedName(value = "syllables")
    val syllableEvaluates: List<SyllableEvaluateEntity>? = emptyList(),
    /**
     * 当前汉字的得分
     */
    @SerializedName(value = "score")
    val _scoreGradeStr: String? = "0",

    ) : IProguard {

    /**
     * These length helpers return the caller's fallback when the text is null, so pinyin "ni"
     * gives 2.
     */
    fun pinyinLengthOr(na: Int): Int =
        pinyin?.length ?: na

    fun textLengthOr(na: Int): Int =
        hanzi?.length ?: na

    /**
     * Recomputed on each read with a fallback of 0, and left out of equals because it is not a
     * constructor field.
     */
    val scoreGrade: Int
        get() = StringParser.parseIntOrDefault(_scoreGradeStr, 0)

    override fun toString(): String {
        return "CharEvaluateEntity(pinyin='$pinyin', hanzi='$hanzi', scoreGrade='$scoreGrade')"
    }
}
