/*
 * Finds the last reachable element of a stepped progression whose int or long bounds are read as
 * unsigned values. differenceModuloUnsigned takes each operand's unsigned remainder, subtracts
 * them, and adds the modulus back when the first remainder is the smaller. removeRangeEnd compares
 * the bounds as unsigned values and moves end toward start by that amount, mirroring the signed
 * version.
 */
package app.progression;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

public final class UnsignedProgressionKt {
    public static final int differenceModuloUnsigned(int first, int second, int modulus) {
        int remainderUnsigned = Integer.remainderUnsigned(first, modulus);
        int remainderUnsigned2 = Integer.remainderUnsigned(second, modulus);
        int compareUnsigned = Integer.compareUnsigned(remainderUnsigned, remainderUnsigned2);
        int difference = (remainderUnsigned - remainderUnsigned2);
        // Example with modulus 5: remainders 1 and 3 give 1 - 3 = -2, and adding 5 gives 3, so the
        // result always lands in 0..modulus-1.
        return compareUnsigned < 0 ? (difference + modulus) : difference;
    }

    public static final long differenceModuloUnsignedLong(long first, long second, long modulus) {
        long remainderUnsigned = Long.remainderUnsigned(first, modulus);
        long remainderUnsigned2 = Long.remainderUnsigned(second, modulus);
        int compareUnsigned = Long.compareUnsigned(remainderUnsigned, remainderUnsigned2);
        long difference = (remainderUnsigned - remainderUnsigned2);
        return compareUnsigned < 0 ? (difference + modulus) : difference;
    }

    /**
     * Example: start 0, end 10, step 4 gives remainders 2 and 0, a difference of 2, and an end of
     * 8. A zero step throws, and end is returned as is when start is not before it in unsigned
     * order.
     */
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final int removeRangeEnd(int start, int end, int step) {
        if (step > 0) {
            if (Integer.compareUnsigned(start, end) < 0) {
                end = (end - differenceModuloUnsigned(end, start, (step)));
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (Integer.compareUnsigned(start, end) > 0) {
                end = (end + differenceModuloUnsigned(start, end, (-step)));
            }
        }
        return end;
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final long removeRangeEnd(long start, long end, long step) {
        if (step > 0L) {
            if (Long.compareUnsigned(start, end) < 0) {
                end = (end - differenceModuloUnsignedLong(end, start, (step)));
            }
        } else {
            if (step >= 0L) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (Long.compareUnsigned(start, end) > 0) {
                end = (end + differenceModuloUnsignedLong(start, end, (-step)));
            }
        }
        return end;
    }
}
