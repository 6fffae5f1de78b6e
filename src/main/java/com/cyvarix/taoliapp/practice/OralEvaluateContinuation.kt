/*
 * Wraps an oral lesson evaluation in a sentence entity holding its score and grade text, then
 * applies both together.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity

/**
 * 口语评测
 */
private fun PracticeViewModel.oralEvaluateEntityOf(entity: OralLessonEvaluateResultEntity) {
    val sentence = SentenceCapEntity(
        sentenceScore = entity.score,
        sentenceScoreGrade = entity.scoreGrade.toString(),
        charGradeEvaluates = entity.charGradeEvaluates?.let {
            // A null grade list stays null; otherwise it becomes a one-element list.
            listOf(it)
        },
    )
    applySentenceEvaluationOf(sentence, entity)
}
