/*
 * Gives a Calendar, the epoch time and formatted strings in the zone from getTimeZone. That zone
 * is the device default, the same zone LocalTime parses in. Unlike LocalTime, the formatter here
 * uses the default locale.
 */
package com.cyvarix.taoliapp.fx.common.util.times;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ServerTime {

	public static Calendar getCalendar() {
		return Calendar.getInstance(getTimeZone());
	}

	public static TimeZone getTimeZone() {
		return TimeZone.getDefault();
	}

	public static long getLongTime() {
		return getCalendar().getTimeInMillis();
	}

	public static String localStringTime(long milliseconds, String pattern) {
		Date date = new Date(milliseconds);
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(getTimeZone());
		return format.format(date);
	}
}
