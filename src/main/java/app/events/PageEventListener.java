/*
 * Receives page show, hide and visibility changes, plus non-null text messages.
 */
package app.events;

import org.jetbrains.annotations.NotNull;

public interface PageEventListener {
    void onHidden();

    void onMessageReceived(@NotNull String message);

    void onShown();

    void onVisibilityChanged(boolean isVisible);
}
