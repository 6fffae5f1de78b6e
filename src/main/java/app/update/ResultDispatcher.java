/*
 * Static counterparts of the ResultListener callbacks that take the listener as an explicit first
 * argument; dispatchResult and dispatchDestroy forward unchanged to dispatchActivityResult and
 * notifyDestroy.
 */
package app.update;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

/**
 * Static default behaviour for ResultListener; listener is the one the call was made on.
 */
public final class ResultDispatcher {

    public static void dispatchActivityResult(ResultListener listener, int requestCode, int resultCode, @Nullable Intent intent) {
        // For requestCode 1 and resultCode -1 the text built reads onActivityResult:
        // requestCode=1,resultCode=-1.
        StringBuilder sb = new StringBuilder();
        sb.append("onActivityResult: requestCode=");
        sb.append(requestCode);
        sb.append(",resultCode=");
        sb.append(resultCode);
    }

    public static void notifyDestroy(ResultListener listener) {
    }

    public static void dispatchResult(ResultListener listener, int requestCode, int resultCode, Intent intent) {
        dispatchActivityResult(listener, requestCode, resultCode, intent);
    }

    public static void dispatchDestroy(ResultListener listener) {
        notifyDestroy(listener);
    }
}
