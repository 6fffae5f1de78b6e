/*
 * Extends the practice strategy contract with two callbacks for spoken-answer evaluation: one for
 * handling a result and one for a failed evaluation.
 */
package com.teldara.practise.strategy.inter;

import com.teldara.practise.bean.QuestionResultBean;

import org.jetbrains.annotations.NotNull;

/**
 * 口语练习策略
 */
public interface IPracticeOralStrategy extends IPracticeStrategy {

    /**
     * 评测习题结果处理
     * @param questionResult 评测结果
     */
    void oralResultHandle(@NotNull QuestionResultBean questionResult);

    void oralResultFail(@NotNull QuestionResultBean questionResult);
}
