/*
 * Holds a lesson's metadata as Gson maps it from JSON, where several alternative keys may carry
 * the lesson ID and number. The resolver methods pick one usable value from those aliases, and
 * getters turn null status fields into 0.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 口语课程课时数据的简单封装
 */
data class OralLessonMetaEntity(
    @SerializedName("id")
    val _lessonIdAlias1: String? = "",
    @SerializedName("sort")
    val _lessonNumAlias1: Int? = 0,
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
    val _unlockState: Int? = 0,// 是否解锁
    @SerializedName("status")
    val _state: Int? = 0,

    /**
     * 课时学习状态,2 表示已开始学习
     */
    val progressState: Int? = 0,
    /**
     * 课时学习进度
     */
    @SerializedName("learningProgress")
    val studyProgress: Double? = 0.0,

    @SerializedName("starRating")
    val starRate: Int? = 0,


    @SerializedName("isFree")
    val _isFree: Int? = 0,
) : IProguard {

    // 第一个 ID 为空白或 null 时改用第二个
    fun getLessonId(): String {
        // If the first ID is blank or null and the second is null, this returns an empty string.
        return _lessonIdAlias1?.takeIf { it.isNotBlank() } ?: _lessonIdAlias2 ?: ""
    }

    // 依次取第一个大于 0 的序号
    fun getLessonNum(): Int {
        // The third alias is returned even when it is not positive: 0, 3, 5 gives 3, and null, -1,
        // -2 gives -2.
        return _lessonNumAlias1.takeIf { it ?: 0 > 0 } ?: _lessonNumAlias2.takeIf { it ?: 0 > 0 }
        ?: _lessonNumAlias3 ?: 0
    }

    /**
     * A missing status reads as 0, the same as the default.
     */
    val state: Int
        get() = _state ?: 0

    val unlockState: Int
        get() = _unlockState ?: 0

    fun isStarted(): Boolean {
        // Null or any value other than 2 counts as not started.
        return progressState == 2
    }

    fun isFreeCompat(): Boolean {
        // Only exactly 1 counts as free; null and every other value do not.
        return _isFree == 1
    }

    override fun toString(): String {
        // Prints the resolved lesson number rather than any single alias field.
        return "OralLessonMeta(lessonNum=${getLessonNum()}, unitNum=${unitNum}, " +
                "name='$name', )"
    }

}
