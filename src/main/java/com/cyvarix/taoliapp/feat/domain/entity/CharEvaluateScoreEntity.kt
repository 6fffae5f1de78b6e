package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 单个生字评测分解的数据实体
 */
data class CharEvaluateScoreEntity(
    @SerializedName("pinyin") val pinyin: String = "",
    @SerializedName("word") val hanzi: String = "",
    @SerializedName("jsonSyllableBOList") val syllableEvaluates: List<SyllableEvaluateEntity> = emptyList(),
    @SerializedName("score") val score: Int = 0
): IProguard {
    /**
     * The grade comes from scoreGrade on every call and is never stored, so it always matches the
     * current score field.
     */
    fun getScoreGrade(): Int {
        return score.scoreGrade
    }
}

/**
 * The per-word scores of a SOE evaluation ("jsonWordScoreBOList") are these entities.
 */
typealias JsonWordScoreBO = CharEvaluateScoreEntity
