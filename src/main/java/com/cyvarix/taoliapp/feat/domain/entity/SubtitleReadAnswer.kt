/*
 * Holds one subtitle reading result: the recording's path and duration, an answer, overall
 * pronunciation, fluency, completeness and accuracy scores, and a score for each word.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * All fields are mutable and nullable, so the result can be filled in one field at a time.
 */
data class SubtitleReadAnswer(
    var articleSubtitleId: String? = null,

    // 发音路径
    var pronunciationUrl: String? = null,

    var answer: Int? = null,

    // 发音分数
    var pronunciationScore: Int? = null,

    // 流畅程度
    var fluentScore: Int? = null,

    // 完整度
    var completeScore: Int? = null,

    //准确度
    var accuracyScore: Int? = null,

    var skipNext: String? = null,

    // 发音时长
    var duration: Long? = null,

    // 每个发音分数
    var wordScoreList: List<PinYinScoreBO>? = null
): IProguard
