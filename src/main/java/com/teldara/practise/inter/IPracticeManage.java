/*
 * Defines what a practice-session manager must offer to a question screen. The configuration and
 * listener setters, initPractise and setAiAnalysisInfo each return a non-null BasePracticeManage,
 * so a caller can chain them, while the action methods return nothing or a result. Taps arrive
 * through the stem, option, oral, foot-result, foot and AI-analysis listeners. Results of remote
 * calls for oral scoring, AI evaluation, trial counts, feedback and payment come back through the
 * handle and result methods. An IPracticeStrategy for the current question is set with
 * setCurrentStrategy and read back with getCurrentStrategy.
 */
package com.teldara.practise.inter;

import com.teldara.common.business.bean.FeedbackBean;
import com.teldara.practise.bean.AiAnalysisInfoBean;
import com.teldara.practise.bean.AiAnalysisTrialBean;
import com.teldara.practise.bean.AiEvaluationResultBean;
import com.teldara.practise.bean.OralEvaluateResultBean;
import com.teldara.practise.bean.PracticeViewConfigBean;
import com.teldara.practise.bean.PractiseBean;
import com.teldara.practise.bean.PractiseOption;
import com.teldara.practise.bean.QuestionResultBean;
import com.teldara.practise.bean.ResponseResultsBean;
import com.teldara.practise.bean.YourAnswerInfo;
import com.teldara.practise.enums.PracticeStrategyType;
import com.teldara.practise.manage.BasePracticeManage;
import com.teldara.practise.strategy.inter.IPracticeStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 答题管理接口
 */
public interface IPracticeManage {

    /**
     * 获取初始化之后的答题管理对象
     */
    @NotNull
    BasePracticeManage initPractise();

    /**
     * 题目答题页面进度数据
     */
    @NotNull
    String getPractisePageProgressText();

    //----- 答题页面显示或隐藏的设置 -----//

    /**
     * 设置答题页面配置
     */
    @NotNull
    BasePracticeManage setDisplayPractiseView(@Nullable PracticeViewConfigBean configBean);

    //------答题操作点击事件监听-----//

    /**
     * 点击事件：题干播放音频的点击事件监听
     */
    @NotNull
    BasePracticeManage setStemClickListener(@Nullable IStemClickListener listener);

    /**
     * 点击事件：AI测评展示（查看完整分析、订阅会员等）
     */
    @NotNull
    BasePracticeManage setAiAnalysisClickListener(@Nullable IAiAnalysisClickListener listener);

    /**
     * 点击事件：答案选项的点击事件监听
     */
    @NotNull
    BasePracticeManage setOptionsClickListener(@Nullable IOptionsClickListener listener);

    /**
     * 点击事件：录音（口语）的点击事件监听
     */
    @NotNull
    BasePracticeManage setOralClickListener(@Nullable IOralClickListener listener);

    /**
     * 点击事件：检查结果部分的点击事件监听
     */
    @NotNull
    BasePracticeManage setFootResultClickListener(@Nullable IFootResultClickListener listener);

    /**
     * 点击事件：底部的点击事件监听
     */
    @NotNull
    BasePracticeManage setFootClickListener(@Nullable IFootClickListener listener);

    //------答题内部一些操作
    void displayQuestion(@NotNull PractiseBean practiseBean);

    /**
     * 点击提交后展示答案相关的所有数据
     */
    void practiseAnswerDisplay(@Nullable YourAnswerInfo info,@Nullable FeedbackBean yourFeedback, boolean isJustExplanation);

    /**
     * 展示下一题的数据
     */
    void displayNextQuestion();

    //----- AI测评操作 -----//

    /**
     * 设置请求ai测试的分析详情
     */
    @NotNull
    BasePracticeManage setAiAnalysisInfo(@Nullable AiAnalysisInfoBean aiAnalysisInfo);

    /**
     * 更新AI分析试用次数
     */
    void updateAiAnalysisTrialTips(@Nullable Integer trialCount, @Nullable Integer trialTotal);

    //----- 选项点击操作等一些内部事件 -----//

    /**
     * 选项选择
     */
    void setCurrentOption(@Nullable PractiseOption practiseOption);

    //----- 判断结果 -----//

    void checkSelectResult();

    //----- 录音操作 -----//

    /**
     * 关闭录音
     */
    void stopRecorder();

    /**
     * 是否正在录音
     */
    boolean isRecording();

    /**
     * 是否开启了录音并将录音文件保存在本地
     */
    boolean isStartRecorder();

    /**
     * 开始录音
     */
    void startRecorder();

    /**
     * 按给定的最长、最短时长（毫秒）开始录音
     */
    default void startRecorder(long durationMs, long minDurationMs) {
        // The default ignores both durations and falls back to the plain startRecorder, so only
        // implementations that override this overload honour the limits; for example,
        // startRecorder(60000, 3000) on a class that does not override it records exactly as
        // startRecorder() would.
        startRecorder();
    }

    //----- 音频操作 -----//

    /**
     * 播放音频
     */
    void playAudio(@Nullable String soundUrl, @Nullable IPracticeAudioPlayListener listener);

    /**
     * 停止音频
     * @param isDestroy 是否是关闭
     */
    void stopAudio(boolean isDestroy);

    /**
     * 播放音频
     * @param index 音频下标
     */
    void playAudio(int index, @Nullable IPracticeAudioPlayListener listener);

    //----- 接口请求操作后的状态事件 -----//

    void remoteOralResultHandle(@NotNull ResponseResultsBean<OralEvaluateResultBean> responseResultsBean);

    /**
     * AI测评结果
     */
    void aiEvaluationResultResultHandle(@Nullable AiEvaluationResultBean aiEvaluationResultBean);

    /**
     * AI分析是否试用结果
     */
    void aiAnalysisTrialResultResultHandle(@Nullable AiAnalysisTrialBean aiAnalysisTrialResult);

    /**
     * 问题反馈结果
     */
    void helpFeedbackResult(@Nullable FeedbackBean feedbackBean);


    /**
     * 支付结果
     */
    void handlePayResult(@Nullable String resultCode,
                         @Nullable Integer resultStatus,
                         @Nullable String resultMsg);


    /**
     * 不知道
     */
    @Nullable
    QuestionResultBean doNotUnderstand();

    /**
     * 题目检查结果
     */
    @Nullable
    QuestionResultBean checkResult();

    /**
     * 跳过
     */
    void onSkipNext();

    //----- 策略操作 -----//

    void setCurrentStrategy();

    /**
     * Nullable, so callers must check for null before calling into the returned strategy.
     */
    @Nullable
    IPracticeStrategy getCurrentStrategy();

    /**
     * Declared non-null, unlike getCurrentStrategy, so callers can branch on the type without a
     * null check.
     */
    @NotNull
    PracticeStrategyType getCurrentPracticeStrategyType();

    //----- 删除类 -----//
    /**
     * 关闭音频，关闭录音
     */
    void onDestroy();

    /**
     * A lifecycle hook separate from onDestroy, with no return value; what pausing halts is left
     * to each implementation.
     */
    void onPause();

    /**
     * 如果是第一道，则不显示上一题按钮
     */
    void firstDisplayStrategy();

    //----- 获取类 -----//

    @Nullable
    PractiseBean getCurrentPractiseBean();

    /**
     * Takes no configuration and returns nothing, unlike setDisplayPractiseView, which takes a
     * config bean and returns the manager for chaining.
     */
    void clearDisplayPractiseViews();
}
