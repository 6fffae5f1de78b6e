// Stand-in for AndroidX Media3 (androidx.media3.datasource.cache): writes media into a cache.
package androidx.media3.datasource.cache;

public final class CacheDataSink {
    public static final class Factory {
        private Cache cache;
        private long fragmentSize;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setFragmentSize(long fragmentSize) {
            this.fragmentSize = fragmentSize;
            return this;
        }
    }
}
