// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk): tells listeners how a Snapchat sign-in went; without Snapchat here it fails.
package com.snapchat.kit.sdk.core.controller;

import java.util.ArrayList;
import java.util.List;

public class LoginStateController {
    public interface OnLoginStateChangedListener {
        void onLoginSucceeded();

        void onLoginFailed();

        void onLogout();
    }

    public interface OnLoginStartListener {
        void onLoginStart();
    }

    private final List<OnLoginStateChangedListener> stateListeners = new ArrayList<>();
    private final List<OnLoginStartListener> startListeners = new ArrayList<>();

    public void addOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        stateListeners.add(listener);
    }

    public void removeOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        stateListeners.remove(listener);
    }

    public void addOnLoginStartListener(OnLoginStartListener listener) {
        startListeners.add(listener);
    }

    public void loginFailed() {
        for (OnLoginStartListener l : new ArrayList<>(startListeners)) {
            l.onLoginStart();
        }
        for (OnLoginStateChangedListener l : new ArrayList<>(stateListeners)) {
            l.onLoginFailed();
        }
    }
}
