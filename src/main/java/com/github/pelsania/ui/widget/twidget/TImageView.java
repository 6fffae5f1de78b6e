/*
 * Extends AppCompatImageView so a TViewHelper paints an underlay before the image and an overlay
 * after it, and refreshes with the drawable state. Constructors funnel into the three-argument
 * one, which passes no style resource to the helper.
 */
package com.github.pelsania.ui.widget.twidget;

import viewhelper.TViewHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class TImageView extends androidx.appcompat.widget.AppCompatImageView {

    public final TViewHelper viewHelper = new TViewHelper(this);

    public TImageView(Context context){
        this(context, null);
    }
    public TImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
        viewHelper.init(context, attrs, defStyleAttr, 0);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        viewHelper.drawOverlay(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Drawn before super so the image paints over the underlay.
        viewHelper.drawUnderlay(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Can be reached from the superclass constructor before viewHelper's initializer has run.
        if (this.viewHelper != null) {
            this.viewHelper.refreshState();
        }
    }

    public TViewHelper getViewHelper(){
        return viewHelper;
    }
}
