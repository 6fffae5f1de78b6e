package com.cyvarix.taoliapp.wordbook.event

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 顶级单词学习页面播放事件
 *
 * @param id            单词id
 * @param isPlaying     播放
 * @param index         播放顺序
 */
data class TopWordStudyAudioEvent(
    var id: String = "",
    var isPlaying: Boolean = false,
    var index: Int = -1
) : IProguard
