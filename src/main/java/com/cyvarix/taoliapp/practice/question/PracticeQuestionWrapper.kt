/*
 * Holds the per-question data that the providers bind: fixed media and text fields, plus mutable
 * playback and pronunciation-evaluation state that is updated in place on the same instance.
 */
package com.cyvarix.taoliapp.practice.question

import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity

/**
 * Generated equals and hashCode include the mutable fields, so changing isAudioPlaying or a score
 * changes equality.
 */
data class PracticeQuestionWrapper(
    val itemType: Int,
    val audioUrl: String = "",
    val translateText: String = "",
    var isAudioPlaying: Boolean = false,
    val imageUrl: String = "",
    var segments: List<SegmentCapEntity> = emptyList(),

    var evaluateScore: Int = 0,
    var evaluateScoreGrade: Int = 2,

        // 流利度、完整度、准确度
    var pronFluency: String? = "",
    var pronCompletion: String? = "",
    var pronAccuracy: String? = "",
    var evaluateResults: List<CharEvaluateEntity>? = emptyList(),
) {
    /**
     * The output shows only isAudioPlaying, so logs hide the URLs, segments and scores.
     */
    override fun toString(): String {
        return "PracticeQuestionWrapper(isAudioPlaying=$isAudioPlaying, )"
    }
}
