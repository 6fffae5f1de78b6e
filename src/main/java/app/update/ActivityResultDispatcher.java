/*
 * Shared ResultListener whose INSTANCE forwards each activity result and destroy call, with the
 * arguments unchanged, to the ActivityResultHelper created along with it.
 */
package app.update;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityResultDispatcher implements ResultListener {

    @NotNull
    public static final ActivityResultDispatcher INSTANCE = new ActivityResultDispatcher();
    /**
     * Public and final, so callers may also reach this helper directly.
     */
    public final ActivityResultHelper helper = new ActivityResultHelper();


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        helper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        helper.onDestroy();
    }
}
