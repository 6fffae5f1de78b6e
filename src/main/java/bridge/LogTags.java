package bridge;

import app.prefs.AppConfig;

import org.jetbrains.annotations.NotNull;

/**
 * One tag for log output; log filters must match this exact text.
 */
public final class LogTags {
    @NotNull
    public static final String logTag = "JXN";

    /** Whether the router logs (services, interceptors): the router log switch of AppConfig. */
    public static boolean isEnabled() {
        return AppConfig.INSTANCE.getRouterLoggable();
    }
}
