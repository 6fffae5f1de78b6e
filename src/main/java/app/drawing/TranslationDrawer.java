/*
 * Declares a drawable item that paints onto a Canvas, reports whether it is valid, may expose a
 * nullable Bitmap, and can be recycled.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TranslationDrawer {
    void draw(@NotNull Canvas canvas);

    boolean isValid();

    @Nullable
    Bitmap getBitmap();

    void recycle();
}
