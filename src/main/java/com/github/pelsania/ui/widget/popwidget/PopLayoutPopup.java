/*
 * A PopupWindow version of the same pop-up: a full-width, transparent-background window over an
 * Activity's decor view, holding a PopLayout with bottom-aligned content. showAtDecorView places
 * the window and then starts the slide-in. dismiss() and taps on the empty layout start the hide
 * animation, and its final-hide listener calls the base dismiss to close the window.
 */
package com.github.pelsania.ui.widget.popwidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public class PopLayoutPopup extends PopupWindow {
    public PopLayout popLayout;
    public boolean autoHideOnClick = true;
    public boolean animateDismiss = true;
    public Context context;

    public PopLayoutPopup(Context context) {
        // The context must be an Activity. The height is copied from the decor view's measured
        // height at construction time, so it is 0 if the decor view has not been measured yet.
        View decorView = ((Activity) context).getWindow().getDecorView();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(decorView.getMeasuredHeight());
        this.context = context;
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background lets outside touches reach the PopupWindow's outside-touch
        // handling, and the zero alpha keeps it invisible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        popLayout = new PopLayout(context);
        popLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoHideOnClick && !popLayout.isShowing()) {
                    popLayout.hideWithAnimation();
                }
            }
        });
        popLayout.setOnFinallyHideListener(new PopLayout.OnFinallyHideListener() {
            @Override
            public void onFinallyHide() {
                // The base dismiss is reached only here, after the hide animation has finished.
                PopLayoutPopup.super.dismiss();
            }
        });
        super.setContentView(popLayout);
    }

    public void setAnimateDismiss(boolean animateDismiss) {
        this.animateDismiss = animateDismiss;
    }

    public void setContentLayout(int layoutId) {
        // Inflating with a null root drops the XML root's layout params, so this relies on
        // addViewWithRule creating fresh full-width, wrap-height params.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        addViewWithRule(view, RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    public void addViewWithRule(View view, int verb) {
        if (null != popLayout) {
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            rlParams.addRule(verb);
            popLayout.addView(view, rlParams);
        }
    }

    @Override
    public void dismiss() {
        if (animateDismiss) {
            popLayout.hideWithAnimation();
        }
    }

    public void addContent(View content, ViewGroup.LayoutParams params) {
        if (null != popLayout) {
            popLayout.addView(content, params);
        }
    }

    public void setAutoHideOnClick(boolean autoHideOnClick) {
        this.autoHideOnClick = autoHideOnClick;
    }

    public void showAtDecorView() {
        // Gravity.TOP with zero offsets lines the window up with the top of the decor view,
        // matching the height taken from it; the content animation starts once the window is
        // showing.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP, 0, 0);
        popLayout.showWithAnimation();
    }

    @Override
    public void setContentView(View view) {
        addViewWithRule(view, RelativeLayout.ALIGN_PARENT_BOTTOM);
    }
}
