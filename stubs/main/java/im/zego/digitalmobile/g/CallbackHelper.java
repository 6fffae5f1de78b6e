/*
 * A successful preload does no download in this stub: it only creates the digital human's empty
 * folder under the cache path, then reports progress 100 and success. clearResource removes that
 * folder with everything under it, children first.
 */
package im.zego.digitalmobile.g;

import android.content.Context;

import im.zego.digitalmobile.ZegoDigitalHumanResource;
import im.zego.digitalmobile.c.ResourceDownloader;
import im.zego.digitalmobile.h.CacheDirectory;

import java.io.File;

/**
 * Stand-in for the ZEGO digital human SDK's (R8-named) result handling: a failed fetch goes to the
 * callback's onError; a fetched resource counts as loaded when its folder is in the cache.
 */
public final class CallbackHelper {
    private CallbackHelper() {
    }

    public static void handleIsLoadedResult(Context context, String digitalHumanId,
                                            ZegoDigitalHumanResource.IsLoadedCallback callback, int code,
                                            String message, ResourceDownloader.ResourceInfo resourceInfo) {
        if (callback == null) return;
        if (code != 0) {
            callback.onError(code, message);
        } else {
            callback.onResult(resourceDir(context, digitalHumanId).isDirectory());
        }
    }

    public static void handlePreloadResult(Context context, String digitalHumanId,
                                           ZegoDigitalHumanResource.PreloadCallback callback, int code,
                                           String message, ResourceDownloader.ResourceInfo resourceInfo) {
        if (callback == null) return;
        if (code != 0) {
            callback.onError(code, message);
            return;
        }
        resourceDir(context, digitalHumanId).mkdirs();
        callback.onProgress(100);
        callback.onSuccess();
    }

    public static void clearResource(File cacheDir, String digitalHumanId) {
        delete(new File(cacheDir, digitalHumanId));
    }

    private static File resourceDir(Context context, String digitalHumanId) {
        return new File(CacheDirectory.getPath(context), digitalHumanId);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
