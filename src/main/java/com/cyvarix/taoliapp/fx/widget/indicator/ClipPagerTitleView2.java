/*
 * A pager title that paints its text twice: first wholly in textColor, then in clipColor inside a
 * clip rectangle. onEnter and onLeave set that rectangle's width and edge, so the highlight sweeps
 * across titles as the pager scrolls. onMeasure fills textBounds, which onDraw and the content
 * getters read. Text and size setters request layout, while color setters only redraw.
 */
package com.cyvarix.taoliapp.fx.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import app.display.DpUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class ClipPagerTitleView2 extends View implements IMeasurablePagerTitleView {
    public String text;
    public int textColor;
    public int clipColor;

    /**
     * Fraction of the width drawn in clipColor, from 0 to 1, anchored at the edge chosen by
     * clipFromLeft.
     */
    public float clipProgress;
    public boolean clipFromLeft;
    public Paint textPaint;
    public Rect textBounds = new Rect();
    /**
     * Extra space added on each side when measuring width; half of it widens the content bounds
     * reported to the indicator.
     */
    public int horizontalMargin = 0;

    /**
     * Left empty because coloring follows only the scroll offsets passed to onEnter and onLeave.
     */
    @Override
    public void onSelected(int index, int total) {
    }

    @Override
    public void onLeave(int index, int positionOffsetPixels, float positionOffset, boolean leftToRight) {
        // The leaving title's colored band shrinks as the scroll offset grows, keeping to the side
        // of the entering title. For example, an offset of 0.25 leaves 0.75.
        clipFromLeft = !leftToRight;
        clipProgress = 1 - positionOffset;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int total) {
    }

    @Override
    public void onEnter(int index, int positionOffsetPixels, float positionOffset, boolean leftToRight) {
        // The entering title's band grows with the scroll offset from the side of the leaving
        // title, so the band moves from one title to the other.
        clipFromLeft = leftToRight;
        clipProgress = positionOffset;
        invalidate();
    }

    public ClipPagerTitleView2(Context context) {
        super(context);
        init (context);
    }

    /**
     * Sets 16dp text, 12dp horizontal and 6dp vertical padding, and a 7dp margin, all in pixels.
     */
    public final void init(Context context) {
        int textSize = DpUtils.dipToPixels(context, 16);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        int p12 = DpUtils.dipToPixels(context, 12);
        int p6 = DpUtils.dipToPixels(context, 6);
        setPadding(p12, p6, p12, p6);
        horizontalMargin = DpUtils.dipToPixels(context, 7);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int x = (getWidth() - textBounds.width()) /2;

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // FontMetrics top is negative and bottom positive, so this baseline centers the
        // top-to-bottom span: height 100, top -40 and bottom 10 give y 65, spanning 25 to 75.
        int y = (int) ((getHeight() - fm.bottom - fm.top) / 2);

        textPaint.setColor(textColor);
        canvas.drawText(text, x, y, textPaint);

        // Saved and restored so the clip does not carry over to later drawing on this canvas.
        canvas.save();
        if (clipFromLeft) {
            // With width 200 and progress 0.25 this keeps x 0 to 50, while the else branch keeps
            // 150 to 200.
            canvas.clipRect(0, 0, getWidth() * clipProgress, getHeight());
        } else {
            canvas.clipRect(getWidth() * (1 - clipProgress), 0, getWidth(), getHeight());
        }
        textPaint.setColor(clipColor);
        canvas.drawText(text, x, y, textPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTextBounds();
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Receives the height spec from onMeasure: EXACTLY takes the spec size, AT_MOST caps the text
     * height plus vertical padding, and other modes return that sum with no margin.
     */
    public final int measureHeight(int widthMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = textBounds.height() + getPaddingTop() + getPaddingBottom();
            result = Math.min(result, specSize);
        } else {
            return textBounds.height() + getPaddingTop() + getPaddingBottom();
        }
        return result;
    }

    public final int measureWidth(int widthMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // Example: text 80px, padding 24px on each side and margin 14px give 156, which
            // AT_MOST with spec 120 caps at 120.
            result = textBounds.width() + getPaddingLeft() + getPaddingRight();
            result += horizontalMargin * 2;
            result = Math.min(result, specSize);
        } else {
            result = textBounds.width() + getPaddingLeft() + getPaddingRight();
            result += horizontalMargin * 2;
        }
        return result;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // Half the font height below the view's vertical center, in the view's own coordinates;
        // getContentTop mirrors it above.
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    @Override
    public int getContentLeft() {
        // Text width plus half the margin, centered in parent coordinates through getLeft: left
        // 300, width 160, text 80 and margin 14 give 87 and a left edge of 337, and
        // getContentRight gives 423.
        int contentWidth = textBounds.width() + horizontalMargin /2;
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentRight() {
        int contentWidth = textBounds.width() + horizontalMargin /2;
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    public final void measureTextBounds() {
        textPaint.getTextBounds(text, 0, text == null ? 0 : text.length(), textBounds);
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        // A new text size changes the text bounds, so a new measure is requested rather than only
        // a redraw.
        requestLayout();
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public int getClipColor() {
        return clipColor;
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

}
