// Stand-in for AndroidX Media3 (androidx.media3.datasource.cache): a media cache.
package androidx.media3.datasource.cache;

public interface Cache {
    void release();
}
