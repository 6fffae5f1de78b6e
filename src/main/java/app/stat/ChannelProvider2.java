package app.stat;

import android.content.Context;

import java.util.Map;

import tn.k_2;
import tn.l_2;

public interface ChannelProvider2 {

    @k_2
    String getSessionId();

    int getSdkVersion();

    void configure(@k_2 Context context, boolean enabled, @k_2 String value);

    void initialize(@k_2 Context context);

    // 自定义事件
    void trackEvent(@k_2 String event, @k_2 Map<String, ? extends Object> properties);

    void recordMetric(int first, int second);

    void statEvent(@k_2 Context context, int type, @k_2 String event, @l_2 Map<String, ? extends Object> properties);

    void setPrivacyConsent(@k_2 Context context, boolean enabled, @k_2 String value);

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
