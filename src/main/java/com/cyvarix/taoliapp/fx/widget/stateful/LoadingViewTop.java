/*
 * Inflates a layout that holds a LoadingView and passes every visibility change of this container
 * down to it, so hiding or showing the container also pauses or plays the inner animation.
 */
package com.cyvarix.taoliapp.fx.widget.stateful;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cyvarix.taoliapp.fx.widget.R;

public class LoadingViewTop extends LinearLayout {

    public final LoadingView loadingView;

    public LoadingViewTop(Context context) {
        this(context, null);
    }

    public LoadingViewTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_loading_top, this, true);
        loadingView = findViewById(R.id.loadingView);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        loadingView.setVisibility(visibility);
    }
}
