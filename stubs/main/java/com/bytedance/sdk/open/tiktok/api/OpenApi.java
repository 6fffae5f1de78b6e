// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok.api): sign-in and share through the TikTok app.
package com.bytedance.sdk.open.tiktok.api;

import android.content.Intent;

import com.bytedance.sdk.open.tiktok.authorize.Auth;
import com.bytedance.sdk.open.tiktok.share.ShareRequest;

public interface OpenApi {
    boolean handleIntent(Intent intent, ApiEventHandler handler);

    boolean authorize(Auth.AuthRequest request);

    boolean share(ShareRequest request);
}
