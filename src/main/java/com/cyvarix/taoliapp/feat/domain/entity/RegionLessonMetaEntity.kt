/*
 * Holds one lesson's metadata as parsed through Gson's SerializedName keys, where the lesson id
 * and lesson number can each arrive under several alternate keys. The accessor methods choose
 * among those aliases and turn null flags into plain Int or Boolean values, so callers don't read
 * the underscore fields directly.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 地区课程信息
 */
data class RegionLessonMetaEntity(
    @SerializedName("id")
    val _lessonIdAlias1: String? = "",

    @SerializedName("sort")
    val _lessonNumAlias1: Int? = 0,

    // 替补主键
    @SerializedName("timesId")
    val _lessonIdAlias2: String? = "",

    @SerializedName("timeSort")
    val _lessonNumAlias2: Int? = 0,

    @SerializedName("timesSort")
    val _lessonNumAlias3: Int? = 0,

    val courseId: String = "",

    val unitId: String = "",

    @SerializedName("unitSort")
    val unitNum: Int = 0,

    @SerializedName("timesName")
    val name: String = "",

    @SerializedName("introduce")
    val desc: String? = "",

    @SerializedName("coverImage")
    val coverUrl: String? = "",

    val languageCode: String = "",

    @SerializedName("whetherToUnlock")
    val _unlockState: Int? = 0,

    @SerializedName("status")
    val _state: Int? = 0,

    val progressState: Int? = 0,

    @SerializedName("learningProgress")
    val studyProgress: Double? = 0.0,

    @SerializedName("starRating")
    val starRate: Int? = 0,

    @SerializedName("isFree")
    val _isFree: Int? = 0
) : IProguard {
    /**
     * 课次ID
     */
    fun getLessonId(): String {
        // 默认使用主要的ID字段
        return _lessonIdAlias1?.takeIf { it.isNotBlank() } ?: _lessonIdAlias2 ?: ""
    }

    // 依次取第一个大于 0 的序号
    fun getLessonNum(): Int {
        // Example: sort=0, timeSort=3 gives 3. The third alias is returned even when it is zero or
        // negative, and the result is 0 only when that alias is null.
        return _lessonNumAlias1?.takeIf { it > 0 }
            ?: _lessonNumAlias2?.takeIf { it > 0 }
            ?: _lessonNumAlias3
            ?: 0
    }

    /**
     * 课次状态
     */
    val state: Int
        get() = _state ?: 0

    /**
     * A null unlock flag reads as 0.
     */
    val unlockState: Int
        get() = _unlockState ?: 0

    /**
     * Only the exact value 1 counts as free, so null or any other number gives false.
     */
    val isFreeCompat: Boolean
        get() = _isFree == 1

    /**
     * True only when progressState equals 2, and a null value gives false.
     */
    fun isStarted(): Boolean {
        return progressState != null && progressState == 2
    }
    
    override fun toString(): String {
        // Prints the resolved lesson number from getLessonNum rather than any raw alias field.
        return "RegionLessonMeta(lessonNum=${getLessonNum()}, unitNum=$unitNum, name='$name', )"
    }
}
