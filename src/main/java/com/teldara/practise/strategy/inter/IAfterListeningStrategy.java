/*
 * Declares one handler for a QuestionResultBean annotated @Nullable, so implementations have to
 * cope with a null result.
 */
package com.teldara.practise.strategy.inter;

import com.teldara.practise.bean.QuestionResultBean;

import org.jetbrains.annotations.Nullable;

/**
 * 听后回答类题型的策略：接收评分结果
 */
public interface IAfterListeningStrategy {

    void examScoreResultHandle(@Nullable QuestionResultBean questionResultBean);
}
