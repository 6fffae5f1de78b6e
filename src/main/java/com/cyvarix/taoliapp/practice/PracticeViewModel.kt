package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.fx.common.EnvConfig

/**
 * 录音时间限制
 *
 * 最少录音时长，单位为毫秒。
 */
private const val RECORD_MIN_DURATION = 1000L

/**
 * 录音时间限制
 *
 * 限制录音最多录制的时间，单位为毫秒。
 */
internal val RECORD_MAX_DURATION = if (EnvConfig.isDevelop()) 10_000L else 60_000L


/**
 * Debug switches; only question audio playback for results is on.
 */
private const val TAG = "PracticeViewModel"

/**
 * 是否模拟固定id，用于调试
 */
internal const val simulateFixId = false

/**
 * 是否开启录音
 */
internal const val simulateRecord = false

/**
 * 是否播放题目音频
 */
internal const val simulatePlayQuestionAudio = false

/**
 * 是否播放选项音频
 */
internal const val simulatePlayOptionAudio = false

/**
 * 是否播放结果答案音频
 */
internal const val simulatePlayResultAnswerAudio = true

/**
 * 是否所有类型暴露到外面，包括隐藏的
 */
internal const val simulateAllTypes = false

/**
 * 是否模拟加载、内容、错误状态
 */
internal const val simulateLce = false
