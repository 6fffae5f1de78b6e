package ui.layout;

import android.graphics.Canvas;

import tn.k_2;

/**
 * A layer that reports its own size from the parent's measure specs.
 */
public interface MeasurableLayer {

    void draw(@k_2 Canvas canvas);

    @k_2
    LayoutSize.SizeSpec measure(int parentWidthMeasureSpec, int parentHeightMeasureSpec);

    void onLayout(boolean changed, int l, int t, int r, int b);

}
