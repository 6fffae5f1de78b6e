/*
 * Holds one station's intro data as read from JSON. @SerializedName maps server keys such as
 * "sort", "isBuy" and "schedule" onto clearer property names, and every constructor parameter has
 * a default. Integer flags are read through helpers that treat only the value 1 as true.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class StationIntroEntity(
    @SerializedName("id")
    val chapterId: String = "",
    @SerializedName("sort")
    val stationPosition: Int = 0,
    val gradeId: String? = "",
    val levelId: String? = "",
    @SerializedName("levelName")
    val lessonOrderDesc: String? = "",
    @SerializedName("grade")
    val gradeCode: Int = 1,
    @SerializedName("video")
    val videoId: String = "",
    val title: String = "",
    @SerializedName("backImg")
    val bgUrl: String = "",
    @SerializedName("coverImg")
    val coverUrl: String = "",
    @SerializedName("collectEd")
    val collected: Int = 0,
    val free: Int = 0,
    @SerializedName("isBuy")
    var isCoinPurchasedState: Int? = 0,
    val reportId: String? = "",
    val studyStatus: Int = STUDY_STATUS_NEVER,
    @SerializedName("avatars")
    val avatarUrls: List<String>? = null,
    @SerializedName("complete")
    val completedCount: Int = 0,
    @SerializedName("schedule")
    val wordProgress: Int = 0,
    @SerializedName("quantity")
    val wordTotal: Int = 0,
    @SerializedName("wordInfos")
    val words: List<RxChannelWordEntity> = emptyList(),
    @SerializedName("duration")
    val videoDuration: String = "",
    @SerializedName("consumption")
    val practiceDuration: String = "",
    val expressions: List<StationExpressionEntity>? = emptyList(),
    val tips: String = "",
) : IProguard {
    companion object {
        /**
         * studyStatus holds one of these codes. The default, 0, means no study has been recorded
         * yet.
         */
        const val STUDY_STATUS_NEVER = 0 // 默认
        const val STUDY_STATUS_CONTINUE = 1 // 继续学习
        const val STUDY_STATUS_PRACTICE = 2 // 继续练习

        // 刷新闯关
        const val STUDY_STATUS_AGAIN = 3 // 开启再闯
    }

    /**
     * Any value other than 1, such as 0 or 2, reads as not collected.
     */
    fun isCollected(): Boolean {
        return collected == 1
    }

    // A blank gradeId falls back to levelId
    val gradeIdCompat: String
        get() = gradeId?.takeIf { !it.isBlank() } ?: levelId ?: ""

    val isCoinPurchased: Boolean
        get() {
            // A null state reads as false, as does any value but 1. isCoinPurchasedState is a var,
            // so this getter reflects later changes to it.
            return isCoinPurchasedState?.equals(1) ?: false
        }
}
