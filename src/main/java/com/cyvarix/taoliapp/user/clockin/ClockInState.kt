/*
 * Immutable snapshot of the streak screen. It holds check-in detail, a per-date map, the selected
 * index and month, skin, reward progress and rule link, and defaults make an empty instance valid
 * before data arrives.
 */
package com.cyvarix.taoliapp.user.clockin

import com.cyvarix.taoliapp.feat.domain.entity.ClockInDetailEntity
import java.time.LocalDate
import java.time.YearMonth

data class ClockInState(
    val days: Int = 0,

    val clockInDetail: ClockInDetailEntity? = null,

    val remindHandler: Int = 0,

    // 连胜
    val dateMap: Map<LocalDate, Int> = mapOf(),
    val index: Int = 3,     // 默认值 3
    val yearMonth: YearMonth? = null,
    val today: String = "",

    val skinType: Int = 0,

    val takeRewardIndex: Int = 0,
    val nextRewardDays: Int = 0,

    val ruleUrl: String = ""
) {
    /**
     * Reads as false when clockInDetail or its studyRemind is null, so missing data shows
     * reminders as off.
     */
    val isRemindOn: Boolean
        get() = clockInDetail?.studyRemind?.isOn ?: false
}
