/*
 * Immutable snapshot of the region unit list screen, holding user, region type and VIP details,
 * unit and lesson positions, the lesson picked for feedback, and loading and float-entry state.
 * Changes are made by copying it with new values.
 */
package com.cyvarix.taoliapp.course.region.unit

import app.prefs.UserCenter
import com.cyvarix.taoliapp.feat.domain.entity.VipPromotionEntity
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState

data class RegionUnitListState(
    val userId: String = UserCenter.userIdOrEmpty,
    val regionType: Int = 0,
    val regionVipDate: String = "",
    val unitIndex: Int = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val vip: Boolean = true,
    val promotion: VipPromotionEntity? = null,
    val feedbackCourseId: String = "",
    val feedbackUnitId: String = "",
    val feedbackIndex: Int = 0,
    val feedbackLessonId: String = "",
    val lessonIndex: Int = 0,
    val loading: Boolean = false,
    val floatEntryState: ThirdPartFloatEntryUiState? = null,
) {
    val isRegionTypeOne: Boolean
        get() = regionType == 1

    val nextUnitIndex: Int
        get() = unitIndex + 1

    /**
     * Returns a fixed string, so logging a state never prints its fields, such as userId.
     */
    override fun toString(): String = "RegionUnitListState()"
}
