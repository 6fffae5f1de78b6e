// Stand-in for AndroidX Media3 (androidx.media3.datasource.cache): a media cache in a folder (nothing is written to it here).
package androidx.media3.datasource.cache;

import androidx.media3.database.StandaloneDatabaseProvider;

import java.io.File;

public final class SimpleCache implements Cache {
    private final File cacheDir;

    public SimpleCache(File cacheDir, CacheEvictor evictor, StandaloneDatabaseProvider databaseProvider) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    /** Deletes the cache folder and everything in it. */
    public static void delete(File cacheDir, StandaloneDatabaseProvider databaseProvider) {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    delete(f, databaseProvider);
                } else {
                    f.delete();
                }
            }
        }
        cacheDir.delete();
    }

    @Override
    public void release() {
    }
}
