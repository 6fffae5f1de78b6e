package com.teldara.practise.inter;

import org.jetbrains.annotations.NotNull;

/**
 * Describe: 输入文本内容变化的监听，返回控制缩写文本的监听事件
 */
public interface IEnterAbbreviatedArticleInputListener {

    /**
     * 输入文本标题变化的监听
     */
    void onAbbreviatedArticleInputTitleTextChanged(@NotNull String string);

    /**
     * 输入文本内容变化的监听
     */
    void onAbbreviatedArticleInputContentTextChanged(@NotNull String string);

    /**
     * 放大或者缩小的监听
     * @param isAmplify true: 放大 false: 缩小
     */
    void onAmplifyOrReduceChanged(boolean isAmplify);

}
