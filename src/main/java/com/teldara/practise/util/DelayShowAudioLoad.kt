/*
 * Waits the given time, then runs the callback only if the shared audio player is still in the
 * buffering state.
 */
package com.teldara.practise.util

import androidx.media3.common.Player
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import kotlinx.coroutines.delay

/**
 * 延迟检查音频的播放状态并可选地执行相关逻辑
 */
suspend fun delayShowAudioLoad(delayMillis: Long, executeLoadEx: () -> Unit) {
    delay(delayMillis)
    val playbackState = AudioPlayerManager.getPlaybackState()
    // 播放状态为 2 时执行加载逻辑
    if (playbackState == Player.STATE_BUFFERING) {
        executeLoadEx()
    }
}
