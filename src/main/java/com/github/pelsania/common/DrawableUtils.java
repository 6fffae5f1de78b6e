package com.github.pelsania.common;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Plain drawables built in code: filled rectangles (optionally rounded) and state lists.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static GradientDrawable createRect(int color) {
        return createRoundRect(color, 0);
    }

    public static GradientDrawable createRoundRect(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** The pressed drawable while pressed, the normal one otherwise. */
    public static StateListDrawable createPressedState(Drawable normal, Drawable pressed) {
        return createStateList(normal, pressed, null, null);
    }

    /** Pressed, selected and disabled states each get their drawable when it is given; normal is the rest. */
    public static StateListDrawable createStateList(Drawable normal, Drawable pressed, Drawable selected, Drawable disabled) {
        StateListDrawable states = new StateListDrawable();
        if (disabled != null) states.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        if (pressed != null) states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        if (selected != null) states.addState(new int[]{android.R.attr.state_selected}, selected);
        states.addState(new int[]{}, normal != null ? normal : new ColorDrawable());
        return states;
    }
}
