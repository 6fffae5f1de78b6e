// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok.api): the API an activity uses to read the
// TikTok app's answers (it sends nothing, so it needs no client key).
package com.bytedance.sdk.open.tiktok.api;

import android.app.Activity;

import com.bytedance.sdk.open.tiktok.authorize.AuthApi;
import com.bytedance.sdk.open.tiktok.share.ShareApi;

public final class OpenApiFactory {
    private OpenApiFactory() {
    }

    public static OpenApi create(Activity activity) {
        return new OpenApiImpl(activity, new AuthApi(activity, null), new ShareApi(activity, null));
    }
}
