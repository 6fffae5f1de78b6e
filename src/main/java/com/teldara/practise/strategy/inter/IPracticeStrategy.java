/*
 * Contract for a strategy that drives one practice question's screen sections. An implementation
 * reports a layout resource id for each section and receives the inflated views and seven click
 * listeners. It is configured through initStrategy and setDisplayPractiseView. It checks, explains
 * or reveals answers as nullable QuestionResultBean values. It also takes the outcomes of payment,
 * help feedback and AI analysis or evaluation, and updates the AI trial counts. destroy is the
 * cleanup hook.
 */
package com.teldara.practise.strategy.inter;

import android.view.View;

import com.teldara.common.business.bean.FeedbackBean;
import com.teldara.practise.bean.AiAnalysisTrialBean;
import com.teldara.practise.bean.AiEvaluationResultBean;
import com.teldara.practise.bean.PracticeViewConfigBean;
import com.teldara.practise.bean.PractiseOption;
import com.teldara.practise.bean.PractiseStrategyConfigBean;
import com.teldara.practise.bean.QuestionResultBean;
import com.teldara.practise.enums.PracticeStrategyType;
import com.teldara.practise.inter.IAiAnalysisClickListener;
import com.teldara.practise.inter.IAudioPlayerClickListener;
import com.teldara.practise.inter.IFootClickListener;
import com.teldara.practise.inter.IFootResultClickListener;
import com.teldara.practise.inter.IOptionsClickListener;
import com.teldara.practise.inter.IOralClickListener;
import com.teldara.practise.inter.IStemClickListener;
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 练习策略
 */
public interface IPracticeStrategy {

    /**
     * 获取StemViewBinding的layoutId
     */
    int getStemLayoutResId();

    /**
     * 获取OptionsViewBinding的layoutId
     */
    int getOptionsLayoutResId();

    /**
     * 获取FootViewBinding的layoutId
     */
    int getFootLayoutResId();

    /**
     * 获取AnsweringTipsViewBinding的layoutId
     */
    int getAnsweringTipsLayoutResId();

    /**
     * 获取FootResultViewBinding的layoutId
     */
    int getFootResultLayoutResId();

    /**
     * 获取FootDraggablePanelViewBinding的layoutId
     */
    int getFootDraggablePanelResId();

    /**
     * 获取CoverTipStemOptionsViewBinding的layoutId
     */
    int getCoverTipStemOptionsLayoutResId();

    /**
     * 获取FootViewAnswerViewBinding的layoutId
     */
    int getFootViewAnswerResId();

    /**
     * 获取PkViewBinding的layoutId
     */
    int getPkLayoutResId();

    /**
     * All seven listener setters accept null, so implementations must allow for a cleared listener
     * before calling one.
     */
    void setStemClickListener(@Nullable IStemClickListener listener);

    void setOptionsClickListener(@Nullable IOptionsClickListener listener);

    void setFootClickListener(@Nullable IFootClickListener listener);

    void setFootResultClickListener(@Nullable IFootResultClickListener listener);

    void setOralClickListener(@Nullable IOralClickListener listener);

    void setAiAnalysisClickListener(@Nullable IAiAnalysisClickListener listener);

    void setAudioPlayerClickListener(@Nullable IAudioPlayerClickListener listener);

    /**
     * 设置StemViewHolder
     */
    void setStemViewHolder(@NotNull View view);

    /**
     * 设置OptionViewHolder
     */
    void setOptionsViewHolder(@NotNull View view);

    /**
     * 设置FootViewHolder
     */
    void setFootViewHolder(@NotNull View view);

    /**
     * Receives the view for the answer-display part of the foot section; unlike the listeners, the
     * view must not be null.
     */
    void setFootAnswerDisplayViewHolder(@NotNull View view);

    /**
     * 策略实例化需要的配置信息
     */
    void initStrategy(@NotNull PractiseStrategyConfigBean configBean);

    /**
     * 更新需要显示的view
     */
    void setDisplayPractiseView(@Nullable PracticeViewConfigBean practiseViewConfigBean);

    /**
     * 我不理解
     */
    @Nullable
    QuestionResultBean doNotUnderstand();

    /**
     * 查看答案和提示
     */
    void viewAnswers();

    /**
     * 显示答案和提示
     */
    void showAnswerAndTip(@NotNull QuestionResultBean questionResultBean);

    /**
     * 检查答案
     */
    @Nullable
    QuestionResultBean checkResult();

    /**
     * Nullable like checkResult, so callers must handle a missing result from either check method.
     */
    @Nullable
    QuestionResultBean checkSelectedResult();

    /**
     * Paired by name with getPkLayoutResId; the view argument must be non-null.
     */
    void setPkViewHolder(@NotNull View view);

    void setFootMaskQuestionResultViewHolder(@NotNull View view);

    /**
     * Paired by name with getFootDraggablePanelResId; the view argument must be non-null.
     */
    void setFootDraggablePanelViewHolder(@NotNull View view);

    /**
     * Accepts null as well as a PractiseOption, so implementations cannot assume a current option
     * is set.
     */
    void setCurrentOption(@Nullable PractiseOption option);

    /**
     * 释放内存
     */
    void destroy();

    /**
     * Paired by name with getAnsweringTipsLayoutResId.
     */
    void setAnsweringTipViewHolder(@NotNull View view);

    /**
     * Paired by name with getCoverTipStemOptionsLayoutResId.
     */
    void setCoverTipStemOptionsViewHolder(@NotNull View view);

    /**
     * 获取当前策略的类型
     */
    @NotNull
    PracticeStrategyType getCurrentPracticeStrategyType();

    // 支付结果
    void handlePayResult(@Nullable String orderNumber, @Nullable Integer payResult, @Nullable String orderId);

    /**
     * The FeedbackBean is nullable, so implementations must handle a feedback call with no data.
     */
    void helpFeedbackResult(@Nullable FeedbackBean feedbackBean);

    // AI分析结果
    void aiAnalysisTrialResultResultHandle(@Nullable AiAnalysisTrialBean aiAnalysisTrialBean);

    // AI评测结果
    void aiEvaluationResultResultHandle(@Nullable AiEvaluationResultBean aiEvaluationResultBean);

    // 更新AI分析提示信息
    void updateAiAnalysisTrialTips(@Nullable Integer trialTimes, @Nullable Integer leftTrialTimes);

    /**
     * 获取FootViewHolder
     */
    @Nullable
    BasePracticeStrategyViewBindingViewHolder getFootViewHolder();
}
