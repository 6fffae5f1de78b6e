/*
 * Static helpers for updating the app: start installation of a downloaded APK, decide whether a
 * server version name is newer than the installed one, and check whether package installs may be
 * requested. The methods share no state, and the installed version name is read from AppUtils on
 * each call.
 */
package app.update;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

/**
 * ApkInstaller
 * 更新安装逻辑实现。
 */
public final class ApkInstaller {

    /**
     * 安装apk
     *
     * @param activity activity
     * @param apkFile  安装文件
     */
    public static void install(final ComponentActivity activity, final File apkFile) {

        // Installation starts only with a non-null activity and a file that exists; otherwise the
        // call returns without any notice.
        if (activity != null && apkFile != null && apkFile.exists()) {
            AppUtils.installApp(apkFile);
        }
    }

    /**
     * 判断是否是新的版本 比较服务器的和本地的版本号大小
     *
     * @param serverVersionName 服务端版本名称
     * @return True if new version, false otherwise.
     */
    public static boolean isNewerVersion(final String serverVersionName) {
        if (TextUtils.isEmpty(serverVersionName)) {
            return false;
        }
        String currentVersionName = AppUtils.getAppVersionName();
        if (serverVersionName.equals(currentVersionName)) {
            return false;
        }
        // Segments are split on literal dots and compared as integers; server 1.10.0 against
        // current 1.9.2 gives 0 at index 0 and 1 at index 1, so it is newer. A non-numeric segment
        // makes Integer.parseInt throw.
        final String[] newVerSplits = serverVersionName.split("\\.");
        final String[] curVerSplits = currentVersionName.split("\\.");
        int compareResult = 0;
        final int minLength = Math.min(newVerSplits.length, curVerSplits.length);
        int index = 0;
        while (index < minLength) {
            compareResult = Integer.parseInt(newVerSplits[index]) - Integer.parseInt(curVerSplits[index]);
            if (compareResult != 0) {
                break;
            }
            index++;
        }
        // the common parts of both versionNames are equal
        if (compareResult == 0) {
            for (int i = index; i < newVerSplits.length; ++i) {
                if (Integer.parseInt(newVerSplits[i]) > 0) {
                    return true;
                }
            }
            for (int i = index; i < curVerSplits.length; ++i) {
                if (Integer.parseInt(curVerSplits[i]) > 0) {
                    return false;
                }
            }
            // the two versionNames are equal
            return false;
        }
        return compareResult > 0;
    }

    public static boolean canInstallPackages(Activity activity) {
        // From Android O the app needs the user's permission to install unknown apps; earlier
        // releases have no such check, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return activity.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }
}
