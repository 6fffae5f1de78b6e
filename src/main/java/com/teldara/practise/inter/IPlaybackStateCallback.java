package com.teldara.practise.inter;

import org.jetbrains.annotations.NotNull;

/**
 * 音频播放状态回调
 */
public interface IPlaybackStateCallback {

    /**
     * @param audioId   正在播放的音频的标识
     * @param state     播放器的状态
     * @param isPlaying 是否在播放
     */
    void onPlaybackStateChanged(@NotNull String audioId, int state, boolean isPlaying);
}
