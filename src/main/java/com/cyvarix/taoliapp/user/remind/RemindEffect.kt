/*
 * Closed set of one-off reminder effects: a chosen interval, or saved time with weekdays.
 */
package com.cyvarix.taoliapp.user.remind

sealed class RemindEffect {
    class TimeIntervalEffect(val timeInterval: Int) : RemindEffect()

    class RemindSaveEffect(var remindTime: String, var weeklyDays: List<Int>) : RemindEffect()
}
