/*
 * Holds one answer option of a practice question as read by Gson, with the content, wordExplain,
 * pinyin, word and wordSoundId keys mapped onto differently named properties. The computed getters
 * turn nullable or nested fields into non-null strings, so a missing value reads as an empty
 * string.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class PracticeOptionEntity(
    val id: Long,
    val questionId: Long,
    val sort: Int,
    val remark: String?,
    val audioUrl: String?,
    @SerializedName("content")
    val contentElements: List<PracticeElementEntity>,
    val contentText: String,
    @SerializedName("wordExplain")
    val contentAnnotations: List<PracticeAnnotationEntity>,
    val prefix: String?,
    val suffix: String?,
    val wordId: Long?,
    @SerializedName("pinyin")
    val wordPinyin: String?,
    @SerializedName("word")
    val wordHanzi: String?,
    @SerializedName("wordSoundId")
    val wordAnnotationId: Long?,
) : IProguard {

    val contentValue: String
        get() {
            // Only the first child of the first content element is read, and an empty list or null
            // children give "".
            return contentElements.firstOrNull()?.children?.firstOrNull()?.value ?: ""
        }

    val contentTag: String
        get() {
            return contentElements.firstOrNull()?.children?.firstOrNull()?.tag ?: ""
        }

    val prefixCompat: String
        get() {
            return prefix ?: ""
        }

    val suffixCompat: String
        get() {
            return suffix ?: ""
        }

    val wordPinyinCompat: String
        get() {
            // Pipe separators become spaces, so "ni|hao" reads as "ni hao".
            return wordPinyin?.replace("|", " ") ?: ""
        }

    val wordHanziCompat: String
        get() {
            return wordHanzi ?: ""
        }


}
