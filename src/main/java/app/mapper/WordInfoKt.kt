package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.feat.domain.entity.WordStroke
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import app.prefs.StudyPrefs

fun List<WordInfoItem>.toStudyWordItems(): List<StudyWordItem> {
    return map { wordInfo ->
        StudyWordItem(
            wordId = wordInfo.wordId.orEmpty(),
            word = wordInfo.wordId.orEmpty(),
            pinyin = wordInfo.pinyin.orEmpty(),
            wordText = wordInfo.word.orEmpty(),
            soundUrl = wordInfo.soundUrl,
            translate = if (!wordInfo.explanations.isNullOrEmpty()) wordInfo.explanations!![0].explanationTranslate.toString() else "",
            exampleUrl = if (!wordInfo.explanations.isNullOrEmpty()) wordInfo.explanations!![0].explanationUrl.toString() else "",
            strokes = wordInfo.wordStrokes?.toWordStrokeEntities().orEmpty(),
            isStudied = false,
            isMastered = false,
            isCollected = wordInfo.isCollect == 1,
            isSelected = false,
            isAutoShowPinyinAtStudyWord = StudyPrefs.isShowPinyinAtStudyWord2(),
            realSoundUrl = wordInfo.realSoundUrl.orEmpty(),
        )
    }
}

fun List<WordStroke?>.toWordStrokeEntities(): List<WordStrokeEntity> {
    return map { wordStroke ->
        WordStrokeEntity(
            pinyin = wordStroke?.pinyin.orEmpty(),
            strokeUrl = wordStroke?.strokeUrl.orEmpty(),
            word = wordStroke?.word.orEmpty(),
        )
    }
}
