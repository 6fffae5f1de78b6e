/*
 * Static bitwise and, or, xor and inversion for byte and short values. Java widens each operand to
 * int, so every method casts the int result back, keeping only the low 8 or 16 bits; inv((byte) 0)
 * gives -1.
 */
package experimental;

import app.progression.FunctionPropertyMarker;

import kotlin.SinceKotlin;

public final class BitOperations {

    @FunctionPropertyMarker
    @SinceKotlin(version = "1.1")
    public static final byte and(byte bits, final byte other) {
        // Sign extension on widening leaves the low bits intact: (byte) 0x80 & (byte) -1 becomes
        // 0xFFFFFF80 & 0xFFFFFFFF and narrows back to -128.
        return (byte) (bits & other);
    }

    @FunctionPropertyMarker
    @SinceKotlin(version = "1.1")
    public static final short and(short bits, short other) {
        return (short) (bits & other);
    }

    @FunctionPropertyMarker
    @SinceKotlin(version = "1.1")
    public static final byte inv(byte b) {
        return (byte) (~b);
    }

    @FunctionPropertyMarker
    @SinceKotlin(version = "1.1")
    public static final short inv(short value) {
        return (short) (~value);
    }

    @FunctionPropertyMarker
    @SinceKotlin(version = "1.1")
    public static final byte or(byte bits, byte other) {
        return (byte) (bits | other);
    }

    @FunctionPropertyMarker
    @SinceKotlin(version = "1.1")
    public static final short or(short bits, short other) {
        return (short) (bits | other);
    }

    @FunctionPropertyMarker
    @SinceKotlin(version = "1.1")
    public static final byte xor(byte bits, byte other) {
        return (byte) (bits ^ other);
    }

    @FunctionPropertyMarker
    @SinceKotlin(version = "1.1")
    public static final short xor(short data, short mask) {
        return (short) (data ^ mask);
    }

}
