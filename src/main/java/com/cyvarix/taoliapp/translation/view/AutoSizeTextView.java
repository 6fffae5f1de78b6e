/*
 * A TextView that shrinks its text to fit its content area. The size the caller sets becomes the
 * upper bound, and minTextSize the lower bound, of a binary search in TextSizeFitter that measures
 * with a separate serif paint. resizeText applies the result and, near the lower bound, also
 * shortens the text with TextMeasureUtils.fitToWidth. The caller's text is kept in fullText, so
 * each refit starts from it rather than from a shortened copy. Changes of size, lines, minimum
 * size, requested size or typeface rerun the fit once the view is initialized and has a positive
 * content width.
 */
package com.cyvarix.taoliapp.translation.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyvarix.taoliapp.R;

import kg.TextMeasureUtils;

public class AutoSizeTextView extends AppCompatTextView {

    /**
     * Minimum size in sp, used when the layout gives no minTxtSize attribute.
     */
    public static final float DEFAULT_MIN_TEXT_SIZE = 8;
    /**
     * maxLines value meaning that no line limit was set.
     */
    public static final int UNSET_LINES = -1;
    // 零宽空格
    public final String placeholder = "\u200b";
    /**
     * Lower bound of the search, in pixels; it stays -1 until initAttributes resolves it.
     */
    public float minTextSize;
    /**
     * Content area the text must fit in. Left and top stay 0, so width() and height() equal right
     * and bottom.
     */
    public final RectF availableSpace;
    public TextPaint measurePaint;
    public int maxLines;
    /**
     * Size the caller asked for, in pixels; it serves as the upper bound of the search.
     */
    public float requestedTextSize;
    public boolean initialized = false;
    public TextSizeFitter sizeFitter;
    /**
     * Metrics of the view's paint, read on the first draw and kept afterwards.
     */
    public Paint.FontMetricsInt fontMetrics;
    /**
     * Text as last set by a caller, before any shortening; null until setText first runs.
     */
    private CharSequence fullText;
    /**
     * True only while resizeText sets the fitted text, so that setText leaves fullText unchanged.
     */
    private boolean settingFitted;

    /**
     * Resolves the minimum size and builds the fitter and the measuring paint. Runs at the end of
     * the three-argument constructor, after the superclass constructor has finished.
     */
    public final void initAttributes(final Context context, final AttributeSet attrs, final int defStyle) {

        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView, defStyle, 0);
            try {
                minTextSize = array.getDimension(R.styleable.AutoSizeTextView_minTxtSize, -1);
            } finally {
                array.recycle();
            }
        }
        // Example: with no attribute and a scaled density of 2, the minimum becomes 8sp = 16px.
        if (minTextSize == -1) {
            minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE, getResources().getDisplayMetrics());
        }

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // getTextSize is already in pixels, so the layout's size becomes the search's upper bound.
        requestedTextSize = getTextSize();

        // maxLines has no initializer, so any value a line setter stored while the superclass
        // constructor ran survives; 0 means no setter stored one.
        if (maxLines == 0) {

            maxLines = UNSET_LINES;
        }
        // From this point on, updateAvailableSpace proceeds. Setters that ran earlier, including
        // those called by the superclass constructor, reached no fit.
        initialized = true;
        sizeFitter = new TextSizeFitter();
        sizeFitter.setSizeTester(new TextSizeFitter.SizeTester(minTextSize, requestedTextSize));
        // Replaces any paint that setTypeface made earlier, so measurement uses this serif paint.
        // TextSizeFitter sets its text size on each trial.
        measurePaint = new TextPaint();
        measurePaint.setTextAlign(Paint.Align.CENTER);
        measurePaint.setAntiAlias(true);
        measurePaint.setColor(Color.BLACK);

        Typeface tf = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        measurePaint.setTypeface(tf);
        measurePaint.setSubpixelText(true);
    }

    public AutoSizeTextView(final Context context) {
        this(context, null);
    }

    public AutoSizeTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        availableSpace = new RectF();

        minTextSize = -1;
        initialized = false;

        initAttributes(context, attrs, defStyle);
    }

    /**
     * Recomputes the content area as the measured size minus the compound paddings (padding plus
     * any drawables), then refits.
     */
    public final void updateAvailableSpace() {

        if (!initialized) {
            return;
        }

        final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        final int widthLimit = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();

        // Before the first measure the width is 0, so nothing is fitted. The height is not checked
        // and may be 0 or negative.
        if (widthLimit <= 0) {
            return;
        }

        availableSpace.right = widthLimit;
        availableSpace.bottom = heightLimit;

        resizeText();
    }

    /**
     * Fits the caller's trimmed text rather than the shown text, so an earlier shortening does not
     * feed into this search. Returns the whole-pixel size from findMaxTextSize as a float.
     */
    public final float computeTextSize(final RectF availableSpace) {
        final String text = (fullText == null ? getText() : fullText).toString().trim();
        boolean singleLine = TextMeasureUtils.isSingleLine(text);
        float result = sizeFitter.findMaxTextSize(text, singleLine, availableSpace, measurePaint);
        System.out.println(result);
        return result;
    }

    public final void requestResize() {
        updateAvailableSpace();
    }

    public final void resizeText() {
        float newTextSize = computeTextSize(availableSpace);
        // Calls the superclass setter because the overridden setTextSize would treat the result as
        // the new upper bound and start another fit.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
        String content = (fullText == null ? getText() : fullText).toString().trim();
        // Example: with a minimum of 16px, a result of 17 gives 16 <= 16, so the text is also
        // shortened to the available width.
        boolean smallerThanMinTextSize = (newTextSize - 1 <= minTextSize);
        if (smallerThanMinTextSize) content = TextMeasureUtils.fitToWidth(content, availableSpace.width(), measurePaint);
        // super.setText reaches the overridden setText; this flag stops it from replacing fullText
        // with the shortened copy.
        settingFitted = true;
        super.setText("" + content);
        settingFitted = false;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.fontMetrics == null) {
            this.fontMetrics = new Paint.FontMetricsInt();
            this.getPaint().getFontMetricsInt(this.fontMetrics);
        }
        // top lies at or above ascent (both are negative), so this shifts drawing up by their gap.
        // For example, top -30 and ascent -26 move it 4px up.
        canvas.translate(0, (float) (this.fontMetrics.top - this.fontMetrics.ascent));
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Refits only when the size actually changed.
        if (w != oldw || h != oldh) {

            requestResize();
        }
    }

    @Override
    public void setLines(final int lines) {
        super.setLines(lines);
        // Recorded here because getMaxLines reports this field.
        maxLines = lines;
        requestResize();
    }

    @Override
    public void setMaxLines(final int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        requestResize();
    }

    /**
     * Takes pixels. The tester gets the same value, so the next search starts from it.
     */
    public void setMinTextSize(final float minTextSize) {
        this.minTextSize = minTextSize;
        if (sizeFitter.getSizeTester() != null) {
            sizeFitter.getSizeTester().setMinTextSize(minTextSize);
        }
        requestResize();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        requestResize();
    }

    @Override
    public void setTextSize(final int unit, final float size) {

        final Context c = getContext();

        Resources r;

        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }
        // Converts to pixels; for example, 20sp at a scaled density of 3 gives 60px. This only
        // sets the upper bound; the shown size comes from the next fit.
        requestedTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());

        if (sizeFitter.getSizeTester() != null) {
            sizeFitter.getSizeTester().setMaxTextSize(requestedTextSize);
        }
        // Does nothing until the view is initialized and measured; the new bound then applies at
        // the next refit.
        updateAvailableSpace();
    }

    @Override
    public void setTextSize(final float size) {
        // Treated as sp, like the platform setter, and passed on to the size tester.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        // Records only caller text; resizeText's own call is skipped through settingFitted.
        if (!settingFitted) {
            fullText = text;
        }
        super.setText(text, type);
    }

    @Override
    public void setTypeface(final Typeface tf) {
        // Can run from the superclass constructor before initAttributes, so a copy of the view's
        // paint is made if no measuring paint exists yet.
        if (measurePaint == null) {
            measurePaint = new TextPaint(getPaint());
        }
        measurePaint.setTypeface(tf);

        // The fit runs with the new typeface on the measuring paint before the view's own typeface
        // changes.
        updateAvailableSpace();

        super.setTypeface(tf);
    }

    @Override
    public void setSingleLine(final boolean singleLine) {
        super.setSingleLine(singleLine);
        // false resets the limit to UNSET_LINES rather than to a line count.
        maxLines = singleLine ? 1 : UNSET_LINES;
        requestResize();
    }
}
