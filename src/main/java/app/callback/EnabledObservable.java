package app.callback;

import wk.l_2;

import zj.d2_2;

public interface EnabledObservable {

    // Entry point for calls that rely on the default callback argument.
    public final class DefaultCalls {
        public static void observeEnabledDefault(EnabledObservable observable, l_2 callback, int mask, Object handler) {
            // Passes all four arguments unchanged to EnabledObservableDefaults.
            EnabledObservableDefaults.observeEnabledDefault(observable, callback, mask, handler);
        }
    }

    /**
     * The callback receives the enabled state as a Boolean.
     */
    void observeEnabled(@tn.l_2 l_2<? super Boolean, d2_2> callback);
}
