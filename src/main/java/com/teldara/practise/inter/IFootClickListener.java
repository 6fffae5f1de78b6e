package com.teldara.practise.inter;

import org.jetbrains.annotations.NotNull;

/**
 * 底部的点击事件监听器
 */
public interface IFootClickListener {

    /**
     * 问题提交
     */
    void onQuestionSubmit();

    /**
     * 题目还答题表
     */
    void onAnswerSheets();

    /**
     * ai测评
     */
    void onAiEvaluation(@NotNull Object object);

    /**
     * 听不懂
     */
    void doNotUnderstand();
}
