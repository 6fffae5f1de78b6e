package com.cyvarix.taoliapp.study.video.player

/**
 * 视频播放状态
 */
sealed class PlaybackState {
    // 初始化
    object Idle : PlaybackState()

    // 缓冲中
    object Buffering : PlaybackState()
}
