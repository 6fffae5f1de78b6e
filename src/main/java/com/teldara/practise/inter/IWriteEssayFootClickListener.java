package com.teldara.practise.inter;

import org.jetbrains.annotations.NotNull;

/**
 * Describe: 写作文的点击事件
 */

public interface IWriteEssayFootClickListener {

    /**
     * 显示答案
     */
    void onDisplayAnswer();

    /**
     * AI评测
     */
    void onAiEvaluation(@NotNull Object object);
}
