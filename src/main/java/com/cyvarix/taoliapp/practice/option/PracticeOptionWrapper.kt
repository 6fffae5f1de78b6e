/*
 * Holds one practice question's options and their changing UI state, as the row model the option
 * providers bind. Content lists are indexed by option position. The value -1 means no selection,
 * no answer, no playing item or no score, and the helper checks read these markers.
 */
package com.cyvarix.taoliapp.practice.option

import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity

data class PracticeOptionWrapper(
    val itemType: Int,
    val questionId: Long = 0L,
    val optionIds: List<Long> = emptyList(),
    // 文本
    val texts: List<List<SegmentCapEntity>> = emptyList(),
    // 图片
    val imageUrls: List<String> = emptyList(),
    // 音频
    val audioUrls: List<String> = emptyList(),
    var isAudioPlaying: Boolean = false,
    var audioPlayingPosition: Int = -1,

    // 录音
    var isRecording: Boolean = false,
    var recordCountdown: Int = 60,

    // 评测
    var isEvaluating: Boolean = false,
    var evaluateScore: Int = -1,

    // 排序
    val orders: List<SentenceCapEntity> = emptyList(),

    // 是否确认选项
    var isCheckResult: Boolean = false,
    // 选项答案
    val answerPosition: Int = -1,
    // 选择
    var selectPosition: Int = -1,
    val answerAudioUrl: String = "",
) {
    /**
     * Returns false while nothing is chosen, so an unanswered question never counts as correct
     * even when answerPosition is also -1.
     */
    fun isCorrect(): Boolean {
        return selectPosition != -1 && selectPosition == answerPosition
    }

    fun isOralType(): Boolean {
        return itemType == PRACTICE_OPTION_ORAL
    }

    /**
     * An oral item whose evaluateScore is still -1 has no evaluation result, so it counts as
     * skipped.
     */
    fun isSkipOral(): Boolean {
        return isOralType() && evaluateScore == -1
    }

    fun isOralTypeAndRecording(): Boolean {
        return isOralType() && isRecording
    }

    override fun toString(): String {
        return "PracticeOptionWrapper(" +
            "isAudioPlaying=$isAudioPlaying, " +
            "audioPlayingPosition=$audioPlayingPosition, " +
            "isRecording=$isRecording, " +
            "isEvaluating=$isEvaluating, ${""})"
    }
}
