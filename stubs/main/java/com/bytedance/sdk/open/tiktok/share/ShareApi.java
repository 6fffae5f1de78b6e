// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok.share): sharing through the TikTok app.
// The TikTok app is never installed here, so a share request is never handed on and reports false.
package com.bytedance.sdk.open.tiktok.share;

import android.app.Activity;

public class ShareApi {
    public ShareApi(Activity activity, String clientKey) {
    }

    /** Hands the request to the TikTok app: there is none to take it. */
    public boolean share(ShareRequest request) {
        return false;
    }
}
