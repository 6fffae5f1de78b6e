/*
 * Millisecond counts for common time units as int constants; a day is 86,400,000, well within int
 * range.
 */
package app.timeunits;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 时间单位
 */
public final class TimeMillis {

    public static final int MILLISECOND = 1;

    public static final int SECOND_MILLIS = 1000;

    public static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;

    public static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;

    public static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Source-only annotation, dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeUnitDef {}

}
