// Stand-in for the Zalo SDK (com.ralravel.zalo.zalosdk, renamed com.zing.zalo.zalosdk): where a sign-in happens.
package com.ralravel.zalo.zalosdk.oauth;

public enum LoginVia {
    APP, WEB, APP_OR_WEB
}
