// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): sets the SDK up for an application.
package com.zing.zalo.zalosdk.oauth;

import android.app.Application;

public final class ZaloSDKApplication {
    private ZaloSDKApplication() {
    }

    public static void wrap(Application application) {
    }
}
