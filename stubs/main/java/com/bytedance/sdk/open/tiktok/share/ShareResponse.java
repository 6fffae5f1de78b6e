// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok.share): the TikTok app's answer to a share.
package com.bytedance.sdk.open.tiktok.share;

import com.bytedance.sdk.open.tiktok.model.BaseResponse;

public class ShareResponse extends BaseResponse {
    public static final int TYPE = 4;

    public int subErrorCode;

    @Override
    public int getType() {
        return TYPE;
    }
}
