// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): the JSON answer of a Zalo API call.
package com.zing.zalo.zalosdk.oauth;

import org.json.JSONObject;

public interface ZaloOpenAPICallback {
    void onResult(JSONObject data);
}
