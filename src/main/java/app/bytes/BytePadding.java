/*
 * Holds one fixed padding byte sequence, decoded from hex once at class load and returned
 * unchanged by getPadding.
 */
package app.bytes;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class BytePadding {

    public static final int LENGTH = 4;
    @NotNull
    public static final ByteString PADDING_BYTES = ByteString.Companion.decodeHex("000000ffff");

    public static final ByteString getPadding() {
        return PADDING_BYTES;
    }



}
