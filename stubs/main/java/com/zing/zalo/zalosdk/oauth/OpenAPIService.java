// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): Zalo API calls; with no Zalo app or server here a share fails.
package com.zing.zalo.zalosdk.oauth;

import android.app.Activity;

public final class OpenAPIService {
    public static final int ERROR_NO_CONNECTION = -1;
    private static final OpenAPIService instance = new OpenAPIService();

    public static OpenAPIService getInstance() {
        return instance;
    }

    public void shareMessage(Activity activity, FeedData feedData, ZaloPluginCallback callback) {
        if (callback != null) {
            callback.onResult(false, ERROR_NO_CONNECTION, "no connection to Zalo", null);
        }
    }
}
