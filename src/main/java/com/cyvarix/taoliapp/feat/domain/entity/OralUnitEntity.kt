/*
 * Models one course unit from JSON: its sort order, unlock flag, scores, lesson counts, nested
 * lesson metadata and an expanded flag. Getters turn the raw nullable fields into a non-null
 * lesson list, a rounded progress percentage and an unlock boolean.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import kotlin.math.roundToInt

/**
 * isExpanded is the only var, so toggling it changes this unit's equals and hashCode.
 */
data class OralUnitEntity(
    val id: String = "",

    @SerializedName("sort")
    val num: Int = 0,

    val courseId: String = "",

    val name: String = "",

    @SerializedName("whetherToUnlock")
    val _unlockState: Int? = 0,

    val obtainedScore: Int = 0,

    val totalScore: Int = 0,

    @SerializedName("learnedTimes")
    val studiedLessons: Int = 0,

    @SerializedName("totalTimes")
    val totalLessons: Int = 0,

    @SerializedName("timeList")
    val _lessons: List<OralLessonMetaEntity>? = emptyList(),

    @SerializedName("expanded")
    var isExpanded: Boolean = false,

    ) : IProguard {

    /**
     * _lessons is nullable, so this getter hands callers an empty list in place of null.
     */
    val lessons: List<OralLessonMetaEntity>
        get() = _lessons ?: emptyList()

    // 0 when the ratio can't be rounded (e.g. no lessons at all)
    val studyProgressPercentInt: Int
        get() = try {
            ((studiedLessons * 100f) / totalLessons).roundToInt()
        } catch (e: Exception) {
            // For example, 3 of 8 lessons gives 37.5, which rounds to 38; with 0 of 0, 0f/0 is
            // NaN, which roundToInt rejects, landing here.
            0
        }

    fun isUnlocked(): Boolean {
        // Only a state of exactly 1 counts as unlocked; null, 0 or any other value means locked.
        if (_unlockState != null && _unlockState == 1) return true
        return false
    }

    /**
     * Leaves out scores, counts and lessons.
     */
    override fun toString(): String {
        return "OralUnit(id='$id', num=$num, isExpanded=$isExpanded)"
    }
}
