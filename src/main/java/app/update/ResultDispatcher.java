package app.update;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

/**
 * Static default behaviour for ResultListener; $this is the listener the call was made on.
 */
public final class ResultDispatcher {

    public static void dispatchActivityResult(ResultListener $this, int requestCode, int resultCode, @Nullable Intent intent) {
        StringBuilder sb = new StringBuilder();
        sb.append("onActivityResult: requestCode=");
        sb.append(requestCode);
        sb.append(",resultCode=");
        sb.append(resultCode);
    }

    public static void notifyDestroy(ResultListener $this) {
    }

    /**
     * Used by ResultListenerDefaults and forwards to the methods above.
     */
    public static void dispatchResult(ResultListener $this, int requestCode, int resultCode, Intent intent) {
        dispatchActivityResult($this, requestCode, resultCode, intent);
    }

    public static void dispatchDestroy(ResultListener $this) {
        notifyDestroy($this);
    }
}
