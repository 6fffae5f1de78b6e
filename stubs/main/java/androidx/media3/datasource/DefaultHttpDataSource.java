// Stand-in for AndroidX Media3 (androidx.media3.datasource): reads over HTTP; its settings are kept, nothing is fetched here.
package androidx.media3.datasource;

public final class DefaultHttpDataSource implements DataSource {
    public static final class Factory implements DataSource.Factory {
        private String userAgent;
        private boolean allowCrossProtocolRedirects;
        private int connectTimeoutMs = 8000;
        private int readTimeoutMs = 8000;

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setAllowCrossProtocolRedirects(boolean allow) {
            allowCrossProtocolRedirects = allow;
            return this;
        }

        public Factory setConnectTimeoutMs(int ms) {
            connectTimeoutMs = ms;
            return this;
        }

        public Factory setReadTimeoutMs(int ms) {
            readTimeoutMs = ms;
            return this;
        }

        @Override
        public DataSource createDataSource() {
            // Settings are dropped here; Media3 passes user agent, redirects and timeouts into
            // each source.
            return new DefaultHttpDataSource();
        }
    }
}
