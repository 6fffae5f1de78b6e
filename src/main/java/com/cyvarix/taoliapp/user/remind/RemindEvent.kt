/*
 * Closed set of reminder-settings events, so a `when` over RemindEvent can be exhaustive. The
 * objects carry no data, and each class carries one new value. Hour and minute arrive as strings,
 * like the option lists RemindRender builds.
 */
package com.cyvarix.taoliapp.user.remind

import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindDayEntity

sealed class RemindEvent {
    // 重置事件
    object ResetEvent : RemindEvent()

    // 时长改变事件
    class DurationChangedEvent(val count: Int) : RemindEvent()

    // 选择或取消选择星期
    class DayClickedEvent(val day: StudyRemindDayEntity) : RemindEvent() {
        /**
         * DayClickedEvent is not a data class, so without this override toString would print only
         * the class name and hash.
         */
        override fun toString(): String = "DayClicked(day=$day)"
    }

    // 取消事件
    object CancelEvent : RemindEvent()

    // 确定提交事件
    object ConfirmEvent : RemindEvent()

    // 重复提醒次数改变事件
    class RepeatCountUpdatedEvent(val repeatCount: Int) : RemindEvent()

    // 当提醒时间更新时
    class RemindTimeUpdatedEvent(val remindTime: String) : RemindEvent()

    // 提醒的小时数改变事件
    class RemindHourUpdatedEvent(val hour: String) : RemindEvent() {
        /**
         * The quotes in this output show an empty or padded hour string.
         */
        override fun toString(): String = "RemindHourUpdated(hour='$hour')"
    }

    // 提醒的分钟数改变事件
    class RemindMinUpdatedEvent(val min: String) : RemindEvent() {
        override fun toString(): String = "RemindMinUpdated(min='$min')"
    }
}
