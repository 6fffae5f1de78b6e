package app.mapper

import app.prefs.StudyPrefs
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordbookStudyWordEntity

/**
 * The three unnamed false arguments are positional and must keep their place. The pinyin flag is
 * read from prefs once for each item.
 */
fun List<WordbookStudyWordEntity>.toStudyWordItems(): List<StudyWordItem> {
    return map {
        StudyWordItem(
            id = it.id,
            wordId = it.wordId,
            spell = it.spell,
            word = it.word,
            audioUri = it.audioUri,
            explanationEn = it.explanationEn,
            explanationUrl = it.explanationUrl,
            wordStrokes = it.wordStrokes ?: emptyList(),
            false,
            false,
            collect = it.isCollect == "1",
            false,
            hpPoint = StudyPrefs.isShowPinyinAtStudyWord2(),
            soundRecordScore = it.soundRecordScore,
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
