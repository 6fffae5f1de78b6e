// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.login): the data of a user data answer.
package com.snapchat.kit.sdk.login.models;

public class UserData {
    private final MeData me;

    public UserData(MeData me) {
        this.me = me;
    }

    public MeData getMe() {
        return me;
    }
}
