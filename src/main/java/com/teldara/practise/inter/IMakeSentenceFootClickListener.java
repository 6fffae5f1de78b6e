package com.teldara.practise.inter;

import org.jetbrains.annotations.NotNull;

/**
 * Describe: 改写句子的点击事件
 */

public interface IMakeSentenceFootClickListener {

    /**
     * 显示答案
     */
    void onDisplayAnswer();

    /**
     * AI评测
     */
    void onAiEvaluation(@NotNull Object object);
}
