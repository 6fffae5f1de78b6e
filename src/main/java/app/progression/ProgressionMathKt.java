/*
 * Finds the last value a stepped int or long progression reaches without passing its end bound.
 * mod maps a remainder into 0..modulus-1, and differenceModulo subtracts two such remainders and
 * maps the result again. getProgressionLastElement then pulls end back toward start by that
 * difference.
 */
package app.progression;

import kotlin.PublishedApi;

public final class ProgressionMathKt {
    public static final int differenceModulo(int first, int second, int modulus) {
        return mod(mod(first, modulus) - mod(second, modulus), modulus);
    }

    public static final long differenceModulo(long first, long second, long modulus) {
        return mod(mod(first, modulus) - mod(second, modulus), modulus);
    }

    /**
     * Java's % keeps the sign of value, so -7 % 3 is -1, and adding the modulus turns it into 2.
     */
    public static final int mod(int value, int modulus) {
        int remainder = value % modulus;
        return remainder >= 0 ? remainder : remainder + modulus;
    }

    public static final long mod(long value, long modulus) {
        long remainder = value % modulus;
        return remainder >= 0 ? remainder : remainder + modulus;
    }

    /**
     * Example: start 1, end 9, step 3 gives differenceModulo(9, 1, 3) = mod(0 - 1, 3) = 2, so the
     * result is 7. A zero step throws, and when start is not before end in the step's direction,
     * end is returned unchanged.
     */
    @PublishedApi
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                end -= differenceModulo(end, start, step);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                end += differenceModulo(start, end, -step);
            }
        }
        return end;
    }

    @PublishedApi
    public static final long getProgressionLastElement(long start, long end, long step) {
        if (step > 0L) {
            if (start < end) {
                end -= differenceModulo(end, start, step);
            }
        } else {
            if (step >= 0L) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                end += differenceModulo(start, end, -step);
            }
        }
        return end;
    }
}
