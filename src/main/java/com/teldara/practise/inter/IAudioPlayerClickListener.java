package com.teldara.practise.inter;

import org.jetbrains.annotations.Nullable;

/**
 * 点击播放音频的监听
 */
public interface IAudioPlayerClickListener {

    /**
     * @param audioId  音频的标识，播放状态回调时用它找回点击的按钮
     * @param audioUrl 音频地址
     */
    void setAudioSource(@Nullable String audioId, @Nullable String audioUrl);
}
