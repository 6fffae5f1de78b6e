package com.teldara.practise.inter;

import org.jetbrains.annotations.NotNull;

/**
 * Describe: 缩写下的内容底部的点击事件监听器
 */
public interface IAbbreviatedArticleFootClickListener {

    /**
     * 显示答案
     */
    void onDisplayAnswer();

    /**
     * AI评测
     */
    void onAiEvaluation(@NotNull Object object);

    /**
     * 进入缩写内容输入
     */
    void onEnterAbbreviatedArticleInput();
}
