/*
 * Converts wordbook words into StudyWordItem objects, one for each entry and in the same order.
 */
package app.mapper

import app.prefs.StudyPrefs
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordbookStudyWordEntity

/**
 * The pinyin flag is read from prefs once for each item.
 */
fun List<WordbookStudyWordEntity>.toStudyWordItems(): List<StudyWordItem> {
    return map {
        // Null wordStrokes become an empty list. Only isCollect equal to "1" marks a word as
        // collected, so null or any other value gives false.
        StudyWordItem(
            id = it.id,
            wordId = it.wordId,
            pinyin = it.spell,
            cnWord = it.word,
            audioPath = it.audioUri,
            translation = it.explanationEn,
            picUrl = it.explanationUrl,
            wordStrokes = it.wordStrokes ?: emptyList(),
            isCollected = it.isCollect == "1",
            isShowPinyin = StudyPrefs.isShowPinyinAtStudyWord,
            lastScore = it.soundRecordScore,
            // 音频评测url
            soundRecordingUrl = it.soundRecordingUrl,
            // 实时录制url
            realSoundUrl = it.realSoundUrl,
            // 单词来源
            from = it.from,

            // 例句，如["例句1","例句2", ...]
            exampleSentences = it.exampleSentences
        )
    }
}
