package com.teldara.practise.inter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * stem点击事件监听器
 */
public interface IStemClickListener {

    /**
     * 题干播放音频的点击事件监听
     */
    void onStemPlayAudio(@Nullable String audioUrl, @NotNull IPracticeAudioPlayListener listener);
}
