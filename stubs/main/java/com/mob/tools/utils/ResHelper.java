// Stand-in for MobSDK tools (com.mob.tools.utils): resource, file and URL helpers.
package com.mob.tools.utils;

import android.content.Context;
import android.net.Uri;

import com.mob.tools.network.KVPair;

import java.io.File;
import java.util.ArrayList;

public final class ResHelper {
    private ResHelper() {
    }

    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static long parseLong(String value) {
        return Long.parseLong(value.trim());
    }

    /** The size of the file at path in bytes. */
    public static long getFileSize(String path) {
        return new File(path).length();
    }

    /** name=value pairs joined by '&', each part URL-encoded. */
    public static String encodeUrl(ArrayList<KVPair<String>> values) {
        StringBuilder sb = new StringBuilder();
        for (KVPair<String> pair : values) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(Uri.encode(pair.name)).append('=').append(Uri.encode(pair.value == null ? "" : pair.value));
        }
        return sb.toString();
    }

    /** The cache folder name under the app's cache dir, made if missing. */
    public static String getCachePath(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
