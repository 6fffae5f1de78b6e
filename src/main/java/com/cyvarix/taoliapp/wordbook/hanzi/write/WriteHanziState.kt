/*
 * Immutable UI state holding one HanziMattEntity plus type, readiness, visibility, empty-data,
 * request-id and audio-playing values, each with a default.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.write

import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity

data class WriteHanziState(
    val type: Int = 0,
    val hanziMatt: HanziMattEntity = HanziMattEntity(),
    val isReady: Boolean = false,
    val isVisible: Boolean = false,
    val state: Int = 0,
    val isEmptyData: Boolean = false,
    val requestId: String = "",
    val isAudioPlaying: Boolean = false
)
