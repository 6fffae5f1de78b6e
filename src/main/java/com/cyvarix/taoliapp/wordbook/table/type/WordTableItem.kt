/*
 * Holds one row of the word table: fixed word data plus flags that list code can change on the
 * same instance. The extension turns stored entities into rows, and getActualAudioUrl uses a study
 * preference to pick which recording to play.
 */
package com.cyvarix.taoliapp.wordbook.table.type

import com.cyvarix.taoliapp.feat.domain.entity.WordbookTableWordEntity
import com.cyvarix.taoliapp.fx.common.IProguard
import app.prefs.StudyPrefs

data class WordTableItem(
    val id: String,
    val wordId: String,
    val pinyin: String = "xie xie ni",
    val text: String = "谢谢你",
    val enTranslation: String = "adj. Thank you",
    val audioUrl: String? = "",
    var isPassed: Boolean = false,
    var isCollected: Boolean = false,
    var isSelected: Boolean = false,
    var isAudioPlaying: Boolean = false,
    val realSoundUrl: String = "",
) : IProguard {
    // Uses audioUrl when the voice type is 0 or no real sound URL is set.
    fun getActualAudioUrl(): String? {
        return if (StudyPrefs.voiceTypeAtStudyWord == 0){
            audioUrl
        } else {
            // isBlank also counts whitespace as unset, so voice type 1 with realSoundUrl " "
            // returns audioUrl.
            if (realSoundUrl.isBlank()){
                audioUrl
            } else {
                realSoundUrl
            }
        }
    }
}

/**
 * A null spelling becomes an empty pinyin; isSelected and isAudioPlaying are not mapped and start
 * false.
 */
fun List<WordbookTableWordEntity>.toWordTableItems(): List<WordTableItem> {
    return this.map {
        WordTableItem(
            id = it.id,
            wordId = it.wordId,
            pinyin = it.spell ?: "",
            text = it.word,
            enTranslation = it.explanationEn,
            audioUrl = it.audioUrl,
            isPassed = it.isPassed(),
            isCollected = it.isCollected(),
            realSoundUrl = it.realSoundUrl
        )
    }
}
