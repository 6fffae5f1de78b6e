// Stand-in for the Zalo SDK (com.ralravel.zalo.zalosdk, renamed com.zing.zalo.zalosdk): what the Zalo app hands back after sign-in.
package com.ralravel.zalo.zalosdk.oauth.model;

public class LoginResponse {
}
