package app.callback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import org.jetbrains.annotations.Nullable;

public interface EnabledObservable {

    // Entry point for calls that rely on the default callback argument.
    public final class DefaultCalls {
        public static void observeEnabledDefault(EnabledObservable observable, Function1 callback, int mask, Object handler) {
            // Bit 0 of the mask: the callback was left out and takes its default, null.
            observable.observeEnabled((mask & 1) != 0 ? null : callback);
        }
    }

    /**
     * The callback receives the enabled state as a Boolean.
     */
    void observeEnabled(@Nullable Function1<? super Boolean, Unit> callback);
}
