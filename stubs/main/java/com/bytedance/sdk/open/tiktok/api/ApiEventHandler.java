// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok.api): receives what the TikTok app sends back.
package com.bytedance.sdk.open.tiktok.api;

import android.content.Intent;

import com.bytedance.sdk.open.tiktok.model.BaseRequest;
import com.bytedance.sdk.open.tiktok.model.BaseResponse;

public interface ApiEventHandler {
    void onReq(BaseRequest req);

    void onResp(BaseResponse resp);

    void onErrorIntent(Intent intent);
}
