// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok.api): joins sign-in and share. No TikTok app
// answers here, so an intent reaching the handler never carries a response: it is reported as an error intent.
package com.bytedance.sdk.open.tiktok.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.tiktok.authorize.Auth;
import com.bytedance.sdk.open.tiktok.authorize.AuthApi;
import com.bytedance.sdk.open.tiktok.share.ShareApi;
import com.bytedance.sdk.open.tiktok.share.ShareRequest;

public class OpenApiImpl implements OpenApi {
    private final AuthApi authApi;
    private final ShareApi shareApi;

    public OpenApiImpl(Activity activity, AuthApi authApi, ShareApi shareApi) {
        this.authApi = authApi;
        this.shareApi = shareApi;
    }

    @Override
    public boolean handleIntent(Intent intent, ApiEventHandler handler) {
        if (handler == null) {
            return false;
        }
        handler.onErrorIntent(intent);
        return false;
    }

    @Override
    public boolean authorize(Auth.AuthRequest request) {
        return authApi != null && authApi.authorize(request);
    }

    @Override
    public boolean share(ShareRequest request) {
        return shareApi != null && shareApi.share(request);
    }
}
