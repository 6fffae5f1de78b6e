/*
 * Maps a calendar grid day to the month it is shown under: month dates keep their own month,
 * in-dates move one month forward and out-dates move one month back.
 */
package app.calendar

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.core.yearMonth

fun CalendarDay.toYearMonth() = when (position) {
    DayPosition.MonthDate -> date.yearMonth
    DayPosition.InDate -> date.yearMonth.nextMonth
    DayPosition.OutDate -> date.yearMonth.previousMonth
}
