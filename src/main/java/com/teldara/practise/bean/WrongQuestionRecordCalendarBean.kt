/*
 * Mutable calendar-day holder with week labels, a today flag and position defaulting to -1.
 */
package com.teldara.practise.bean

data class WrongQuestionRecordCalendarBean(
    var day: Int = 0,
    var week: String = "",
    var weekFormat: String = "",
    var weekEnglish: String = "",
    var dataFormat: String = "",
    var isToday: Boolean = false,
    var position: Int = -1
)
