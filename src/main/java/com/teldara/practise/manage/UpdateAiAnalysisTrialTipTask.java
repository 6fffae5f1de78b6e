/*
 * Mutable holder that implements the memberless PracticeStrategyTask interface and carries two
 * nullable trial counts. Callers set the counts and read them back unchanged. Both counts stay
 * null until their setter is called, and passing null to a setter makes its getter return null
 * again.
 */
package com.teldara.practise.manage;

import org.jetbrains.annotations.Nullable;

/**
 * 更新AI分析试用功能信息
 */
public final class UpdateAiAnalysisTrialTipTask implements PracticeStrategyTask {

    @Nullable
    private Integer leftTrialTimes;

    @Nullable
    private Integer trialTimes;

    @Nullable
    public final Integer getLeftTrialTimes() {
        return leftTrialTimes;
    }

    @Nullable
    public final Integer getTrialTimes() {
        return trialTimes;
    }

    public final void setLeftTrialTimes(@Nullable Integer leftTrialTimes) {
        this.leftTrialTimes = leftTrialTimes;
    }

    public final void setTrialTimes(@Nullable Integer trialTimes) {
        this.trialTimes = trialTimes;
    }
}
