/*
 * init has an empty body; calling it only makes sure this class is loaded.
 */
package ml;

public final class TimeSourceDefaults {

    public static void init() {
    }

}
