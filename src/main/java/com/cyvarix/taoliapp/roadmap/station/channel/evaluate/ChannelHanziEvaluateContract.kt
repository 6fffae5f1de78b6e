/*
 * Converts channel episode and evaluation entities into the pinyin lists and score result used by
 * the hanzi evaluation screen. Episode strokes and per-syllable scores both become PinyinText
 * lists, while the total score goes through ScoreMapper for the level and percentage text.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.evaluate

import mapper.ScoreMapper
import com.cyvarix.taoliapp.feat.domain.entity.ChannelEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinYinScoreBO
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziScoreResult
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.PinyinText
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.strokesToPinyinTexts

/**
 * Returns an empty list when the episode has no word or the word has no strokes, so callers never
 * get null.
 */
fun RxChannelEpisodeEntity.episodeToPinyinTexts(): List<PinyinText> =
    word?.wordStrokes?.let { it.strokesToPinyinTexts() } ?: emptyList()

/**
 * Level and exceed both derive from totalScore through ScoreMapper, and the percent sign is
 * appended here.
 */
fun ChannelEvaluateEntity.toScoreResult(): EvaluateHanziScoreResult = EvaluateHanziScoreResult(
    level = ScoreMapper.levelText(totalScore),
    score = totalScore,
    exceed = "${ScoreMapper.scoreText(totalScore)}%",
    fluency = this.pronFluency,
    accuracy = this.pronAccuracy,
    complete = this.pronCompletion,
)

/**
 * Copies word, pinyin and score one to one, keeping list order and size.
 */
fun List<PinYinScoreBO>.toPinyinTexts(): List<PinyinText> = map { p ->
    PinyinText(word = p.word, pinyin = p.pinyin, score = p.score)
}
