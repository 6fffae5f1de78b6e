/*
 * Holds one word from a wordbook report, parsed by Gson, along with two playback flags set on the
 * client, and works out which audio URL to play.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

import app.prefs.StudyPrefs

/**
 * Several Kotlin names differ from their JSON keys, such as spell for pinyin and explanationEn for
 * translation; unannotated properties use their own names.
 */
data class WordbookWordReportEntity(
    @SerializedName("spell") val pinyin: String = "",
    @SerializedName("word") val word: String = "",
    @SerializedName("audioUri") val audioUrl: String? = "",
    @SerializedName("explanationEn") val translation: String = "",
    @SerializedName("isCollect") var isCollect: String = "",
    val soundRecordingUrl: String? = "",
    val status: String = "",
    @SerializedName("wordId") val wordId : String = "",

    @SerializedName("realSoundUrl") val realSoundUrl: String = "",
    var isPlayingAudio: Boolean = false,
    var isPlayingSound: Boolean = false
) : IProguard {

    /**
     * False when the URL is null, empty or only whitespace.
     */
    val hasDub: Boolean get() = !soundRecordingUrl.isNullOrBlank()

    /**
     * Only the exact string "1" counts as collected.
     */
    fun isCollected() = isCollect == "1"

    // Uses the real recording unless voice type 0 is selected or no real recording exists
    val actualAudioUrl: String? get() = if (StudyPrefs.voiceTypeAtStudyWord == 0) audioUrl else
        if (realSoundUrl.isBlank()) audioUrl else realSoundUrl
}
