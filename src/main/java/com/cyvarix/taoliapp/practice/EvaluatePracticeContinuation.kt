/*
 * Applies an evaluation result as not auto-submitted, then applies a mock score from reply
 * correctness.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.feat.domain.entity.EvaluatePracticeEntity

/**
 * 评测结果
 */
private fun PracticeViewModel.evaluatePracticeEntityOf(entity: EvaluatePracticeEntity) {
    applyEvaluateResultDefault(entityEvaluate = entity, isAutoSubmit = false)
    applyMockScoreOf(entity.isReplyCorrect())
}
