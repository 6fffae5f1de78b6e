/*
 * Holds one study word's display data, its stroke data and mutable UI flags for playback,
 * collection and pinyin display, and chooses which audio address to play. getActualAudioUrl reads
 * the shared StudyPrefs.voiceTypeAtStudyWord setting on each call, so its result follows that
 * setting without rebuilding the item.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard
import app.prefs.StudyPrefs

data class StudyWordItem(
    val id: String = "",
    val wordId: String = "",
    val pinyin: String = "",
    val cnWord: String = "",
    val audioPath: String? = "",
    val translation: String = "",
    val picUrl: String? = "",
    var wordStrokes: List<WordStrokeEntity> = emptyList(),
    var showTranslate: Boolean = false,

    var isPlayingAudio: Boolean = false,
    var isCollected: Boolean = false,
    var isPassed: Boolean = false,

    var isShowPinyin: Boolean = true,

    val lastScore: Int = 0,
    val soundRecordingUrl: String? = null,

    //实际发音地址
    val realSoundUrl: String = "",

    //来源于
    val from: String = "",

    //例句
    var exampleSentences: List<ExampleSentence>? = emptyList(),

    var innerIndex: Int = -1,

    var innerIsPlaying: Boolean = false,

    var isReleart: Boolean = false,
) : IProguard {
    //实际播放地址
    fun getActualAudioUrl(): String? {
        // A setting of 0 returns audioPath, which may be null; any other value prefers
        // realSoundUrl.
        return if (StudyPrefs.voiceTypeAtStudyWord == 0) {
            audioPath
        } else {
            // A blank or whitespace-only realSoundUrl falls back to audioPath.
            if (realSoundUrl.isBlank()) {
                audioPath
            } else {
                realSoundUrl
            }
        }
    }
}
