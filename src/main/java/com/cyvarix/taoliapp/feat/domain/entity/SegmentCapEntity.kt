/*
 * Models a text segment read with Gson, whose annotations map JSON keys such as originalText and
 * collectStatus onto differently named fields. Status fields use 1 for yes and 2 for no, and each
 * Boolean accessor compares against 1 only, so any other value reads as false. Equality, hashing
 * and printing depend on hanzi alone.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class SegmentCapEntity(
    @SerializedName("originalText")
    val hanzi: String,                  // 汉字
    @SerializedName("translationText")
    val translatedText: String = "",    // 翻译文本
    val pinyin: String = "",            // 拼音
    @SerializedName("speakUrl")
    val voiceUrl: String = "",          // 语音
    @SerializedName("collectStatus")
    var collectState: Int = 2,             // 是否收藏
    @SerializedName("translateStatus")
    val translatedState: Int = 2,          // 是否获取了翻译
    @SerializedName("basicExplain")
    val dictionaryComment: String? = "",  // 单词解释
    @SerializedName("webExplain")
    val networkComment: String? = "",     // 网络解释
    val isHskWord: Int? = 2,               // 是否是hsk汉字，1表示是，2表示否
    val hskGrade: String? = "",           // hsk等级
    @SerializedName("imgList")
    val imageCommentUrls: List<String>? = emptyList(),  // 单词说明图片链接
) : IProguard {
    val isCollected: Boolean
        get() = collectState == 1

    val isTranslated: Boolean
        get() = translatedState == 1

    val isNil: Boolean
        get() = hanzi.isEmpty()

    fun reverseCollect() {
        // Turns 1 into 2 and any other value, including 0 or 2, into 1.
        collectState = if (collectState == 1) 2 else 1
    }

    fun isHsk(): Boolean {
        return isHskWord == 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two instances with the same hanzi are equal even when translation, pinyin or collect
        // state differ.
        if (other?.javaClass != SegmentCapEntity::class.java) return false

        other as SegmentCapEntity

        if (hanzi != other.hanzi) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes hanzi only, matching equals, so hash-based sets keep one entry per text.
        return hanzi.hashCode()
    }

    override fun toString(): String {
        return "SegmentCapEntity(hanzi='$hanzi', )"
    }

}
