/*
 * Pattern strings for SimpleDateFormat, passed as the pattern argument to the DateFormatter and
 * TimeZoneHelper methods.
 */
package datetime;

/**
 * 时间格式
 **/
public class DateFormats {
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String MM_DD = "MM-dd";
    public static final String MM_DD_YYYY = "MM/dd/yyyy";
    public static final String YYYY_MM_DD_HH_MM_SS_S = "yyyy-MM-dd HH:mm:ss.S";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String HH_MM = "HH:mm";//23:56
    /**
     * Lowercase hh gives a 12-hour clock, so 14:05 prints as 02:05 followed by the am/pm marker.
     */
    public static final String HH_MM_AMPM = "hh:mm aaa";
    public static final String MM_SS = "mm:ss";
}
