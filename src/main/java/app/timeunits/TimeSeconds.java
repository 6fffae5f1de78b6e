/*
 * Second counts for common time units; a day is 86,400.
 */
package app.timeunits;

public interface TimeSeconds {
    int SECOND   = 1;
    int MINUTE   = 60;
    int HOUR     = 60 * 60;
    int DAY      = 24 * 60 * 60;
}
