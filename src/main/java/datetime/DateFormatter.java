/*
 * Static helpers that format the current time, or the start of the current month, quarter or week,
 * and convert between millisecond timestamps and pattern strings. Each call builds its own
 * SimpleDateFormat with Locale.CHINA, so no formatter state is shared between calls. Parsing goes
 * through parseToMillis or convertDateFormat, which read in the system default zone from
 * TimeZoneHelper and turn a failure into 0 or an empty string instead of throwing. getDaysSince
 * and isSameDay build on parseToMillis and formatMillis.
 */
package datetime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /**
     * 返回当前日期时间
     */
    public static Calendar getCalendar() {
        // Each call returns a new Calendar set to the current instant in the default zone and
        // locale.
        return Calendar.getInstance();
    }

    /**
     * 返回当月第一天
     *
     * @param pattern yyyy-MM-dd
     */
    public static String formatMonthStart(String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Only the day changes, so the current hour and minutes stay in the result if the pattern
        // prints them.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * 返回当季第一天
     *
     * @param pattern yyyy-MM-dd
     */
    public static String formatQuarterStart(String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so adding 1 gives 1 to 12; in August, 7 becomes 8 and
        // the branch below sets month 6, which is July.
        int month = calendar.get(Calendar.MONTH) + 1;
        try {
            if (month <= 3) {
                calendar.set(Calendar.MONTH, 0);
            } else if (month <= 6) {
                calendar.set(Calendar.MONTH, 3);
            } else if (month <= 9) {
                calendar.set(Calendar.MONTH, 6);
            } else if (month <= 12) {
                calendar.set(Calendar.MONTH, 9);
            }
            // Month and day are both set before getTime computes the date, so on the 31st, moving
            // to a 30-day month still lands on the 1st instead of rolling into the next month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            return dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if a call inside the try throws; the stack trace is printed and an empty
        // string is returned.
        return "";
    }

    /**
     * 本星期星期一
     *
     * @param pattern yyyy-MM-dd
     */
    public static String formatMondayOfWeek(String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Weeks start on Monday, so a Sunday gives the Monday before it.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Setting the weekday keeps the current time of day, as in the month and quarter helpers.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * @return 返回传入的时间到现在的天数
     */
    public static int getDaysSince(String activeDate) {
        long thenMillis = parseToMillis(activeDate, DateFormats.YYYY_MM_DD_HH_MM_SS_S);
        // Division truncates toward zero, so only whole days count: 36 hours ago is 129600000 ms,
        // or 1.5 days, which yields 1. The input must match yyyy-MM-dd HH:mm:ss.S.
        return (int) ((System.currentTimeMillis() - thenMillis) / 1000 / 60 / 60 / 24);
    }

    public static long getNowMillis() {
        return getCalendar().getTimeInMillis();
    }

    public static String formatNow(String pattern) {
        return formatMillis(getNowMillis(), pattern);
    }

    /**
     * 检查传入的时间是否是今天
     *
     * @param millis 要检查的时间戳
     */
    public static boolean isSameDay(long millis) {
        // Compares calendar dates in the default zone, not a 24-hour window: 23:59 yesterday and
        // 00:01 today are two minutes apart but give false.
        return formatMillis(millis, DateFormats.YYYY_MM_DD).equals(formatMillis(System.currentTimeMillis(), DateFormats.YYYY_MM_DD));
    }

    /**
     * 字符串时间解析为毫秒
     *
     * @param time    时间字符串
     * @param pattern yyyy-MM-dd HH:mm:ss.S
     */
    public static long parseToMillis(String time, String pattern) {
        try {
            DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            dateFormat.setTimeZone(TimeZoneHelper.getDefaultTimeZone());
            Date date = dateFormat.parse(time);
            return date.getTime();
        } catch (Throwable e) {
            // Any Throwable, including text that does not match the pattern or a null argument,
            // yields 0.
            return 0;
        }
    }

    /**
     * 毫秒格式化成字符串
     *
     * @param millis  时间戳
     * @param pattern yyyy-MM-dd HH:mm:ss.S
     */
    public static String formatMillis(long millis, String pattern) {
        Date date = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // No zone is set, so the formatter uses the default zone, the same zone parseToMillis
        // reads in.
        return format.format(date);
    }

    public static String convertDateFormat(String time, String pattern1, String pattern2) {
        try {
            DateFormat dateFormat = new SimpleDateFormat(pattern1, Locale.CHINA);
            dateFormat.setTimeZone(TimeZoneHelper.getDefaultTimeZone());
            Date date = dateFormat.parse(time);
            SimpleDateFormat format = new SimpleDateFormat(pattern2, Locale.CHINA);
            // For example, "14:05" read with HH:mm and written with hh:mm aaa gives 02:05 plus the
            // Locale.CHINA am/pm marker; any failure returns an empty string.
            return format.format(date);
        } catch (Throwable e) {
            return "";
        }
    }
}
