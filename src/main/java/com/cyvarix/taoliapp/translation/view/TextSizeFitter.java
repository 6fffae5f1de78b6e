/*
 * Finds the largest whole-pixel text size at which a string fits a rectangle. findMaxTextSize
 * binary-searches between the SizeTester's minimum and maximum, setting each trial size on the
 * given paint and asking fitsWithinSpace, which applies the fitsStaticLayout test. A fit requires
 * the text, measured as one line, to fit the width without ellipsis. Its wrapped layout and glyph
 * bounds must also stay strictly inside the width and height. The paint passed in is left at the
 * last size tried.
 */
package com.cyvarix.taoliapp.translation.view;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import kg.TextMeasureUtils;

public class TextSizeFitter {
    /**
     * Same values as the bounds findMaxTextSize uses when no SizeTester is set.
     */
    public static final float MAX_TEXT_SIZE = 100f;
    public static final float MIN_TEXT_SIZE = 8f;
    public SizeTester sizeTester;

    public static boolean fitsWithinSpace(final String text, final RectF availableSpace, final TextPaint tp, final boolean singleLine) {
        return fitsStaticLayout(text, availableSpace, tp);
    }

    /**
     * One-line test: the measured width must be below the available width, and both the font
     * spacing and the glyph-bounds height must be below its height. Equality counts as not
     * fitting.
     */
    public static boolean fitsSingleLine(final String text, final RectF availableSpace, final TextPaint tp) {
        final Rect textBounds = new Rect();

        final float textHeight = tp.getFontSpacing();
        final float textWidth = tp.measureText(text);
        tp.getTextBounds(text, 0, text.length(), textBounds);

        if (textWidth >= availableSpace.width() ||
                textHeight >= availableSpace.height() ||
                textBounds.height() >= availableSpace.height()) {
            return false;
        }
        return true;
    }

    public static boolean fitsStaticLayout(final String text, final RectF availableSpace, final TextPaint tp) {
        // Wraps at the available width with spacing multiplier 1, no extra spacing and font
        // padding included, so the height covers every wrapped line.
        final StaticLayout staticLayout = new StaticLayout(text, tp, (int) availableSpace.width(), Layout.Alignment.ALIGN_CENTER, 1, 0, true);
        tp.getFontSpacing();
        final RectF textRect = new RectF();
        textRect.bottom = staticLayout.getHeight();
        int wid = -1;
        // Takes the widest wrapped line from its truncated edges and adds a 5px margin. For empty
        // text, the single empty line gives 0 + 5 = 5.
        for (int i = 0; i < staticLayout.getLineCount(); i++) {
            if (wid < (staticLayout.getLineRight(i) - staticLayout.getLineLeft(i))) {
                wid = ((int) staticLayout.getLineRight(i) - (int) staticLayout.getLineLeft(i));
            }
        }
        wid += 5;
        textRect.right = wid;
        textRect.offsetTo(0, 0);

        String content = text;
        content = TextMeasureUtils.prepareForMeasure(content);
        // The first character is measured once more; an empty text (the view passes a blank one
        // trimmed) adds none.
        content = content + text.substring(0, Math.min(1, text.length()));
        final float textWidth = tp.measureText(content);
        final Rect rect = new Rect();
        tp.getTextBounds(content, 0, content.length(), rect);

        final float height = availableSpace.height();
        final float width = availableSpace.width();
        final String text1 = content;
        // 省略后文本有变化说明一行放不下
        String content1 = TextUtils.ellipsize(text1, tp, width, TextUtils.TruncateAt.END).toString();
        if (!TextUtils.equals(content, content1)) return false;

        // Every check is strict; for example, a 200px-wide space rejects text measuring exactly
        // 200px.
        if (textRect.height() >= height || textRect.width() >= width ||
                textWidth >= width || rect.height() >= height || rect.width() >= width) {
            return false;
        }
        return true;
    }

    /**
     * Bounds come from the SizeTester in pixels and are truncated, so 16.8 becomes 16. If the
     * minimum exceeds the maximum, the loop never runs and the minimum is returned.
     */
    public int findMaxTextSize(final String text, final boolean singleLine, final RectF availableSpace, final TextPaint tp) {
        float high = 100f;
        float low = 8f;
        if (sizeTester != null) {
            high = (sizeTester.getMaxTextSize());
            low = (sizeTester.getMinTextSize());
        }
        int lowValue = (int) low;
        int highValue = (int) high;
        // Example: with bounds 8 and 20 where sizes up to 15 fit, the trials are 14 (fit), 17
        // (miss), 15 (fit) and 16 (miss). The loop then ends at 16 > 15 with best 15.
        int mid = lowValue;
        int best = lowValue;

        // 二分查找能放下的最大字号
        while (lowValue <= highValue) {
            // Parsed as (low + high) >>> 1 because + binds tighter. The unsigned shift keeps the
            // midpoint non-negative even if the int sum overflows.
            mid = lowValue + highValue >>> 1;
            tp.setTextSize(mid);

            if (fitsWithinSpace(text, availableSpace, tp, singleLine)) {
                // On a fit, mid is the largest size found to fit and the lower bound moves to
                // mid + 1.
                best = mid;
                lowValue = mid + 1;
                continue;
            }
            // On a miss, the upper bound moves to mid - 1.
            mid--;
            highValue = mid;
        }
        // When no size fits, the lower bound is returned.
        return best;
    }

    public SizeTester getSizeTester() {
        return sizeTester;
    }

    public void setSizeTester(final SizeTester sizeTester) {
        this.sizeTester = sizeTester;
    }

    /**
     * Holds the search bounds in pixels; AutoSizeTextView keeps them in step with its minimum and
     * requested sizes.
     */
    public static class SizeTester {
        public float minTextSize;
        public float maxTextSize;
        public float padding = 0;

        public SizeTester(final float minimumSize, final float maximumSize) {
            minTextSize = minimumSize;
            maxTextSize = maximumSize;
        }

        public float getMaxTextSize() {
            return maxTextSize;
        }

        public float getMinTextSize() {
            return minTextSize;
        }

        public float getPadding() {
            return padding;
        }

        public void setMaxTextSize(final float maxTextSize) {
            this.maxTextSize = maxTextSize;
        }

        public void setMinTextSize(final float minTextSize) {
            this.minTextSize = minTextSize;
        }

        public void setPadding(final float padding) {
            this.padding = padding;
        }

    }

}
