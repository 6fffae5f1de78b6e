/*
 * Describes a course that Gson reads from JSON, with its latest study record, units and default
 * unit nested, plus language checks.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Fields without SerializedName use their own names as JSON keys, while num is read from the sort
 * key.
 */
data class RegionCourseEntity(
    val id: String = "",

    @SerializedName("sort")
    val num: Int = 0,
    val status: Int = 0,
    val name: String = "",
    val introduce: String = "",
    val coverImg: String = "",
    val languageCode: String? = "",
    val gradeId: Int = 0,
    val distUnit: Int = 1,
    val price: Double = 0.0,
    val sellType: Int = 0,
    val productTag: String = "",
    val purchaseState: Int = 2,
    val expireTime: String = "",

    @SerializedName("timesBeingStudied")
    val beingStudiedLesson: RegionLessonMetaEntity? = null,// 最新一次的学习记录

    @SerializedName("courseUnits")
    val units: List<RegionUnitEntity> = emptyList(),// 单元列表

    @SerializedName("courseDefaultUnit")
    val regionUnit: RegionUnitEntity? = null // 默认单元
) : IProguard {
    /**
     * A null or empty languageCode counts as English, so isEn and isZh are never both true.
     */
    val isEn: Boolean get() = (languageCode.isNullOrEmpty() || languageCode == "en")
    val isZh: Boolean get() = languageCode == "zh"
}
