/*
 * Thin wrappers around the JVM default TimeZone: a calendar and the current millisecond time in
 * that zone, and formatting a timestamp in it. DateFormatter takes getDefaultTimeZone from here
 * when parsing.
 */
package datetime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeZoneHelper {

    /**
     * 获取当前系统的时区，并创建相应的日历实例
     *
     * @return 默认时区的日历实例
     */
    public static Calendar getCalendarInDefaultZone() {
        return Calendar.getInstance(getDefaultTimeZone());
    }

    /**
     * 获取当前系统的时间戳
     *
     * @return 当前时间的毫秒表示
     */
    public static long getCurrentMillis() {
        return getCalendarInDefaultZone().getTimeInMillis();
    }

    /**
     * 获取系统默认时区
     *
     * @return 默认的TimeZone实例
     */
    public static TimeZone getDefaultTimeZone() {
        return TimeZone.getDefault();
    }

    /**
     * 将时间戳格式化成字符串，使用系统默认时区
     *
     * @param millis  时间戳
     * @param pattern 日期格式模式
     * @return 格式化后的日期字符串
     */
    public static String formatMillisInDefaultZone(long millis, String pattern) {
        Date date = new Date(millis);
        // No locale is given, so text such as month names and am/pm markers follows the device
        // default locale, unlike DateFormatter's Locale.CHINA.
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        dateFormat.setTimeZone(getDefaultTimeZone());
        return dateFormat.format(date);
    }
}
