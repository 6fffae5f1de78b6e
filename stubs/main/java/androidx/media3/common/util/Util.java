// Stand-in for AndroidX Media3 (androidx.media3.common.util): helpers.
package androidx.media3.common.util;

import android.content.Context;
import android.os.Build;

public final class Util {
    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        // Lacks Media3's app and library versions.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3";
    }
}
