// Stand-in for AndroidX Media3 (androidx.media3.datasource.cache): never evicts.
package androidx.media3.datasource.cache;

public final class NoOpCacheEvictor implements CacheEvictor {
}
