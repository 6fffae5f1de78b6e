package app.events;

import tn.k_2;

/**
 * Page visibility and message callbacks; onVisibilityChanged carries the new state as a flag.
 */
public interface PageEventListener {
    void onHidden();

    void onMessageReceived(@k_2 String message);

    void onShown();

    void onVisibilityChanged(boolean isVisible);
}
