package com.cyvarix.taoliapp.roadmap.station.channel.evaluate

import com.cyvarix.taoliapp.feat.domain.entity.ChannelEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinYinScoreBO
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateApi
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.PinyinItem

/** Maps the speech evaluation's answers to what the follow-reading screens show (written from their callers). */
object EvaluateMapper {

    fun toEvaluateApi(entity: ChannelEvaluateEntity): EvaluateApi = EvaluateApi(score = entity.totalScore)

    /** One item a scored character, in the order of the answer. */
    fun toScore(wordScoreList: List<PinYinScoreBO>?): List<PinyinItem> =
        wordScoreList.orEmpty().mapIndexed { index, p -> PinyinItem(p.word, p.pinyin, index, p.score) }

    fun toScoreItems(wordScoreList: List<PinYinScoreBO>?): List<PinyinItem> = toScore(wordScoreList)

    /** The episode word's characters with their pinyin, not yet scored. */
    fun toPinyinItems(episode: RxChannelEpisodeEntity): List<PinyinItem> =
        episode.word?.wordStrokes.orEmpty().mapIndexed { index, stroke -> PinyinItem(stroke.word, stroke.pinyin, index) }
}
