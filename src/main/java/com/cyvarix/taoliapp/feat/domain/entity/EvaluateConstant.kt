package com.cyvarix.taoliapp.feat.domain.entity

const val EVALUATE_SCORE_UNKNOWN = -1
const val EVALUATE_SCORE_GRADE_A = 1
const val EVALUATE_SCORE_GRADE_B = 2
const val EVALUATE_SCORE_GRADE_C = 3
const val EVALUATE_SCORE_GRADE_D = 4
const val EVALUATE_SCORE_GRADE_UNKNOWN = 0

/**
 * Scores of 85 and above rate highest; anything below 60, including negatives, gives "Fail".
 */
fun getEvaluateScoreDesc(score: Int): String {
    return when {
        score >=  85 -> "Excellent"
        score in 70..84 -> "Great"
        score in 60..69 -> "Good"
        else -> "Fail"
    }
}

/**
 * Grade of an evaluation score, on the bands of getEvaluateScoreDesc: A from 85, B from 70, C from
 * 60, D below; a negative score has no grade.
 */
val Int.scoreGrade: Int
    get() = when {
        this < 0 -> EVALUATE_SCORE_GRADE_UNKNOWN
        this >= 85 -> EVALUATE_SCORE_GRADE_A
        this >= 70 -> EVALUATE_SCORE_GRADE_B
        this >= 60 -> EVALUATE_SCORE_GRADE_C
        else -> EVALUATE_SCORE_GRADE_D
    }

/**
 * A score passes from 60.
 */
val Int.isCorrect: Boolean
    get() = this >= 60
