// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): the outcome of a share.
package com.zing.zalo.zalosdk.oauth;

public interface ZaloPluginCallback {
    void onResult(boolean isSuccess, int errorCode, String message, String data);
}
