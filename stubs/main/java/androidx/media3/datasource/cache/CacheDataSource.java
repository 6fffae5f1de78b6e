// Stand-in for AndroidX Media3 (androidx.media3.datasource.cache): reads through a cache from an upstream source.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSource;

public final class CacheDataSource implements DataSource {
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;
    public static final int FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS = 1 << 2;

    public static final class Factory implements DataSource.Factory {
        private Cache cache;
        private DataSource.Factory upstream;
        private DataSource.Factory cacheRead;
        private CacheDataSink.Factory cacheWrite;
        private CacheKeyFactory cacheKeyFactory;
        private int flags;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory upstream) {
            this.upstream = upstream;
            return this;
        }

        public Factory setCacheReadDataSourceFactory(DataSource.Factory factory) {
            this.cacheRead = factory;
            return this;
        }

        public Factory setCacheWriteDataSinkFactory(CacheDataSink.Factory factory) {
            this.cacheWrite = factory;
            return this;
        }

        public Factory setCacheKeyFactory(CacheKeyFactory factory) {
            this.cacheKeyFactory = factory;
            return this;
        }

        public Factory setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        @Override
        public DataSource createDataSource() {
            // Ignores every setting and needs no cache; Media3's factory requires setCache and
            // builds a source that reads through it with these flags.
            return new CacheDataSource();
        }
    }
}
