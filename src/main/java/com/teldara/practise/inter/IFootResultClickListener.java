package com.teldara.practise.inter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 检查结果的底部点击事件监听器
 */
public interface IFootResultClickListener {

    /**
     * 结果底部面板播放音频
     * @param audioUrl 音频地址
     * @param listener 音频播放监听器
     */
    void onFootResultPlayAudio(@Nullable String audioUrl, @NotNull IPracticeAudioPlayListener listener);

    /**
     * 题目还答题表
     */
    void onAnswerSheets();

    /**
     * 听不懂
     */
    void doNotUnderstand();

    /**
     * 下一题
     */
    void onNextQuestion();

    /**
     * 题目完成了
     */
    void onQuestionFinish();
}
