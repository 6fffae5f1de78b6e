package app.progression;

import zj.p1_2;
import zj.r0_2;
import zj.t1_2;
import zj.u0_2;

public final class UnsignedProgressionKt {
    /**
     * The int bits are read as unsigned. Unsigned remainder and compare keep values above
     * Integer.MAX_VALUE in the right order.
     */
    public static final int differenceModuloUnsigned(int first, int second, int modulus) {
        int remainderUnsigned = Integer.remainderUnsigned(first, modulus);
        int remainderUnsigned2 = Integer.remainderUnsigned(second, modulus);
        int compareUnsigned = Integer.compareUnsigned(remainderUnsigned, remainderUnsigned2);
        int difference = p1_2.l(remainderUnsigned - remainderUnsigned2);
        // A smaller first remainder means the subtraction wrapped, so the modulus is added back.
        // Remainders 1 and 3 mod 5 give 1 - 3 + 5 = 3.
        return compareUnsigned < 0 ? p1_2.l(difference + modulus) : difference;
    }

    /**
     * Same steps as the int version, applied to 64-bit unsigned values.
     */
    public static final long differenceModuloUnsignedLong(long first, long second, long modulus) {
        long remainderUnsigned = Long.remainderUnsigned(first, modulus);
        long remainderUnsigned2 = Long.remainderUnsigned(second, modulus);
        int compareUnsigned = Long.compareUnsigned(remainderUnsigned, remainderUnsigned2);
        long difference = t1_2.l(remainderUnsigned - remainderUnsigned2);
        return compareUnsigned < 0 ? t1_2.l(difference + modulus) : difference;
    }

    @r0_2
    @u0_2(version = "1.3")
    public static final int removeRangeEnd(int start, int end, int step) {
        if (step > 0) {
            if (Integer.compareUnsigned(start, end) < 0) {
                end = p1_2.l(end - differenceModuloUnsigned(end, start, p1_2.l(step)));
            }
        } else {
            // Only a zero step reaches here.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (Integer.compareUnsigned(start, end) > 0) {
                // Negating Integer.MIN_VALUE gives the same bits back, and read unsigned that is
                // 2^31.
                end = p1_2.l(end + differenceModuloUnsigned(start, end, p1_2.l(-step)));
            }
        }
        return end;
    }

    @r0_2
    @u0_2(version = "1.3")
    public static final long removeRangeEnd(long start, long end, long step) {
        if (step > 0L) {
            if (Long.compareUnsigned(start, end) < 0) {
                end = t1_2.l(end - differenceModuloUnsignedLong(end, start, t1_2.l(step)));
            }
        } else {
            if (step >= 0L) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (Long.compareUnsigned(start, end) > 0) {
                // Negating Long.MIN_VALUE gives the same bits back, and read unsigned that is
                // 2^63.
                end = t1_2.l(end + differenceModuloUnsignedLong(start, end, t1_2.l(-step)));
            }
        }
        return end;
    }
}
