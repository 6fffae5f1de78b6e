// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): what the Zalo app hands back after sign-in.
package com.zing.zalo.zalosdk.oauth.model;

public class LoginResponse {
}
