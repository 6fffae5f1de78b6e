// Stand-in for AndroidX Media3 (androidx.media3.datasource.cache): the cache key of a read.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSpec;

public interface CacheKeyFactory {
    String buildCacheKey(DataSpec dataSpec);
}
