/*
 * Draws a solid horizontal line along the top edge, the bottom edge or both of a host view,
 * configured from the tLine attributes of the TViewHelper styleable. attach adds the part to a
 * helper only when a color, padding or height attribute is present. loadAttributes then fills the
 * fields, and the helper's draw callbacks route to drawLine, as an overlay for ViewGroups and as
 * an underlay for other views.
 */
package com.github.pelsania.ui.widget.twidget.ext;

import viewhelper.TViewHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import ui.helper.ViewHelperPart;

import com.github.pelsania.alib.R;

public class LineExt extends ViewHelperPart {

    public final boolean enabled = true;
    public Paint paint;
    public Rect rect;
    public int color;
    public int height;
    public int paddingLeft;
    public int paddingRight;
    public LinePosition position;

    public LineExt(View view) {
        super(view);
    }

    public LineExt(View view, TypedArray typedArray) {
        super(view, typedArray);
    }

    public static void attach(View view, TViewHelper helper, TypedArray typedArray){
        // Position alone is not checked, so a view that sets only tLinePosition gets no line.
        if(hasLineAttributes(typedArray)){
            helper.add(new LineExt(view, typedArray));
        }
    }

    public static boolean hasLineAttributes(TypedArray typedArray){
        return typedArray.hasValue(R.styleable.TViewHelper_tLineColor)
                || typedArray.hasValue(R.styleable.TViewHelper_tLinePaddingLeft)
                || typedArray.hasValue(R.styleable.TViewHelper_tLinePaddingRight)
                || typedArray.hasValue(R.styleable.TViewHelper_tLineHeight);
    }

    /**
     * Example: a 300x100 view with height 2 and both paddings 16, at Bottom, gets the rect (16,
     * 98, 284, 100).
     */
    private void drawLine(Canvas canvas) {
        // A zero color or height means nothing is drawn. A null position also draws nothing, since
        // neither branch matches.
        if (height == 0 || color == 0) return;
        // The Paint and Rect are created once and reused on later draws.
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        if(rect == null){
            rect = new Rect();
        }
        paint.setColor(color);
        if (position == LinePosition.Bottom || position == LinePosition.All) {
            rect.set(paddingLeft, view.getHeight() - height, view.getWidth() - paddingRight, view.getHeight());
            canvas.drawRect(rect, paint);
        }
        if (position == LinePosition.Top || position == LinePosition.All) {
            rect.set(paddingLeft, 0, view.getWidth() - paddingRight, height);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // A ViewGroup's children would cover a line drawn in the underlay, so here it is drawn on
        // top, after them.
        if (view instanceof ViewGroup) {
            drawLine(canvas);
        }
    }

    @Override
    public void loadAttributes(Context context, TypedArray ta) {
        color = ta.getColor(R.styleable.TViewHelper_tLineColor, 0);
        paddingLeft = ta.getDimensionPixelSize(R.styleable.TViewHelper_tLinePaddingLeft, 0);
        paddingRight = ta.getDimensionPixelSize(R.styleable.TViewHelper_tLinePaddingRight, 0);
        height = ta.getDimensionPixelSize(R.styleable.TViewHelper_tLineHeight, 0);
        // Defaults to Bottom; an int that matches no LinePosition yields null and hides the line.
        position = LinePosition.fromValue(ta.getInt(R.styleable.TViewHelper_tLinePosition, LinePosition.Bottom.value));
    }

    @Override
    public void drawUnderlay(Canvas canvas) {
        if (!(view instanceof ViewGroup)) {
            drawLine(canvas);
        }
    }

    public void setColor(int color) {
        this.color = color;
        view.invalidate();
    }

    public void setHeight(int height) {
        this.height = height;
        view.invalidate();
    }

    /**
     * Unlike setColor and setHeight, this calls no invalidate, so the new values show at the next
     * redraw.
     */
    public void setPadding(int left, int right) {
        this.paddingLeft = left;
        this.paddingRight = right;
    }

    public void setPosition(LinePosition position) {
        this.position = position;
    }

    public enum LinePosition {
        Top(0), Bottom(1), All(2);
        public int value;

        LinePosition(int value) {
            this.value = value;
        }

        /**
         * Searches linearly by stored value and returns null when nothing matches.
         */
        public static LinePosition fromValue(int value) {
            for (LinePosition position : LinePosition.values()) {
                if (position.value == value) return position;
            }
            return null;
        }
    }
}
