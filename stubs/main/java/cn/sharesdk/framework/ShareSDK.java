// Stand-in for ShareSDK (cn.sharesdk.framework): the registry of share and sign-in platforms.
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;

public final class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();
    private static Activity authActivity;

    private ShareSDK() {
    }

    /** The platform named name (its class's NAME), one instance per name, or null if no such platform is built in. */
    public static synchronized Platform getPlatform(String name) {
        if (name == null) {
            return null;
        }
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = Platform.create(name);
            if (platform != null) {
                platforms.put(name, platform);
            }
        }
        return platform;
    }

    public static void setAuthActivity(Activity activity) {
        authActivity = activity;
    }

    public static Activity getAuthActivity() {
        return authActivity;
    }

    /** Counts an API call of a platform for statistics; there are none here. */
    public static void logApiEvent(String api, int platformId) {
    }
}
