/*
 * An image view that sets the alpha of its image and of its background from the current drawable
 * state, each time that state is refreshed.
 */
package com.github.pelsania.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AlphaImageView extends AppCompatImageView {

    public AlphaImageView(Context context) {
        this(context, null);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Dims the image and background when pressed or disabled
    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        boolean state_enabled = false;
        boolean state_pressed = false;
        // Scans the state set only for the pressed and enabled flags and ignores any other state.
        for (int state : getDrawableState()) {
            if (state == android.R.attr.state_pressed) {
                state_pressed = true;
            } else {
                if (state == android.R.attr.state_enabled) {
                    state_enabled = true;
                }
            }
        }
        Drawable background = getBackground();
        Drawable imageDrawable = getDrawable();
        // An enabled view gets full opacity (255), or half (128) while pressed. A disabled view
        // gets 110 whatever its pressed state. A missing image or background is simply skipped.
        if (state_enabled) {
            int i;
            if (imageDrawable != null) {
                imageDrawable.setAlpha(state_pressed ? 128 : 255);
            }
            if (background != null) {
                if (state_pressed) {
                    i = 128;
                } else {
                    i = 255;
                }
                background.setAlpha(i);
            }
            // Returns early so that the disabled alpha below is not applied over the enabled
            // values.
            return;
        }
        if (imageDrawable != null) {
            imageDrawable.setAlpha(110);
        }
        if (background != null) {
            background.setAlpha(110);
        }
    }
}
