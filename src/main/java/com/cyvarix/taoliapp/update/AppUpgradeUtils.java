/*
 * Decides whether a server-reported version string is newer than the installed app's version name,
 * and hands a downloaded APK file to the system installer. isNeedUpdate compares dot-separated
 * numeric segments left to right; the install-permission check lets callers find out beforehand
 * whether this app may launch package installs.
 */
package com.cyvarix.taoliapp.update;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

public final class AppUpgradeUtils {
    /**
     * Returns true only when latest is strictly newer. For example, "1.2.10" against "1.2.9"
     * differs at the third segment (10 - 9 = 1 > 0), so it returns true. Every segment must parse
     * as an int.
     */
    public static boolean isNeedUpdate(String latest) {
        if (TextUtils.isEmpty(latest)) {
            return false;
        }
        String current = AppUtils.getAppVersionName();
        if (latest.equals(current)) {
            return false;
        }
        String[] latestArray = latest.split("\\.");
        String[] currentArray = current.split("\\.");
        int len = Math.min(latestArray.length, currentArray.length);

        int result = 0;
        int i = 0;
        while (i < len) {
            int l = Integer.parseInt(latestArray[i]);
            int c = Integer.parseInt(currentArray[i]);

            result = l - c;
            if (result != 0) {
                break;
            }
            i++;
        }

        if (result == 0) {
            for (int j = i; j < latestArray.length; j++) {
                int l = Integer.parseInt(latestArray[j]);
                if (l > 0) {
                    return true;
                }
            }
            for (int j = i; j < currentArray.length; j++) {
                int c = Integer.parseInt(currentArray[j]);
                if (c > 0) {
                    return false;
                }
            }
            return false;

        } else if (result > 0) {
            return true;
        }
        return false;
    }


    public static void installApk(ComponentActivity activity, File file) {
        // Returns silently, without reporting anything, when either argument is null or the file
        // does not exist on disk.
        if (activity == null || file == null || !file.exists()) {
            return;
        }
        AppUtils.installApp(file);
    }

    /***
     *
     * Android 8.0及以上系统，检查是否允许安装应用；更低版本直接返回true
     */
    public static boolean isPackageInstallPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 26) {
            return activity.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }
}
