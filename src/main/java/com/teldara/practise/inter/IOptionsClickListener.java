package com.teldara.practise.inter;

import com.teldara.practise.bean.PractiseOption;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 选项事件点击监听
 */
public interface IOptionsClickListener {

    /**
     * 选项选择
     * @param optionsBean 选项实体类
     */
    void onOptionSelection(@Nullable PractiseOption optionsBean);

    /**
     * 选择题提交的点击事件
     */
    void checkSelectResult();

    /**
     * 选项播放音频的点击事件
     */
    void onOptionsPlayAudio(@Nullable String audioUrl, @NotNull IPracticeAudioPlayListener listener);

    /**
     * 选项点击操作中停止播放音频
     */
    void onOptionsStopPlayAudio();

}
