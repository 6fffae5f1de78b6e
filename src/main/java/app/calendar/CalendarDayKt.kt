package app.calendar

import app.date.nextMonth
import app.date.previousMonth
import app.date.yearMonthOf
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition

/**
 * Maps a day shown in the grid to the month it is treated as belonging to: InDate steps one month
 * forward from its date and OutDate one month back.
 */
fun CalendarDay.toYearMonth() = when (position) {
    DayPosition.MonthDate -> date.yearMonthOf()
    DayPosition.InDate -> date.yearMonthOf().nextMonth()
    DayPosition.OutDate -> date.yearMonthOf().previousMonth()
}
