/*
 * Holds the screen's immutable evaluation state as a data class, so updates come from copy() with
 * changed fields.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.evaluate

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziData
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziScoreResult
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.PinyinText

/**
 * Every field has a default, so the no-argument constructor gives a start state: no episode, an
 * empty requestId, no recording or result, both playing flags false and pinyinHandler at -1.
 */
data class ChannelHanziEvaluateState(
    val evaluateHanziData: EvaluateHanziData = EvaluateHanziData(),
    val recordMaxAmplitude: Double = 0.0,

    val itemStudy: RxChannelEpisodeEntity? = null,

    val requestId: String = "",
    val lastSoundUrl: String? = null,
    val lastScore: Int = 0,

    val isPlayingAudio: Boolean = false,
    val isPlayingSound: Boolean = false,
    val recordUrl: String? = null,

    val pinyinTextList: List<PinyinText> = emptyList(),
    val pinyinHandler: Int = -1,
    val lastResult: EvaluateHanziScoreResult? = null,
)
