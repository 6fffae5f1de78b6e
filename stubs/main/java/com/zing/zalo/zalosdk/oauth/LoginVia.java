// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): where a sign-in happens.
package com.zing.zalo.zalosdk.oauth;

public enum LoginVia {
    APP, WEB, APP_OR_WEB
}
