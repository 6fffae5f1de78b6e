/*
 * A blank view whose measured height is the status bar height from AppUtils, whatever the parent
 * allows, while its width is measured normally.
 */
package com.github.pelsania.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.thread.AppUtils;

public class StatusView extends View {

    public StatusView(Context context) {
        // Only this one-argument constructor also sets the minimum height.
        this(context, null);
        setMinimumHeight(AppUtils.getStatusBarHeight());
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AppUtils.getStatusBarHeight(), MeasureSpec.EXACTLY));
    }
}
