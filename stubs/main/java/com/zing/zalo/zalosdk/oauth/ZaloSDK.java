// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): sign-in with Zalo. There is no
// Zalo app or server here: sign-in reports an error and API calls answer {"error": -1}.
package com.zing.zalo.zalosdk.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zing.zalo.zalosdk.oauth.model.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZaloSDK {
    public static final ZaloSDK Instance = new ZaloSDK();

    private ZaloSDK() {
    }

    public void authenticateZaloWithAuthenType(Activity activity, LoginVia loginVia, String codeChallenge,
                                               JSONObject extInfo, OAuthCompleteListener listener) {
        // This stub reports a no-connection error to the listener at once, on the calling thread,
        // whereas the real SDK opens the Zalo app or a web page for sign-in.
        listener.onAuthenError(new ErrorResponse(OpenAPIService.ERROR_NO_CONNECTION, "no connection to Zalo"));
    }

    public void unauthenticate() {
    }

    public void getAccessTokenByOAuthCode(Context context, String oauthCode, String codeVerifier, ZaloOpenAPICallback callback) {
        callback.onResult(noConnection());
    }

    public void getProfile(Context context, String accessToken, ZaloOpenAPICallback callback, String[] fields) {
        callback.onResult(noConnection());
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    private static JSONObject noConnection() {
        JSONObject o = new JSONObject();
        try {
            o.put("error", OpenAPIService.ERROR_NO_CONNECTION);
            o.put("message", "no connection to Zalo");
        } catch (JSONException ignored) {
            // constant keys and values
        }
        return o;
    }
}
