/*
 * Carries one practice outcome: validity, correctness, a continue count, segments and match items.
 * All of these default to a valid, incorrect, empty result.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.IProguard
import practice.match.PracticeMatchItem

data class PracticeResult(
    val isValid: Boolean = true,
    val isCorrect: Boolean = false,
    val continueCount: Int = 0,
    val segments: List<SegmentCapEntity> = emptyList(),
    val matches: List<PracticeMatchItem> = emptyList()
) : IProguard {
    /**
     * This override prints only isCorrect and continueCount. It omits isValid, segments and
     * matches from the data class default.
     */
    override fun toString(): String = "PracticeResult(isCorrect=$isCorrect, continueCount=$continueCount, )"
}
