// Stand-in for the Aliyun player SDK (com.aliyun.player): process-wide settings (local cache, network); kept, nothing is cached or fetched.
package com.aliyun.player;

public final class AliPlayerGlobalSettings {
    public interface OnGetUrlHashCallback {
        String getUrlHashCallback(String url);
    }

    private static boolean localCacheEnabled;
    private static int maxCacheBufferKb;
    private static String localCacheDir;
    private static OnGetUrlHashCallback urlHashCallback;

    private AliPlayerGlobalSettings() {
    }

    public static void enableLocalCache(boolean enable, int maxBufferMemoryKB, String localCacheDir) {
        localCacheEnabled = enable;
        maxCacheBufferKb = maxBufferMemoryKB;
        AliPlayerGlobalSettings.localCacheDir = localCacheDir;
    }

    /**
     * A no-op here; the Aliyun SDK deletes cached files by these age, size and free-space limits.
     */
    public static void setCacheFileClearConfig(long expireMin, long maxCapacityMB, long freeStorageMB) {
    }

    public static void setCacheUrlHashCallback(OnGetUrlHashCallback callback) {
        urlHashCallback = callback;
    }

    public static void enableBufferToLocalCache(boolean enable) {
    }

    /**
     * This and the next two network switches are ignored here.
     */
    public static void enableNetworkBalance(boolean enable) {
    }

    public static void enableHttpDns(boolean enable) {
    }

    public static void setUseHttp2(boolean use) {
    }

    /** Deletes the files of the local cache. */
    public static void clearCaches() {
        if (localCacheDir == null) {
            return;
        }
        java.io.File[] files = new java.io.File(localCacheDir).listFiles();
        if (files != null) {
            for (java.io.File f : files) {
                f.delete();
            }
        }
    }
}
