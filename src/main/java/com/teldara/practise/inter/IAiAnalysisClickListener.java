package com.teldara.practise.inter;

import com.teldara.common.business.bean.FeedbackBean;
import com.teldara.practise.bean.PractiseBean;

import org.jetbrains.annotations.Nullable;

/**
 * ai分析点击操作事件（查看完整解析等）
 */
public interface IAiAnalysisClickListener {

    /**
     * 订阅Plus会员
     */
    void onAiAnalysisSubscribePlus(@Nullable PractiseBean practiseBean);

    /**
     * 给老师提问
     */
    void onAiAnalysisAskTeacher(@Nullable PractiseBean practiseBean,
                                @Nullable String bookId,
                                @Nullable String levelId);

    /**
     * 查看完整的解析
     */
    void onAiAnalysisViewCompleteAnalysis(@Nullable PractiseBean practiseBean);

    /**
     * 问题反馈的点击事件
     */
    void onAiAnalysisFeedback(@Nullable PractiseBean practiseBean, @Nullable FeedbackBean feedbackBean);
}
