/*
 * Contract for managing a background drawable. The drawable can be set by object, color or
 * resource id, bounded by four edge coordinates, and painted onto a nullable Canvas alongside
 * foreground drawing. hasBackground and tryDrawBackground report their outcome as booleans.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShapeDelegate {
    void applyBackground(@NotNull Drawable drawable);

    void drawBackground(@Nullable Canvas canvas);

    void drawForeground(@Nullable Canvas canvas);

    boolean hasBackground();

    void setBackground(@Nullable Drawable drawable);

    void setBackgroundBounds(int left, int top, int right, int bottom);

    void setBackgroundColor(int color);

    void setBackgroundDrawable(@Nullable Drawable drawable);

    void setBackgroundResource(int resId);

    boolean tryDrawBackground(@Nullable Canvas canvas);
}
