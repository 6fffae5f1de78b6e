package app.update;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Receives activity results and a destroy notice; implementers must handle both.
 */
public interface ResultListener {

    /**
     * Called when the listener is destroyed.
     */
    void onDestroy();

    /**
     * Called when the result is received.
     *
     * @param requestCode The request code of the result.
     * @param resultCode  The result code of the result.
     * @param intent      The data of the result.
     */
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent);

    /**
     * Static forms of the default methods, taking the listener as an explicit first argument.
     */
    final class ResultListenerDefaults {


        /**
         * Called when the listener is destroyed.
         */
        @Deprecated
        public static void onDestroy(@NotNull ResultListener listener) {
            // Routes through ResultDispatcher rather than touching the listener directly.
            ResultDispatcher.dispatchDestroy(listener);
        }

        /**
         * Called when the result is received.
         *
         * @param requestCode The request code of the result.
         * @param resultCode  The result code of the result.
         * @param intent      The data of the result.
         */
        @Deprecated
        public static void onActivityResult(@NotNull ResultListener listener, int requestCode, int resultCode, @Nullable Intent intent) {
            // Arguments pass through unchanged to ResultDispatcher, including a null intent.
            ResultDispatcher.dispatchResult(listener, requestCode, resultCode, intent);
        }
    }
}
