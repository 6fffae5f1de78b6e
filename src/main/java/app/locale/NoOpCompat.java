/*
 * Empty static method that updateContextLocale calls on API 24 and above.
 */
package app.locale;

public final class NoOpCompat {
    public static void applyNoOp() {
    }
}
