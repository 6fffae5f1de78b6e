/*
 * Abstract configuration holding one client key. builder() returns TikTokConfig's builder, so
 * build() yields a TikTokConfig.
 */
package tiktok.open.api;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class OpenConfig {
    public abstract String getClientKey();


    public static ConfigBuilder builder() {
        return new TikTokConfig.TikTokConfigBuilder();
    }

    @AutoValue.Builder
    public static abstract class ConfigBuilder {
        public abstract ConfigBuilder setClientKey(String clientKey);

        public abstract OpenConfig build();
    }
}
