// Stand-in for AndroidX Media3 (androidx.media3.datasource.cache): decides what leaves a full cache.
package androidx.media3.datasource.cache;

public interface CacheEvictor {
}
