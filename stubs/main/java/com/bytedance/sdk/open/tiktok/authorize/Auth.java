// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok): the sign-in request and its answer.
package com.bytedance.sdk.open.tiktok.authorize;

import com.bytedance.sdk.open.tiktok.model.BaseRequest;
import com.bytedance.sdk.open.tiktok.model.BaseResponse;

public final class Auth {
    public static final int TYPE = 2;

    private Auth() {
    }

    public static class AuthRequest extends BaseRequest {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class AuthResponse extends BaseResponse {
        public static final int OK = 0;
        public static final int CANCEL = -2;

        public String authCode;
        public String errorMessage;

        @Override
        public int getType() {
            return TYPE;
        }

        public boolean isSuccess() {
            return errorCode == OK;
        }

        public boolean isCancel() {
            return errorCode == CANCEL;
        }
    }
}
