/*
 * Holds the exam intro screen's data: entry source, shelf status, cover, rule text and visibility,
 * HSK level choices with exams cached per level, and sharing fields. The derived hskExams looks up
 * the selected level in that cache, giving null until that level's exams are stored.
 */
package com.cyvarix.taoliapp.exam.intro

import androidx.collection.ArrayMap
import app.exam.ContentDefaults
import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity

/**
 * Data-class copy() is shallow, so every copy shares the same hskExamsMap instance, and writes
 * into it appear in all copies.
 */
data class ExamIntroState(
    val from: String = "",
    val isOffShelf: Boolean = false,

    val activityId: String = "",
    val coverUrl: String = "",

    val rule: String = "",
    val isRuleVisible: Boolean = false,

    val hskLevels: List<HskLevelEntity> = ContentDefaults.defaultHskLevels(),
    val hskLevel: HskLevelEntity = ContentDefaults.defaultHskLevel(),
    val hskExamsMap: MutableMap<HskLevelEntity, List<ExamEntity>> = ArrayMap(),
    val hskExamsHandler: Int = 0,

    val shareUrl: String = "",
    val shareTitle: String = "",
    val shareDesc: String = "",
    val shareCoverUrl: String = "",
) {
    // Exams of the currently selected HSK level, if loaded
    val hskExams: List<ExamEntity>?
        get() = hskExamsMap[hskLevel]
}
