package com.teldara.practise.inter;

/**
 * 音频播放监听器
 */
public interface IPracticeAudioPlayListener {
    /**
     * 准备
     */
    void onBuffering();
    /**
     * 开始播放
     */
    void onPlay();

    /**
     * 停止
     */
    void onStop();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 继续播放
     */
    void onResume();

    /**
     * 播放结束
     */
    void onComplete();
}
