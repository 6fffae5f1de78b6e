/*
 * Gson fills this model of one word entry: JSON keys such as "word", "soundUrl", "splitWord" and
 * "sliceWord" map to renamed properties, nested RxChannelLetterEntity and stroke lists, and
 * mutable study and assemble fields. Computed getters turn the raw collect flag, the study state
 * and the single expression into values a caller reads directly.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import app.config.isIntegerOne

data class RxChannelWordEntity(
    val id: Long = 0L,
    val pinyin: String = "",
    @SerializedName("word") val text: String = "",
    @SerializedName("explanationEn") val explainEn: String = "",
    @SerializedName("soundUrl") val audioUrl: String? = "",
    @SerializedName("collect") val _collect: Int = 0,
    val type: String? = "",
    /**
     * 学习状态：1 表示学习过
     */
    @SerializedName("study") var studyState: Int = 0,
    @SerializedName("video") val frontVideoId: String = "",
    @SerializedName("videoUri") val frontVideoUrl: String = "",
    val expression: StationExpressionEntity? = null,
    val expressions: List<StationExpressionEntity>? = null,
    @SerializedName("splices") val pinyinChars: List<String>? = emptyList(),
    @SerializedName("splitWord") val letters: List<RxChannelLetterEntity>? = emptyList(),
    @SerializedName("sortedSplices") val pinyinSortedChars: List<String>? = emptyList(),
    @SerializedName("assemble") var assemble: List<Assemble>? = emptyList(),
    @SerializedName("sliceWord") val wordStrokes: List<WordStrokeEntity>? = emptyList(),
    @SerializedName("imgUrl") val imgUrl: String? = "",
) : IProguard {
    /**
     * Reads only the single expression and ignores the expressions list; it yields an empty string
     * when expression or its en is null.
     */
    val expressionEn get() = expression?.en.orEmpty()
    val expressionZh get() = expression?.zh.orEmpty()
    val isCollected get() = _collect.isIntegerOne()
    /**
     * Only the value 1 counts, so 0, 2 or any other state reads as not studied.
     */
    val isStudied get() = studyState == 1
}
