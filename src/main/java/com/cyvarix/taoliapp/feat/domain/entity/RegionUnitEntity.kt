/*
 * Holds one unit's data as read by Gson, and derives a non-null lesson list, an unlock flag and a
 * lesson-based progress percentage from the raw fields.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import kotlin.math.roundToInt

/**
 * 某一"领域"(eg, 物理力学, 高考数学 etc.)下的具体单元(eg. 矢量计算, 向量 etc.)信息.
 */
data class RegionUnitEntity(
    val id: String = "",
    @SerializedName("sort")
    val num: Int = 0,
    val courseId: String = "",
    val name: String = "",
    @SerializedName("whetherToUnlock")
    val _unlockState: Int? = 0,  // 该Unit是否解锁, 1 为已解锁
    val obtainedScore: Int = 0,  // 该Unit已获得的题目的分数
    val totalScore: Int = 0,  // 该Unit所有测试题目的总分数
    @SerializedName("learnedTimes")
    val studiedLessons: Int = 0,  // 该Unit已学习过的讲次数
    @SerializedName("totalTimes")
    val totalLessons: Int = 0,  // 该Unit特定总讲次数

    @SerializedName("timeList")
    val _lessons: List<RegionLessonMetaEntity>? = emptyList()  // 该Unit下所有讲的基本信息.
) : IProguard {

    /**
     * Falls back to an empty list when timeList arrives as null, so callers never handle null.
     */
    val lessons: List<RegionLessonMetaEntity>
        get() = _lessons ?: emptyList()

    /**
     * Unit学习进度百分比, 按已学讲次数占总讲次数计算; 无法计算时为 0.
     */
    val studyProgressPercentInt: Int
        get() {
            var progress = 0
            try {
                // Float division keeps the fraction, so 3 of 8 lessons gives 37.5, rounded to 38;
                // with both counts zero, 0/0f is NaN, roundToInt throws and progress stays 0.
                progress = (studiedLessons * 100f / totalLessons).roundToInt()
            } catch (e: Exception) {
            }
            return progress
        }

    /**
     * Null, or any value other than 1, counts as locked.
     */
    val isUnlocked: Boolean
        get() = _unlockState == 1

    override fun toString(): String {
        return "RegionUnit(id='$id', num=$num, )"
    }
}
