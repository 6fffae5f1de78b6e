/*
 * Maps word info from the domain into StudyWordItem and WordStrokeEntity lists for study screens,
 * and turns nulls into empty strings.
 */
package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.feat.domain.entity.WordStroke
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import app.prefs.StudyPrefs

/**
 * Each new item starts with isPassed false, and its wordId doubles as its id.
 */
fun List<WordInfoItem>.toStudyWordItems(): List<StudyWordItem> {
    return map { wordInfo ->
        StudyWordItem(
            wordId = wordInfo.wordId.orEmpty(),
            id = wordInfo.wordId.orEmpty(),
            pinyin = wordInfo.pinyin.orEmpty(),
            cnWord = wordInfo.word.orEmpty(),
            audioPath = wordInfo.soundUrl,
            translation = if (!wordInfo.explanations.isNullOrEmpty()) wordInfo.explanations!![0].explanationTranslate.toString() else "",
            picUrl = if (!wordInfo.explanations.isNullOrEmpty()) wordInfo.explanations!![0].explanationUrl.toString() else "",
            wordStrokes = wordInfo.wordStrokes?.toWordStrokeEntities().orEmpty(),
            isPassed = false,
            isCollected = wordInfo.isCollect == 1,
            isShowPinyin = StudyPrefs.isShowPinyinAtStudyWord,
            realSoundUrl = wordInfo.realSoundUrl.orEmpty(),
        )
    }
}

fun List<WordStroke?>.toWordStrokeEntities(): List<WordStrokeEntity> {
    // A null stroke still yields an entity with empty fields, so the output keeps the input's
    // length and order.
    return map { wordStroke ->
        WordStrokeEntity(
            pinyin = wordStroke?.pinyin.orEmpty(),
            strokeUri = wordStroke?.strokeUrl.orEmpty(),
            word = wordStroke?.word.orEmpty(),
        )
    }
}
