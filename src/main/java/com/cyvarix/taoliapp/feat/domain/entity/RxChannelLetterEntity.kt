/*
 * Holds one unit Gson fills from the "spell", "word" and "audio" keys, plus mutable fields a
 * caller sets to track a position in pinyinChars and audio playback.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RxChannelLetterEntity(
    @SerializedName("spell") var pinyin: String = "",
    @SerializedName("word") val text: String = "",
    @SerializedName("audio") val audioUrl: String = "",
    val sort: Int = 0,
    val type: Int = 0,
    var splices: Any? = null,
    var writeSwitch: Int? = 0,
    var pinyinChars: List<String> = emptyList(),
    var charIndex: Int = -1,
    var isAudioPlaying: Boolean = false,
) : IProguard {
    /**
     * With the defaults this is true, because an empty pinyinChars has lastIndex -1, which equals
     * charIndex -1; with three chars it is true only when charIndex is 2.
     */
    val isLastChar: Boolean
        get() = charIndex == pinyinChars.lastIndex
}
