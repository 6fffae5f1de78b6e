package com.cyvarix.taoliapp.fx.common.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and duration formatting of the practice screens (answer timers, suggested durations, the
 * wrong-question calendar).
 */
object DateTimeUtils {

    /** Seconds as "HH:mm:ss", e.g. 3725 -> "01:02:05". */
    @JvmStatic
    fun formatSecondsHms(seconds: Number): String {
        val total = seconds.toLong().coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
    }

    /** Seconds with the given units, leaving out zero parts, e.g. 3660 -> "1h 1min". */
    @JvmStatic
    fun formatDurationWithUnits(seconds: Number, hourUnit: String, minuteUnit: String, secondUnit: String): String {
        val total = seconds.toLong().coerceAtLeast(0)
        val parts = listOf(total / 3600 to hourUnit, total % 3600 / 60 to minuteUnit, total % 60 to secondUnit)
            .filter { it.first > 0 }
            .map { "${it.first}${it.second}" }
        return if (parts.isEmpty()) "0$secondUnit" else parts.joinToString(" ")
    }

    /** Whether the text is a time of day "HH:mm:ss" (or "HH:mm"). */
    @JvmStatic
    fun isValidTime(text: String): Boolean {
        val pattern = if (text.count { it == ':' } == 2) "HH:mm:ss" else "HH:mm"
        return try {
            SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text) != null
        } catch (e: ParseException) {
            false
        }
    }

    @JvmStatic
    fun getDateNow(pattern: String): String = formatDate(Date(), pattern)

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)

    @JvmStatic
    fun addMonthsOf(date: Date, months: Int): Date =
        Calendar.getInstance().apply { time = date; add(Calendar.MONTH, months) }.time

    /** Every day from start to end (both included), the dates given as texts in the pattern. */
    @JvmStatic
    fun getDatesInRange(start: String, end: String, pattern: String): List<Date> {
        val format = SimpleDateFormat(pattern, Locale.US)
        val calendar = Calendar.getInstance().apply { time = format.parse(start)!! }
        val last = format.parse(end)!!
        val dates = mutableListOf<Date>()
        while (!calendar.time.after(last)) {
            dates.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }

    /** The day of the week as Calendar numbers it (1 Sunday .. 7 Saturday). */
    @JvmStatic
    fun getWeekDay(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK)

    /** The Chinese week-day name of a Calendar day number: "星期一", or "周一" when short. */
    @JvmStatic
    fun getWeekName(weekDay: Int, short: Boolean): String {
        val day = "日一二三四五六"[(weekDay - 1).mod(7)]
        return (if (short) "周" else "星期") + day
    }
}
