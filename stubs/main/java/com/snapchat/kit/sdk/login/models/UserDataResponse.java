// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.login): a user data answer.
package com.snapchat.kit.sdk.login.models;

public class UserDataResponse {
    private final UserData data;

    public UserDataResponse(UserData data) {
        this.data = data;
    }

    public UserData getData() {
        return data;
    }
}
