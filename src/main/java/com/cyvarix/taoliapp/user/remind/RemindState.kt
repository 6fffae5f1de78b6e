/*
 * Immutable state for the reminder settings screen, replaced as a whole with copy. By default all
 * seven days are selected, the picked time is 01:00 and remindTime is empty. selectedDayNums
 * derives the chosen day numbers from days.
 */
package com.cyvarix.taoliapp.user.remind

import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindDayEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindEntity

data class RemindState(
    val remindConfig: StudyRemindConfigEntity = StudyRemindConfigEntity(),
    val remindTime: String = "",
    val remindDetail: StudyRemindEntity? = null,
    val days: List<StudyRemindDayEntity> = RemindRender.getWeekDays(),
    val daysHandler: Int = 0,
    val remindHour: String = "01",
    val remindMin: String = "00",
) {
    // 获取已选择的星期提醒
    val selectedDayNums: List<Int>
        get() = days.filter {
            // Recomputed on each access. It keeps the order of days, so with the default list
            // Sunday's 7 comes first.
            it.isSelected
        }.map {
            it.num
        }
}
