/*
 * Holds one subtitle sentence as Gson deserializes it, plus local dubbing state. Every derived
 * value is a getter that recomputes on each read, so nothing is cached. Timing comes from the two
 * time strings. The hanzi and pinyin text is re-split by parseSegmentCaps on every access. The dub
 * URL and score fall back to lastEvaluate when this sentence has no value of its own. Equality
 * depends only on id and the joined hanzi, so mutable dub fields can change without affecting set
 * or map membership.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import app.mapper.parseSegmentCaps
import app.mapper.parseTimeToMillis
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.StringParser

data class SentenceCapEntity(
    val id: String? = "",
    val videoId: String? = "",
    val audioUrl: String? = "",         // 句子音频 url
    @SerializedName("startTime")
    val _startTime: String? = "",
    @SerializedName("endTime")
    val _endTime: String? = "",
    @SerializedName("pinyin")
    val pinyinJoin: String? = "",    // 句子拼音
    @SerializedName("chContent")
    val hanziJoin: String? = "",     // 句子汉字
    @SerializedName("enContent")
    val translatedText: String? = "",        // 翻译

    // Dub page usage... 配音课程使用的信息
    @SerializedName("pronunciationUrl")
    var _dubVoiceUrl: String? = "",
    var dubLocalFilePath: String? = "",
    @SerializedName("totalScoreValue")
    var _evaluateScore: Int? = -1,
    @SerializedName("totalScore")
    var _evaluateScoreGrade: String? = "0",      // 评分等级
    @SerializedName("pinYinScoreBOList")
    var charEvaluatesList: List<List<CharEvaluateEntity>>? = emptyList(),  // 每个字的评测结果
    var pronFluency: String? = "",                      // 流利性
    var pronCompletion: String? = "",                   // 完整性
    var pronAccuracy: String? = "",                     // 准确度
    @SerializedName("lastWorkBO")
    var lastEvaluate: SegmentEvaluateEntity? = null,      // 最后的评测信息
    var dubProgress: Int? = 0,
    var dubbing: Boolean? = false,
    var dubVoiceUploading: Boolean? = false,
    var dubVoicePlaying: Boolean? = false,
    @SerializedName("velocitySound")
    var _dubSpeedType: Int? = 1,
    var captionType: Int = 1, // 字幕类型
) : IProguard {

    /**
     * 开始时间 / 结束时间 / 播放时长
     */
    val startTimestamp: Long get() = parseTimeToMillis(this._startTime)
    /**
     * Both timestamps are parsed afresh on each read, so duration and dubDuration depend on the
     * current _startTime and _endTime strings.
     */
    val endTimestamp: Long get() = parseTimeToMillis(this._endTime)
    val duration: Long get() = endTimestamp - startTimestamp        // 播放时长

    /**
     * 配音速度
     */
    var dubSpeed: Float
        get() {
            // A null speed type counts as 1, giving normal speed; any other code, such as 2 or 0,
            // reads as 1.5f.
            val speedValue = when (this._dubSpeedType ?: 1) {
                1 -> 1.0f
                else -> 1.5f
            }
            return speedValue
        }
        set(value) {
            // Only exactly 1.0f is stored as 1. Any other value, such as 0.75f, is stored as 2 and
            // reads back as 1.5f, so only two speeds round-trip.
            this._dubSpeedType = when (value) {
                1.0f -> 1
                else -> 2
            }
        }

    /**
     * 配音时长
     */
    val dubDuration: Long get() = (duration * dubSpeed).toLong()

    // 本句配音 url 为空时取最后评测的配音 url
    val dubVoiceUrlCompat: String? get() = this._dubVoiceUrl?.takeIf { !it.isBlank() }
        ?: this.lastEvaluate?.dubVoiceUrl

    // 本句没有有效评分时取最后评测的评分, 都没有则为 -1
    val evaluateScore: Int get() = this._evaluateScore?.takeIf { it > -1 } ?: lastEvaluate?.evaluateScore ?: -1

    val evaluateScoreGrade: Int get() = StringParser.parseIntOrDefault(this._evaluateScoreGrade, 0)

    /**
     * 某句子 - 汉字
     */
    val hanzi: String get() = StringBuilder().also { sb -> segments.forEach { sb.append(it.hanzi) } }.toString()

    /**
     * 某句子 - 拼音内容
     */
    val pinyinText: String get() = StringBuilder().also { sb -> segments.forEach { sb.append(it.pinyin) } }.toString()

    /**
     * 某句子 - 拼音与汉字的分段
     */
    val segments: List<SegmentCapEntity> get() = parseSegmentCaps(this.pinyinJoin, this.hanziJoin)


    /**
     * 是否是填充字幕, 即拼音、汉字和翻译都为空
     */
    val isFill: Boolean get() = pinyinJoin.isNullOrEmpty() && hanziJoin.isNullOrBlank() && translatedText.isNullOrEmpty()

    /**
     * 是否是空字幕, 即没有汉字内容
     */
    val isNil: Boolean get() = hanziJoin.isNullOrBlank()

    /**
     * Timing, translation and all dub fields are ignored, so two sentences with the same id and
     * text are equal even if their scores differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass rather than using an is check means a subclass instance never equals
        // a SentenceCapEntity.
        if (other?.javaClass != javaClass) {
            return false
        }

        other as SentenceCapEntity

        if (id != other.id) {
            return false
        }
        // hanzi is rebuilt from segments here, so each comparison parses both sentences.
        if (hanzi != other.hanzi) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0 through Kotlin's nullable hashCode. This uses the same two fields
        // as equals, which keeps the two methods consistent.
        var result = id.hashCode()
        result = 31 * result + hanzi.hashCode()
        return result
    }

    /**
     * Printing reads hanzi and duration, which re-parses the segments and both times.
     */
    override fun toString(): String =
        "SentenceCapEntity(id='$id', hanzi='$hanzi', duration=$duration, dubbing=$dubbing, dubProgress=$dubProgress)"

    /**
     * 复位配音的本地UI字段
     */
    fun resetLocalUiFields() {
        // Only the transient UI flags are reset; the server-side URL, score and evaluation results
        // stay as they are.
        dubProgress = 0
        dubbing = false
        dubVoiceUploading = false
        dubVoicePlaying = false
    }
}
