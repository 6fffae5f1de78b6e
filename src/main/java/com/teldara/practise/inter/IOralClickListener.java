package com.teldara.practise.inter;

import com.teldara.practise.bean.QuestionResultBean;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Describe: 录音（口语）的点击事件监听
 */

public interface IOralClickListener {


    /**
     * 开始录音
     */
    void startRecorder();

    /**
     * 按题目的录音时长开始录音；没有按时长录音的页面照常开始录音
     * @param durationMs 最长录音时长（毫秒）
     * @param minDurationMs 最短录音时长（毫秒）
     * @param questionCode 题型
     */
    default void startRecorder(long durationMs, long minDurationMs, @Nullable String questionCode) {
        startRecorder();
    }

    /**
     * 停止录音
     */
    void stopRecorder();

    /**
     * @return 判断是否正在录音
     */
    boolean isRecording();

    /**
     * 录音完成
     * @param filePath 录音文件路径
     * @param durationSeconds 录音时长（单位：s）
     */
    void recorderComplete(@NotNull String filePath, int filePathLength,@NotNull File file, long durationSeconds);

    /**
     * 提交操作
     */
    void onRecorderSubmit(@Nullable QuestionResultBean questionResultBean);

    /**
     * 录音答题结果点操作
     */
    void onRecorderResult(@Nullable QuestionResultBean questionResultBean);

    /**
     * 听不懂
     */
    void doNotUnderstand();

    /**
     * 跳过
     */
    void onSkipNext();
}
