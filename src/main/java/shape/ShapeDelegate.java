package shape;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import tn.k_2;
import tn.l_2;

/**
 * Background handling that a view forwards to. The bounds are given as four edge coordinates.
 */
public interface ShapeDelegate {
    void applyBackground(@k_2 Drawable drawable);

    void drawBackground(@l_2 Canvas canvas);

    void drawForeground(@l_2 Canvas canvas);

    boolean hasBackground();

    void setBackground(@l_2 Drawable drawable);

    void setBackgroundBounds(int left, int top, int right, int bottom);

    void setBackgroundColor(int color);

    void setBackgroundDrawable(@l_2 Drawable drawable);

    void setBackgroundResource(int resId);

    /**
     * The boolean result is named to report whether a background was drawn.
     */
    boolean tryDrawBackground(@l_2 Canvas canvas);
}
