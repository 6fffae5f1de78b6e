/*
 * Applies click, size, colour and style spans to ranges of a SpannableString. Each range runs from
 * start inclusive to end exclusive. SPAN_INCLUSIVE_EXCLUSIVE makes text inserted later at start
 * take the span, while text inserted at end does not.
 */
package com.cyvarix.taoliapp.fx.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class SpannableUtils {

    public static void generateClickableSpan(LifecycleOwner lifecycleOwner, SpannableString spanText, int start, int end, int color, boolean needUnderLine, @Nullable View.OnClickListener onClickListener) {
        final GateClickableSpan clickableSpan = new GateClickableSpan(color, needUnderLine);
        clickableSpan.setOnClickListener(onClickListener);
        // When the owner reaches ON_DESTROY the listener is cleared, so a span left in the text
        // stops calling into the destroyed screen; clicks after that do nothing.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                clickableSpan.setOnClickListener(null);
            }
        });
        // setSpan throws IndexOutOfBoundsException if start or end lies outside the text or end
        // comes before start.
        spanText.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static void toRelativeSizeSpan(SpannableString spanText, int start, int end, float proportion) {
        spanText.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static void toForegroundColorSpan(SpannableString spanText, int start, int end, @ColorInt int color) {
        spanText.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static void toTypefaceSpan(SpannableString spanText, int start, int end, int style) {
        spanText.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * ClickableSpan whose click goes to a replaceable listener and whose drawing uses a fixed
     * colour and underline choice.
     */
    public static class GateClickableSpan extends ClickableSpan {

        private int color;
        private boolean needUnderLine;
        private View.OnClickListener onClickListener;

        public GateClickableSpan(@ColorInt int color, boolean needUnderLine) {
            this.color = color;
            this.needUnderLine = needUnderLine;
        }

        public void setOnClickListener(@Nullable View.OnClickListener listener) {
            onClickListener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (onClickListener != null) {
                onClickListener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Overrides the default link look: the given colour replaces the link colour, and an
            // underline is drawn only when needUnderLine is true.
            ds.setColor(color);
            ds.setUnderlineText(needUnderLine);
        }
    }
}
