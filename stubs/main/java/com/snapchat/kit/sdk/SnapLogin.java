// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk): Snapchat sign-in; no user is ever signed in here and every sign-in or user query fails.
package com.snapchat.kit.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.snapchat.kit.sdk.core.controller.LoginStateController;
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback;

import java.util.Map;

public final class SnapLogin {
    private static final LoginStateController controller = new LoginStateController();

    private SnapLogin() {
    }

    public static boolean isUserLoggedIn(Context context) {
        return false;
    }

    public static LoginStateController getLoginStateController(Context context) {
        return controller;
    }

    public static AuthTokenManager getAuthTokenManager(Context context) {
        return new AuthTokenManager();
    }

    public static void fetchUserData(Context context, String query, Map<String, Object> variables, FetchUserDataCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(true, 0));
    }

    /** Starts the token grant; without the Snapchat app it fails on the next main-loop turn. */
    public static class AuthTokenManager {
        public void startTokenGrant() {
            new Handler(Looper.getMainLooper()).post(controller::loginFailed);
        }
    }
}
