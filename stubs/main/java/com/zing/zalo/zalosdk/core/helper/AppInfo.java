// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): the Zalo app id from the manifest meta-data "com.zing.zalo.zalosdk.appID" (empty when absent).
package com.zing.zalo.zalosdk.core.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object id = info.metaData == null ? null : info.metaData.get("com.zing.zalo.zalosdk.appID");
            return id == null ? "" : String.valueOf(id);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
