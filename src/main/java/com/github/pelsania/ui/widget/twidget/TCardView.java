/*
 * Extends CardView so a TViewHelper can paint an underlay before the card's own content and an
 * overlay after its children, and can follow drawable state changes. Every constructor funnels
 * into the three-argument one, which defaults to the card view style attribute and gives the
 * helper no style resource.
 */
package com.github.pelsania.ui.widget.twidget;

import viewhelper.TViewHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class TCardView extends androidx.cardview.widget.CardView {

    public final TViewHelper viewHelper = new TViewHelper(this);

    public TCardView(Context context){
        this(context, null);
    }
    public TCardView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.cardview.R.attr.cardViewStyle);
    }

    public TCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The default style attribute is passed up and also reaches the helper.
        super(context, attrs, defStyleAttr);
        viewHelper.init(context, attrs, defStyleAttr, 0);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Children are drawn by super first, so the overlay lands above them.
        viewHelper.drawOverlay(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {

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
        // Java runs field initializers only after the superclass constructor returns, so a call
        // made during construction sees viewHelper as null.
        if (this.viewHelper != null) {
            this.viewHelper.refreshState();
        }
    }

    public TViewHelper getViewHelper(){
        return viewHelper;
    }
}
