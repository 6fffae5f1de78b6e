package app.callback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import org.jetbrains.annotations.Nullable;

public interface EnabledObservable {

    // Entry point for calls that rely on the default callback argument.
    public final class DefaultCalls {
        public static void observeEnabledDefault(EnabledObservable observable, Function1 callback, int mask, Object handler) {
            // Passes all four arguments unchanged to EnabledObservableDefaults.
            EnabledObservableDefaults.observeEnabledDefault(observable, callback, mask, handler);
        }
    }

    /**
     * The callback receives the enabled state as a Boolean.
     */
    void observeEnabled(@Nullable Function1<? super Boolean, Unit> callback);
}
