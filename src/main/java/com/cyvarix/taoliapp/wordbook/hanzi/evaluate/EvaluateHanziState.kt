/*
 * Screen state that nests EvaluateHanziData beside wordbook, request, audio and pinyin details;
 * every field has a default, so EvaluateHanziState() is a valid empty state.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem

/**
 * Every field is val except from, which can be changed in place without copy().
 */
data class EvaluateHanziState(
    val evaluateHanziData: EvaluateHanziData = EvaluateHanziData(),
    val recordMaxAmplitude: Double = 0.0,
    val wordbookId: String = "",
    val itemStudy: StudyWordItem? = null,
    val requestId: String = "",
    val lastSoundUrl: String? = null,
    val lastScore: Int = 0,
    val isPlayingAudio: Boolean = false,
    val isPlayingSound: Boolean = false,
    val recordUrl: String? = null,
    val pinyinTextList: List<PinyinText> = emptyList(),
    val pinyinHandler: Int = -1,
    val lastResult: EvaluateHanziScoreResult? = null,
    val isWordbookHanziBacked: Boolean = false,
    var from: String = "",
)
