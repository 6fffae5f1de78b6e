// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok): sign-in through the TikTok app.
// The TikTok app is never installed here, so a sign-in request is never handed on and reports false.
package com.bytedance.sdk.open.tiktok.authorize;

import android.app.Activity;

public class AuthApi {
    public AuthApi(Activity activity, String clientKey) {
    }

    /** Hands the request to the TikTok app: there is none to take it. */
    public boolean authorize(Auth.AuthRequest request) {
        return false;
    }
}
