/*
 * A plain View carrying a TViewHelper. The helper draws an underlay before the view's own drawing
 * and an overlay after it, and is passed size changes and drawable state refreshes.
 */
package com.github.pelsania.ui.widget.twidget;

import viewhelper.TViewHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class TView extends View {

    public final TViewHelper viewHelper = new TViewHelper(this);

    public TView(Context context){
        this(context, null);
    }

    public TView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
        // The helper is initialized after super, so attributes reach it only once the base View is
        // built; no style resource is given.
        viewHelper.init(context, attrs, defStyleAttr, 0);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        viewHelper.drawOverlay(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {

        viewHelper.drawUnderlay(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwarded after super so the helper sees the size that has already been applied.
        this.viewHelper.onSizeChanged(w,h,oldw,oldh);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        this.viewHelper.refreshState();
    }

    public TViewHelper getViewHelper(){
        return viewHelper;
    }
}
