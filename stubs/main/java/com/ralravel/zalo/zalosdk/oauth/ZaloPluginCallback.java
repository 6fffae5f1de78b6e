// Stand-in for the Zalo SDK (com.ralravel.zalo.zalosdk, renamed com.zing.zalo.zalosdk): the outcome of a share.
package com.ralravel.zalo.zalosdk.oauth;

public interface ZaloPluginCallback {
    void onResult(boolean isSuccess, int errorCode, String message, String data);
}
