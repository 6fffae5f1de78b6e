package com.teldara.practise.inter;

import org.jetbrains.annotations.NotNull;

/**
 * Describe: 输入内容的放大功能
 */
public interface IStandardContentAmplifyInputListener {

    /**
     * 输入框内容变化
     * @param answer s
     */
    void onStandardAnswerAfterTextChanged(@NotNull String answer);

    /**
     * 放大缩小
     * @param isAmplify 是否放大
     */
    void onStandardAmplifyOrReduceChanged(boolean isAmplify);
}
