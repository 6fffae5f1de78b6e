package com.teldara.practise.inter;

import org.jetbrains.annotations.NotNull;

/**
 * Reports the sentence answer text as it is typed and toggles between the enlarged and normal
 * input.
 */
public interface IMakeSentenceAnswerInputListener {

    /**
     * 答案输入变化
     * @param answer s
     */
    void onAnswerAfterTextChanged(@NotNull String answer);

    /**
     * 放大或缩小
     * @param isAmplify 是否放大
     */
    void onAmplifyOrReduceChanged(boolean isAmplify);
}
