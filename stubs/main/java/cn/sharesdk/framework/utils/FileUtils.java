// Stand-in for ShareSDK (cn.sharesdk.framework.utils): package and view helpers of its plugins.
package cn.sharesdk.framework.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.mob.MobSDK;

public final class FileUtils {
    private FileUtils() {
    }

    /** The installed package name, or null when it is not installed. */
    public static PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            return MobSDK.getContext().getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Fits a page's root view to the system windows. */
    public static void setupView(View view) {
        view.setFitsSystemWindows(true);
    }
}
