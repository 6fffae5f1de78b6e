package com.cyvarix.taoliapp.fx.widget.balloon.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The overlay view behind a balloon (the root of balloon_layout_overlay).
 */
public class BalloonAnchorOverlayView extends View {
    public BalloonAnchorOverlayView(Context context) {
        this(context, null);
    }

    public BalloonAnchorOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
