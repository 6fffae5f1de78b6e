package bridge;

import app.prefs.AppConfig;

import tn.k_2;

/**
 * One tag for log output; log filters must match this exact text.
 */
public final class LogTags {
    @k_2
    public static final String logTag = "JXN";

    /** Whether the router logs (services, interceptors): the router log switch of AppConfig. */
    public static boolean isEnabled() {
        return AppConfig.INSTANCE.getRouterLoggable();
    }
}
