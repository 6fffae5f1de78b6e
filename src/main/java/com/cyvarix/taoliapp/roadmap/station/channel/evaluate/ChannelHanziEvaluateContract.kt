package com.cyvarix.taoliapp.roadmap.station.channel.evaluate

import score.ScoreMapper
import com.cyvarix.taoliapp.feat.domain.entity.ChannelEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinYinScoreBO
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziScoreResult
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.PinyinText
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.strokesToPinyinTexts

/**
 * Yields an empty list when the episode has no word or the word has no strokes, so callers never
 * handle null.
 */
fun RxChannelEpisodeEntity.episodeToPinyinTexts(): List<PinyinText> =
    word?.wordStrokes?.let { strokesToPinyinTexts(it) } ?: emptyList()

/**
 * Level, score and the percentage text all derive from the same totalScore, so they stay
 * consistent; the percent gets a literal "%" suffix.
 */
fun ChannelEvaluateEntity.toScoreResult(): EvaluateHanziScoreResult = EvaluateHanziScoreResult(
    level = ScoreMapper.toLevel(totalScore),
    score = totalScore,
    exceed = "${ScoreMapper.toPercent(totalScore)}%",
    fluency = this.pronFluency,
    accuracy = this.pronAccuracy,
    complete = this.pronCompletion,
)

/**
 * Each scored syllable keeps its order, and its score is passed through unchanged as the color
 * value.
 */
fun List<PinYinScoreBO>.toPinyinTexts(): List<PinyinText> = map { p ->
    PinyinText(text = p.word, pinyin = p.pinyin, color = p.score)
}
