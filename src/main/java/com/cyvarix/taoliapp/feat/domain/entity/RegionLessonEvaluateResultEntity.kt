/*
 * Holds one evaluation result, with an overall score and three part scores. Its per-character
 * score list is turned into models through toCharEvaluate.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import app.mapper.toCharEvaluate

/**
 * The JSON key lessonId fills timesId, while courseId and unitId keep their own names.
 */
data class RegionLessonEvaluateResultEntity(
    // 课程id
    val courseId: String = "",
    // 单元id
    val unitId: String = "",
    // 课时id
    @SerializedName("lessonId")
    val timesId: String = "",
    val chapterId: Long = 0,

    val audioUrl: String = "",

    val score: Int = 0,

    val accuracyScore: Int = 0,

    val completeScore: Int = 0,

    val fluentScore: Int = 0,

    // 文字评分信息
    @SerializedName("jsonWordScoreBOList")
    val charScoreEvaluates: List<CharEvaluateScoreEntity>? = emptyList(),

    var segments: List<SegmentCapEntity>? = emptyList()
) : IProguard {

    // 文字评分信息转成模型
    fun getCharGradeEvaluates() = charScoreEvaluates?.map {
        // Returns null, not an empty list, when charScoreEvaluates is null.
        it.toCharEvaluate()
    }

    // 分数是否正确
    fun isCorrect(): Boolean {
        // Correctness comes from the overall score alone; accuracyScore, completeScore and
        // fluentScore play no part.
        return score.isCorrect
    }

    // 分数转成等级
    fun getScoreGrade(): Int {
        // The grade is likewise derived only from the overall score.
        return score.scoreGrade
    }
}
