/*
 * Playback event hooks with empty defaults, so implementers override only the events they need.
 */
package com.cyvarix.taoliapp.media

/**
 * 音频播放监听
 */
interface AudioPlayCallback {

    fun onStop(){}

    /**
     * 缓冲
     */
    fun onBuffering(){}

    /**
     * 播放完成
     */
    fun onComplete(){}

    /**
     * 开始播放
     */
    fun onPlay(){}
}
