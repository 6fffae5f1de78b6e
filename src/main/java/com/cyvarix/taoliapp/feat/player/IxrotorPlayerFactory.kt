/*
 * Builds an IxrotorPlayer around a new AliPlayer after applying seek, buffer and network settings.
 */
package com.cyvarix.taoliapp.feat.player

import android.content.Context
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory

object IxrotorPlayerFactory {

    /**
     * Each config step reads the player's config, edits it and writes it back. Because
     * bufferConfig writes first, networkRetryConfig reads a config that already holds the buffer
     * values.
     */
    fun createIxrotorPlayer(context: Context): IxrotorPlayer {
        val aliPlayer = AliPlayerFactory.createAliPlayer(context)
        baseConfig(aliPlayer)
        bufferConfig(aliPlayer)
        networkRetryConfig(aliPlayer)
        return IxrotorPlayer(aliPlayer)
    }

    /**
     * Accurate seeks may land up to 1000 ms away from the requested position.
     */
    private fun baseConfig(aliPlayer: AliPlayer) {
        // 精准跳转的最大偏差, 单位ms
        aliPlayer.setMaxAccurateSeekDelta(1000)
    }

    private fun networkRetryConfig(aliPlayer: AliPlayer) {
        val playerConfig = aliPlayer.config
        // 请求超时时间
        playerConfig.mNetworkTimeout = 3000
        // 重试次数
        playerConfig.mNetworkRetryCount = 3
        aliPlayer.config = playerConfig
    }

    /**
     * Playback starts once 500 ms is buffered. After a stall, loading continues until 30 s is
     * buffered, with 50 s as the ceiling. No backward buffer is kept.
     */
    private fun bufferConfig(aliPlayer: AliPlayer) {
        val playerConfig = aliPlayer.config
        // 最大缓冲区时长. 单位ms.播放器每次最大加载的视频时长
        playerConfig.mMaxBufferDuration = 50000 // 50 s
        // 开始缓冲区时长(缓冲区数据大于这个值播放器才开始播放).单位ms
        playerConfig.mStartBufferDuration = 500
        // 高缓冲时长. 单位ms.当网络不好导致加载数据时，如果加载的缓冲时长到达这个值时结束加载状态
        playerConfig.mHighBufferDuration = 30000
        // 最大后向缓冲时长，单位ms
        playerConfig.mMaxBackwardBufferDurationMs = 0

        aliPlayer.config = playerConfig
    }
}
