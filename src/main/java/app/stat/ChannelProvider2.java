package app.stat;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChannelProvider2 {

    @NotNull
    String getSessionId();

    int getSdkVersion();

    void configure(@NotNull Context context, boolean enabled, @NotNull String value);

    void initialize(@NotNull Context context);

    // 自定义事件
    void trackEvent(@NotNull String event, @NotNull Map<String, ? extends Object> properties);

    void recordMetric(int first, int second);

    void statEvent(@NotNull Context context, int type, @NotNull String event, @Nullable Map<String, ? extends Object> properties);

    void setPrivacyConsent(@NotNull Context context, boolean enabled, @NotNull String value);

    public static final class StatTrackerDefaults {
        // 带默认参数Map的普通事件
        public static void statEvent(ChannelProvider2 channelProvider, Context context, int type, String event, Map properties, int mask, Object marker) {
            // A non-null marker always fails with UnsupportedOperationException, so callers must
            // pass null here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: statEvent");
            }
            // When bit 8 of mask is set, properties is replaced with null before delegating,
            // whatever map the caller passed.
            if ((mask & 8) != 0) {
                properties = null;
            }
            channelProvider.statEvent(context, type, event, properties);
        }
    }
}
