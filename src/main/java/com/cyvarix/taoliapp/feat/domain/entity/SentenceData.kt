/*
 * Holds one example sentence read by Gson from JSON, with its word id, pinyin, translation and
 * word explanations, and derives a non-null playback address from soundType and realSoundUrl.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class SentenceData(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("wordId")
    var wordId: String? = null,

    @SerializedName("pinyin")
    var pinyin: String? = null,
    @SerializedName("sentence")
    var sentence: String? = null,
    @SerializedName("translate")
    var translate: String? = null,
    @SerializedName("wordExplain")
    var wordExplain: List<WordExplain>? = emptyList(),

    var soundType: Int? = 0,

    var realSoundUrl: String? = "",
): IProguard {

    // 仅当 soundType 为 0 时返回 realSoundUrl，否则为空字符串
    val soundUrl: String
        get() {
            // soundType is nullable, so a null value fails this check and also yields an empty
            // string.
            if (soundType == 0) {
                // A null realSoundUrl still gives "", so soundUrl is never null; for example
                // soundType 0 with realSoundUrl null returns "".
                return realSoundUrl ?: ""
            }
            return ""
        }
}
