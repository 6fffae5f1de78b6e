/*
 * Holds the largest value an unsigned 16-bit number can take, 65535.
 */
package app.bytes;

public final class ShortLimits {
    public static final int MAX_UNSIGNED_SHORT = 0xffff;
}
