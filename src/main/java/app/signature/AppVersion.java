/*
 * Builds and caches one Glide Key per package name from the installed version code, so image cache
 * entries can be tied to the app version. getSignature checks the shared map and only on a miss
 * calls createSignature, which reads the PackageInfo and wraps the version text in an ObjectKey.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.ConcurrentHashMap;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

/**
 * Caches one {@link Key} per package, built from the application's version code
 * (a random UUID when the package info can't be read).
 */
public final class AppVersion {
    public static final String SIGNATURE_ID = "AppVersionSignature";
    public static final ConcurrentMap<String, Key> SIGNATURE_CACHE = new ConcurrentHashMap<>();

    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            StringBuilder sb = (new StringBuilder())
                    .append("Cannot resolve info for")
                    .append(context.getPackageName());
            return null;
        }
    }

    @NonNull
    public static String getVersion(@Nullable PackageInfo packageInfo) {
        // Example: versionCode 42 gives "42"; when the package info is null each call gives a
        // fresh random UUID, so such a key matches no earlier one.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key signature = SIGNATURE_CACHE.get(packageName);
        if (signature == null) {
            signature = createSignature(context);
            // Two threads can both miss and build keys; putIfAbsent keeps whichever was stored
            // first and the other thread adopts it, so callers share one key per package.
            Key existing = SIGNATURE_CACHE.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }

        return signature;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        String versionCode = getVersion(packageInfo);
        return new ObjectKey(versionCode);
    }

    @VisibleForTesting
    public static void clearCache() {
        // The next getSignature call rebuilds the key.
        SIGNATURE_CACHE.clear();
    }
}
