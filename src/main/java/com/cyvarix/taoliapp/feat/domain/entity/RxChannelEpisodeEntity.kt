/*
 * Holds one episode read by Gson, mapping renamed JSON keys onto fields and deriving from them
 * which front and end media exist. The front video id comes from the nested word first and then
 * from the episode's own "introduce" value. Nullable end-media fields are read through Compat
 * getters that turn null into an empty string. All derived properties are computed on every read,
 * so they always reflect the current field values.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RxChannelEpisodeEntity(
    val id: Long = 0L,
    val gradeId: Long = 0L,
    val stationId: Long = 0L,
    val chapterId: Long = 0L,
    val wordId: Long = 0L,
    @SerializedName("wsort") val wordSort: Int = 0,
    @SerializedName("introduce") val _frontVideoId: String = "",
    @SerializedName("wordVo") val word: RxChannelWordEntity? = RxChannelWordEntity(),
    @SerializedName("wordVos") val words: List<RxChannelWordEntity>? = emptyList(),
    val grammarImage: String,
    val grammarContent: String,
    @SerializedName("explainedType") val endStreamType: Int = 0,
    @SerializedName("explainedImg") val endImgUrl: String? = "",
    @SerializedName("explained") val endVideoId: String? = "",
    @SerializedName("explainedUri") val endVideoUrl: String? = "",
    @SerializedName("duration") val endVideoDuration: String? = "",
    @SerializedName("writeSwitch") val writeSwitch: Int = 0, //描红
    @SerializedName("followSwitch") val followSwitch: Int = 0,
    @SerializedName("types") val types: List<String>? = emptyList(),
    @SerializedName("mode") val mode: Int = 0,
) : IProguard {

    companion object {
        const val TYPE_WORD = "0"//汉字
        const val TYPE_PHONETICS = "1"//拼音
        const val TYPE_TEXT = "2"//文本
    }

    /**
     * True when either the end image URL or the end video id is non-blank; a null counts as
     * absent.
     */
    val hasEndMedia: Boolean
        get() = !getEndImgUrlCompat().isBlank() || !getEndVideoIdCompat().isBlank()

    /**
     * 判断是否有拼音字符
     */
    val hasMerge: Boolean
        get() {
            val chars = word?.pinyinChars
            // A null word or a null list gives false; only a non-empty list gives true.
            return chars?.isEmpty()?.not() ?: false
        }

    val hasEndVideo: Boolean get() = getEndVideoIdCompat().isNotBlank()

    /**
     * Null becomes an empty string, so callers can test blankness without null checks.
     */
    fun getEndImgUrlCompat(): String = endImgUrl ?: ""

    fun getEndVideoIdCompat(): String = endVideoId ?: ""

    fun getEndVideoUrlCompat(): String = endVideoUrl ?: ""

    // The word's own front video wins; otherwise the episode introduction is used.
    fun getFrontVideoId(): String = word?.frontVideoId.takeIf { !it.isNullOrBlank() } ?: _frontVideoId

    /**
     * The URL comes only from the word, with no episode fallback; a null word or URL gives an
     * empty string.
     */
    fun getFrontVideoUrl(): String = word?.frontVideoUrl.orEmpty()

    /**
     * True when either the word's id or the introduction id is non-blank.
     */
    val hasFrontVideo get() = getFrontVideoId().isBlank().not()

    /**
     * True if either the Chinese or the English expression is non-blank; a null word gives false.
     */
    val hasExpression get() = !word?.expressionZh.isNullOrBlank() || !word?.expressionEn.isNullOrBlank()

    /**
     * Needs both lists non-null, non-empty and the same size: 3 types with 3 assemble entries
     * gives true, but 3 with 2 gives false.
     */
    fun isChinesePinYinMix(): Boolean {
        val types = this.types
        val chars = word?.assemble
        return types != null && types.isNotEmpty() && chars != null && chars.isNotEmpty() && types.size == chars.size
    }
}
