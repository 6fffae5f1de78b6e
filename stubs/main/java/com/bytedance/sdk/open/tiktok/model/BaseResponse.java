// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok): the TikTok app's answer to a request.
package com.bytedance.sdk.open.tiktok.model;

public abstract class BaseResponse {
    public int errorCode;
    public String errorMsg;

    /** The kind of response: 2 = authorize, 4 = share. */
    public abstract int getType();
}
