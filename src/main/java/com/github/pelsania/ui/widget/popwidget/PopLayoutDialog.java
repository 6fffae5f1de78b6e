/*
 * A dimmed dialog whose whole window is a PopLayout, with the caller's content placed inside it
 * aligned to the bottom. show() shows the dialog first and then starts the slide-in. dismiss()
 * only starts the hide animation; the real dismissal happens in the final-hide listener, which
 * calls the base dismiss. Taps on the empty layout start that same hide path unless
 * autoHideOnClick is off.
 */
package com.github.pelsania.ui.widget.popwidget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.thread.AppUtils;
import com.github.pelsania.alib.R;
import dialog.BaseDialog;

public class PopLayoutDialog extends BaseDialog {
    public PopLayout popLayout;
    public boolean autoHideOnClick = true;
    public boolean animateDismiss = true;
    public Context context;

    public PopLayoutDialog(Context context) {
        super(context, R.style.DimDialogStyle);
        this.context = context;
        popLayout = new PopLayout(getContext());
        // Hides only when no show or hide animation is in progress, so a tap during the slide-in
        // is ignored.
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
                // The only path by which an animated dismiss reaches the base dialog's dismiss.
                PopLayoutDialog.super.dismiss();
            }
        });
    }

    @Override
    public void dismissWithoutAnimation() {
        super.dismiss();
    }

    public void addContent(View content, ViewGroup.LayoutParams params) {
        popLayout.addView(content, params);
    }

    public void setAnimateDismiss(boolean animateDismiss) {
        this.animateDismiss = animateDismiss;
    }

    @Override
    public void dismiss() {
        if (animateDismiss) {
            popLayout.hideWithAnimation();
        }
    }

    /**
     * Keeps a view's existing RelativeLayout params when it has some, so margins from inflated XML
     * survive. Otherwise it uses full width and wrapped height. The verb is then added as a rule,
     * which for setContentView is ALIGN_PARENT_BOTTOM.
     */
    public void addViewWithRule(View view, int verb) {
        RelativeLayout.LayoutParams rlParams =
                (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (null == rlParams) {
            rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        rlParams.addRule(verb);
        popLayout.addView(view, rlParams);
    }

    public void setAutoHideOnClick(boolean autoHideOnClick) {
        this.autoHideOnClick = autoHideOnClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base setContentView is called explicitly because this class overrides setContentView
        // to put views inside popLayout. The window is then stretched to the screen width and full
        // height, so the slide has the whole screen to move across.
        super.setContentView(popLayout);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AppUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating against popLayout without attaching creates RelativeLayout params from the
        // XML, which addViewWithRule then keeps.
        View view = LayoutInflater.from(context).inflate(layoutResID, popLayout, false);
        addViewWithRule(view, RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    @Override
    public void setContentView(View view) {
        addViewWithRule(view, RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    @Override
    public void show() {
        super.show();
        popLayout.showWithAnimation();
    }
}
