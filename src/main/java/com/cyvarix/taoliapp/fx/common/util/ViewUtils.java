package com.cyvarix.taoliapp.fx.common.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Null views are ignored.
     */
    public static void setVisibleOrGone(View item, boolean visible) {
        if (item != null) {
            item.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setVisibleOrGone(boolean visible, View... items) {
        // A null array is ignored, and so is each null element.
        if (items != null) {
            for (View item : items) {
                setVisibleOrGone(item, visible);
            }
        }
    }

    public static void setVisibleOrIn(View item, boolean visible) {
        if (item != null) {
            item.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static void setVisibleOrIn(boolean visible, View... items) {
        if (items != null) {
            for (View item : items) {
                setVisibleOrIn(item, visible);
            }
        }
    }

    public static void setTextIfEmptyWillGone(TextView textView, String text) {
        if (textView == null) {return;}
        // Empty or null text hides the view but leaves the old text in place. Non-empty text does
        // not make a hidden view visible again.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }
}
