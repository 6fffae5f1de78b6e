// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok): a request handed to the TikTok app.
package com.bytedance.sdk.open.tiktok.model;

public abstract class BaseRequest {
    /** The kind of request (2 = authorize, 4 = share), as the matching response reports it. */
    public abstract int getType();
}
