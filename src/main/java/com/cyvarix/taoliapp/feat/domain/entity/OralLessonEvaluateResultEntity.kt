/*
 * Holds an oral lesson evaluation result read by Gson, with the lessonId, jsonWordScoreBOList and
 * isSkip keys mapped to renamed properties; its methods derive a grade and correctness from the
 * total score and convert the per-character scores.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import app.mapper.toCharEvaluate

/**
 * 口语课程测评结果
 */
data class OralLessonEvaluateResultEntity constructor(
    val courseId: String = "",
    val unitId: String = "",

    @SerializedName("lessonId")
    val timesId: String = "",

    val chapterId: Long = 0L,
    val audioUrl: String = "",

    val score: Int = 0,
    val accuracyScore: Int = 0,
    val completeScore: Int = 0,
    val fluentScore: Int = 0,

    @SerializedName("jsonWordScoreBOList")
    val charScoreEvaluates: List<CharEvaluateScoreEntity>? = emptyList(),

    @SerializedName("isSkip")
    val _isSkip: Boolean? = false,

    var segments: List<SegmentCapEntity>? = emptyList(),
) : IProguard {
    fun getScoreGrade(): Int = score.scoreGrade

    fun isCorrect(): Boolean = score.isCorrect

    fun getCharGradeEvaluates(): List<CharEvaluateEntity>? {
        // Returns null when the list is null; otherwise it maps each entry in order, so the result
        // has the same size.
        return charScoreEvaluates?.map { it.toCharEvaluate() }
    }

    fun isSkipCompat(): Boolean {
        // A JSON null for isSkip leaves the property null, and that counts as not skipped.
        return _isSkip ?: false
    }
}
