// Stand-in for AndroidX Media3 (androidx.media3.datasource.okhttp): reads over OkHttp; its settings are kept, nothing is fetched here.
package androidx.media3.datasource.okhttp;

import androidx.media3.datasource.DataSource;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public final class OkHttpDataSource implements DataSource {
    public static final class Factory implements DataSource.Factory {
        private final Call.Factory callFactory;
        private String userAgent;
        private final Map<String, String> defaultRequestProperties = new HashMap<>();

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            defaultRequestProperties.clear();
            defaultRequestProperties.putAll(properties);
            return this;
        }

        @Override
        public DataSource createDataSource() {
            // Media3 builds the source from the call factory, user agent and request properties;
            // this one uses none of them.
            return new OkHttpDataSource();
        }
    }
}
