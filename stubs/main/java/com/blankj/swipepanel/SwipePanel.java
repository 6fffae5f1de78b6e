// Stand-in for blankj's SwipePanel (com.blankj.swipepanel): a frame whose content it holds like a FrameLayout (edge swipes are not handled).
package com.blankj.swipepanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipePanel extends FrameLayout {
    public SwipePanel(Context context) {
        super(context);
    }

    public SwipePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
