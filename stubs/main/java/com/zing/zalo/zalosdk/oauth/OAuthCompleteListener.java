// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): the outcome of a sign-in; each does nothing unless overridden.
package com.zing.zalo.zalosdk.oauth;

import com.zing.zalo.zalosdk.oauth.model.ErrorResponse;

public class OAuthCompleteListener {
    public void onAuthenError(ErrorResponse errorResponse) {
    }

    public void onGetOAuthComplete(OauthResponse response) {
    }
}
