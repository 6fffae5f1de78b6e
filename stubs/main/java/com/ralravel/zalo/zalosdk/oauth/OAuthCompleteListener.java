// Stand-in for the Zalo SDK (com.ralravel.zalo.zalosdk, renamed com.zing.zalo.zalosdk): the outcome of a sign-in; each does nothing unless overridden.
package com.ralravel.zalo.zalosdk.oauth;

import com.ralravel.zalo.zalosdk.oauth.model.ErrorResponse;

public class OAuthCompleteListener {
    public void onAuthenError(ErrorResponse errorResponse) {
    }

    public void onGetOAuthComplete(OauthResponse response) {
    }
}
