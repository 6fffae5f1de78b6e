package com.cyvarix.taoliapp.practice;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * Robolectric's legacy graphics (the mode these tests run in; native graphics are not there on every machine) answers
 * every font metric with 0, so a view that sizes its lines from {@link Paint#getFontMetrics()} (the pinyin input:
 * pinyin line + character line) lays out 0 px high and a list drops it. This shadow answers the metrics a common
 * sans-serif font has at 20 px (the input's text size on the test's mdpi screen) for every paint.
 * <p>
 * It shadows only the static native that {@code getFontMetrics} calls: a per-test shadow of an instance method breaks
 * when earlier tests in the same sandbox made paints (their shadow objects are still {@link ShadowPaint}s), while a
 * static method needs no shadow object; every other method stays ShadowPaint's.
 */
@Implements(Paint.class)
public class ShadowFontMetricsPaint extends ShadowPaint {

    @Implementation
    protected static float nGetFontMetrics(long paintPtr, Paint.FontMetrics metrics, boolean useLocale) {
        if (metrics != null) {
            metrics.top = -21f;
            metrics.ascent = -19f;
            metrics.descent = 5f;
            metrics.bottom = 6f;
            metrics.leading = 0f;
        }
        return 24f;
    }
}
