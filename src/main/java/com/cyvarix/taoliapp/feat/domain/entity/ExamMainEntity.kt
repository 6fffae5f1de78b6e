/*
 * Holds the top-level exam activity read by Gson: its texts, share fields, all levels, the current
 * level id and its exams. The current level is resolved from that id, and equality and hashing use
 * activityId only.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class ExamMainEntity constructor(
    val activityId: String = "",
    val title: String = "",
    @SerializedName("introduce")
    val intro: String = "",
    @SerializedName("imageUrl")
    val coverUrl: String = "",

    // 分享出去的地址
    val shareUrl: String? = "",
    val shareTitle: String? = "",
    val shareDesc: String? = "",
    @SerializedName("shareImgUrl")
    val shareCoverUrl: String? = "",
    // 所有等级
    @SerializedName("gradeList")
    val hskLevels: List<HskLevelEntity> = emptyList(),

    // 当前等级
    @SerializedName("nowGradeId")
    val hskLevelId: String = "",

    @SerializedName("questionList")
    val exams: List<ExamEntity> = emptyList()
) : IProguard {

    /**
     * Picks the first level whose id equals hskLevelId. When none matches, as with an empty list,
     * it builds a fresh HskLevelEntity from the id alone, so the result is never null.
     */
    val hskLevel: HskLevelEntity
        get() {
            return hskLevels.firstOrNull {
                it.id == hskLevelId
            } ?: HskLevelEntity(hskLevelId)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ExamMainEntity

        if (activityId != other.activityId) return false

        return true
    }

    override fun hashCode(): Int {
        return activityId.hashCode()
    }
}
