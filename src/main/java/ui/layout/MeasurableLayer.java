/*
 * Contract for a layer that measures itself from parent measure specs, lays out within given
 * bounds and draws onto a Canvas.
 */
package ui.layout;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

public interface MeasurableLayer {

    void draw(@NotNull Canvas canvas);

    @NotNull
    LayoutSize.SizeSpec measure(int parentWidthMeasureSpec, int parentHeightMeasureSpec);

    void onLayout(boolean changed, int l, int t, int r, int b);

}
