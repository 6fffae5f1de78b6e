package com.cyvarix.taoliapp.wordbook.event

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 背单词播放事件
 *
 * @param isPlaying 是否播放
 * @param index     播放顺序
 */
data class WordStudyAudioEvent(
    var isPlaying: Boolean = false,
    var index: Int = -1
) : IProguard
