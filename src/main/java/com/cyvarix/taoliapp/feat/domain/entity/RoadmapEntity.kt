package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import app.mapper.getPreL1GradeName
import app.mapper.getRootGradeId

/**
 * func:成长路线
 */
data class RoadmapEntity(
    val grade: IxrotorGradeEntity = IxrotorGradeEntity(
        getRootGradeId(),
        1,
        _name = getPreL1GradeName(),
    ),
    val gradeId: String = getRootGradeId(),
    var gradeName: String = getPreL1GradeName(),
    // 年级code
    @SerializedName("sort") val gradeCode: Int = 0,
    @SerializedName("levelList") val stations: MutableList<RoadmapStationEntity> = arrayListOf(),
) : IProguard {
    /**
     * Equal when both share a non-blank gradeId; otherwise equality falls back to the "sort" grade
     * code alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoadmapEntity

        // A blank gradeId never matches here, so two entries with blank ids and sort 3 are still
        // equal through gradeCode.
        if (!gradeId.isBlank() && gradeId == other.gradeId) return true

        return gradeCode == other.gradeCode
    }

    /**
     * Constant, since items can be equal through either gradeId or gradeCode alone, so neither
     * field can feed the hash without splitting equal items apart.
     */
    override fun hashCode(): Int {
        return 0
    }
}
