package im.zego.digitalmobile.h;

import android.util.Base64;

/** Stand-in for the ZEGO digital human SDK's (R8-named) Base64 reader of its config payload. */
public final class Base64Decoder {
    private Base64Decoder() {
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
