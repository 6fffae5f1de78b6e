/*
 * Extends FrameLayout so a TViewHelper draws an underlay beneath the layout's own drawing and an
 * overlay on top of its children, and is told of drawable state changes. Every constructor funnels
 * into the four-argument one, which hands the helper the same style attribute and style resource
 * given to the superclass.
 */
package com.github.pelsania.ui.widget.twidget;

import viewhelper.TViewHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TFrameLayout extends FrameLayout {

    public final TViewHelper viewHelper = new TViewHelper(this);

    public TFrameLayout(Context context){
        this(context, null);
    }

    public TFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        viewHelper.init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        viewHelper.drawOverlay(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Drawn before super so the layout's own drawing paints over the underlay.
        viewHelper.drawUnderlay(canvas);
        super.onDraw(canvas);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Field initializers run only after the superclass constructor returns, so a call made
        // during construction sees viewHelper as null.
        if (this.viewHelper != null) {
            this.viewHelper.refreshState();
        }
    }

    public TViewHelper getViewHelper(){
        return viewHelper;
    }
}
