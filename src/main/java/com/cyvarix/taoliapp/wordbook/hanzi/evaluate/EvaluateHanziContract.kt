package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

import mapper.ScoreMapper

import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateScoreEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEvaluateResultEntity

/**
 * Maps a server evaluation result to the UI score result; exceed gets a "%" suffix appended to
 * whatever scoreText returns, and audioUrl keeps its null default.
 */
internal fun WordbookEvaluateResultEntity.toEvaluateResult(): EvaluateHanziScoreResult {
    return EvaluateHanziScoreResult(
        level = ScoreMapper.levelText(score),
        score = score,
        exceed = ScoreMapper.scoreText(score) + "%",
        fluency = fluentScore,
        accuracy = accuracyScore,
        complete = completeScore,
    )
}

/**
 * Strokes carry no evaluation yet, so every entry gets score -1 to mark it as not yet scored,
 * distinct from a real score of 0.
 */
internal fun List<WordStrokeEntity>.strokesToPinyinTexts(): List<PinyinText> {
    return map { stroke -> PinyinText(word = stroke.word, pinyin = stroke.pinyin, score = -1) }
}

/**
 * Keeps the order and count of the char scores, one PinyinText per hanzi.
 */
internal fun List<CharEvaluateScoreEntity>.charScoresToPinyinTexts(): List<PinyinText> {
    return map { score ->
        PinyinText(word = score.hanzi, pinyin = score.pinyin, score = score.score)
    }
}
