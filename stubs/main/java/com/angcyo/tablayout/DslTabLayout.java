// Stand-in for DslTabLayout (com.angcyo.tablayout): a row of tab views (its children) with a line under the selected one;
// tapping a tab selects it and tells the listeners.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DslTabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int index, boolean fromUser);
    }

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int currentItemIndex = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // Indicator colour, height and width are fixed here and the attributes are ignored, unlike
        // the library, which reads its indicator settings from XML attributes.
        indicatorPaint.setColor(0xFFFF4257);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true));
        if (currentItemIndex < 0) {
            setCurrentItem(0, false);
        }
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int index, boolean fromUser) {
        if (index < 0 || index >= getChildCount() || index == currentItemIndex) {
            return;
        }
        currentItemIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        invalidate();
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            l.onTabSelected(index, fromUser);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentItemIndex >= 0 && currentItemIndex < getChildCount()) {
            View tab = getChildAt(currentItemIndex);
            float h = 3 * getResources().getDisplayMetrics().density;
            float w = tab.getWidth() / 3f;
            float cx = tab.getLeft() + tab.getWidth() / 2f;
            canvas.drawRect(cx - w / 2, getHeight() - h, cx + w / 2, getHeight(), indicatorPaint);
        }
    }
}
