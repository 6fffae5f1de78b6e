/*
 * English-only display helpers for weekdays, months and year-months, whatever the device locale.
 * It also finds the Activity behind a Context and labels a calendar week by naming one month, two
 * months of one year, or two months across a year change.
 */
package com.cyvarix.taoliapp.user.clockin

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.core.yearMonth
import java.time.DayOfWeek
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * MONDAY gives "Mon", or "MON" when upper is true.
 */
fun DayOfWeek.dayOfWeekName(upper: Boolean = false): String {
    val result = getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
    return if (upper) result.uppercase(Locale.ENGLISH) else result
}

/**
 * 获取月份显示名称（支持全称 / 缩写）
 *
 * @param short 是否使用缩写
 *  - true  -> Jan
 *  - false -> January
 */
fun Month.monthName(short: Boolean = true): String {
    return getDisplayName(
        if (short) TextStyle.SHORT else TextStyle.FULL,
        Locale.ENGLISH
    )
}

/**
 * 获取 YearMonth 显示名称
 *
 * @param short 月份是否使用缩写
 * @return 格式：January 2025 / Jan 2025
 */
fun YearMonth.yearMonthName(short: Boolean = false): String {
    return "${month.monthName(short)} $year"
}

/**
 * Follows baseContext links until it reaches an Activity. A plain application Context, or a
 * wrapper chain without an Activity, throws IllegalStateException instead of returning null.
 */
fun Context.findActivity(): Activity {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    throw IllegalStateException("no activity")
}

/**
 * Only the first and last day of the week decide the label. A week running from one month into the
 * next within a year shows the first month's name and then the second month with the year. A week
 * crossing a year change shows the year on both sides.
 */
fun weekRangeLabel(week: Week): String {
    val start = week.days.first().date
    val end = week.days.last().date

    val startMonth = start.yearMonth
    val endMonth = end.yearMonth

    return when {
        // 同一个月：January 2026
        startMonth == endMonth -> {
            // yearMonthName defaults to full month names, and the middle branch asks for full
            // names too, so every branch spells months out in full.
            startMonth.yearMonthName()
        }

        // 同一年，不同月：January - February 2026
        start.year == end.year -> {
            "${start.month.monthName(short = false)} - " +
                    "${end.yearMonth.yearMonthName()}"
        }

        // 跨年：December 2025 - January 2026
        else -> {
            "${start.yearMonth.yearMonthName()} - " +
                    end.yearMonth.yearMonthName()
        }
    }
}
