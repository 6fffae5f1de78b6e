package im.zego.digitalmobile.h;

import android.content.Context;

import java.io.File;

/** Stand-in for the ZEGO digital human SDK's (R8-named) cache location: the app's cache dir. */
public final class CacheDirectory {
    private CacheDirectory() {
    }

    public static String getPath(Context context) {
        return new File(context.getCacheDir(), "zego_digital_human").getAbsolutePath();
    }
}
