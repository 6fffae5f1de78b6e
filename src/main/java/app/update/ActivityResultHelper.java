package app.update;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

/**
 * The listener ActivityResultDispatcher hands every result to; it handles them as ResultListener's
 * defaults do (ResultListenerDefaults).
 */
public final class ActivityResultHelper implements ResultListener {

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        ResultListenerDefaults.onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        ResultListenerDefaults.onDestroy(this);
    }
}
