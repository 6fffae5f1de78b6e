/*
 * Formats, parses and shifts wall-clock times with SimpleDateFormat, always under Locale.CHINA.
 * Each call builds a new formatter, so no formatter state is shared between calls. Parsing runs in
 * ServerTime.getTimeZone, while formatting uses the formatter's default zone. The date-boundary
 * helpers start from the current Calendar and move fields before formatting.
 */
package com.cyvarix.taoliapp.fx.common.util.times;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LocalTime {
	public static Calendar getCalendar() {
		return Calendar.getInstance();
	}

	public static long getLongTime() {
		return getCalendar().getTimeInMillis();
	}

	public static String getTime(String pattern) {
		return localStringTime(getLongTime(), pattern);
	}

	public static String localStringTime(long milliseconds, String pattern) {
		Date date = new Date(milliseconds);
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		return format.format(date);
	}

	/**
	 * Returns epoch milliseconds, or 0 when the text does not match the pattern; any Throwable is
	 * swallowed.
	 */
	public static long localLongTime(String time, String pattern) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
			format.setTimeZone(ServerTime.getTimeZone());
			Date date = format.parse(time);
			return date.getTime();
		} catch (Throwable e) {
		}
		return 0;
	}

	/**
	 * Parses with patternBefore and formats the same instant with patternAfter, so yyyy-MM-dd
	 * HH:mm:ss to HH:mm keeps only hour and minute; returns "" when parsing fails.
	 */
	public static String localStringTime(String time, String patternBefore, String patternAfter) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(patternBefore, Locale.CHINA);
			format.setTimeZone(ServerTime.getTimeZone());
			Date date = format.parse(time);

			format = new SimpleDateFormat(patternAfter, Locale.CHINA);
			return format.format(date);
		} catch (Throwable e) {
		}
		return "";
	}

	/**
	 * Counts whole days since lastTime, given as yyyy-MM-dd HH:mm:ss.S. Integer division
	 * truncates, so 36 hours gives 1. An unparsable string parses to 0, so the count then runs
	 * from the epoch.
	 */
	public static int getLastMeasureToDay(String lastTime) {
		long startDate = localLongTime(lastTime, "yyyy-MM-dd HH:mm:ss.S");
		long now = System.currentTimeMillis();
		long diff = now - startDate;
		return (int) (diff / 1000 / 60 / 60 / 24);
	}

	/**
	 * 判定此时间是否为当天
	 */
	public static boolean isToday(long time) {
		// Only the day part is compared, formatted in the default zone, so two times on the same
		// calendar date match whatever their hour.
		String timeStr1 = localStringTime(time, "yyyy-MM-dd");
		String timeStr2 = localStringTime(System.currentTimeMillis(), "yyyy-MM-dd");
		return timeStr1.equals(timeStr2);
	}

	/**
	 * 获取当前时间所在周的周一
	 *
	 * @param pattern yyyy-MM-dd
	 */
	public static String getFirstDayForWeek(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		Calendar cal = Calendar.getInstance();
		// Moves to Monday inside the current week, with weeks starting on Monday; the time of day
		// is kept.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		return format.format(cal.getTime());
	}

	/**
	 * 获取当前时间所在月的第一天
	 *
	 * @param pattern yyyy-MM-dd
	 */
	public static String getFirstDayForMonth(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		Calendar cal = Calendar.getInstance();
		// Only the day changes; the current time of day is kept in the output.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		return format.format(cal.getTime());
	}

	/**
	 * 获取当前时间所在季度的第一天
	 *
	 * @param pattern yyyy-MM-dd
	 */
	public static String getFirstDayForQuarter(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		Calendar cal = Calendar.getInstance();
		// Calendar months are zero-based, so adding 1 gives 1–12. For example, August is index 7,
		// giving currentMonth 8, which falls in the third bracket and sets MONTH to 6 (July).
		int currentMonth = cal.get(Calendar.MONTH) + 1;
		try {
			if (currentMonth <= 3)
				cal.set(Calendar.MONTH, 0);
			else if (currentMonth <= 6)
				cal.set(Calendar.MONTH, 3);
			else if (currentMonth <= 9)
				cal.set(Calendar.MONTH, 6);
			else if (currentMonth <= 12)
				cal.set(Calendar.MONTH, 9);
			// Setting the day to 1 after the month gives the quarter's first day; the time of day
			// is kept.
			cal.set(Calendar.DAY_OF_MONTH, 1);
			return format.format(cal.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
