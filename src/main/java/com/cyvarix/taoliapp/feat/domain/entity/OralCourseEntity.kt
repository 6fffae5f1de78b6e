/*
 * Maps a spoken-language course, with its units and the lesson currently being studied, from Gson.
 * Some serialized names differ from the property names, such as "sort" for num and "courseUnits"
 * for units. Two getters classify the course language from languageCode.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 口语课程
 */
data class OralCourseEntity(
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
    /**
     * 产品类型
     */
    val sellType: Int = 0,
    /**
     * 产品标签
     */
    val productTag: String = "",
    /**
     * 购买情况
     */
    val purchaseState: Int = 2,
    /**
     * 过期时间
     */
    val expireTime: String = "",

    @SerializedName("timesBeingStudied")
    val beingStudiedLesson: OralLessonMetaEntity? = null,
    @SerializedName("courseUnits")
    val units: List<OralUnitEntity> = emptyList(),
) : IProguard {

    /**
     * A null or empty code counts as English, so a course with no language set is treated as
     * English.
     */
    val isEn: Boolean
        get() = languageCode.isNullOrEmpty() || languageCode == "en"

    /**
     * Only an exact "zh" matches. A null or empty code makes this false while isEn is true.
     */
    val isZh: Boolean
        get() = languageCode == "zh"
}
