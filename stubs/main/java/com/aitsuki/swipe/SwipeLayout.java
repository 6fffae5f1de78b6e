// Stand-in for swipe-menu-recyclerview (com.aitsuki.swipe): a row whose content (the child without layout_gravity)
// slides aside to show its menus (children with gravity start or end) when swiped, if the swipe flags allow.
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    private int swipeFlags = LEFT | RIGHT;
    private int offset;
    private float downX;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Which ways may be swiped: LEFT (content moves left, the end menu shows), RIGHT, both or 0 for none. */
    public void setSwipeFlags(int flags) {
        swipeFlags = flags;
        if (flags == 0) {
            offset = 0;
            requestLayout();
        }
    }

    public int getSwipeFlags() {
        return swipeFlags;
    }

    private View child(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int g = Gravity.getAbsoluteGravity(((LayoutParams) v.getLayoutParams()).gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == 0 ? ((LayoutParams) v.getLayoutParams()).gravity == LayoutParams.UNSPECIFIED_GRAVITY : g == gravity) {
                return v;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        View content = child(0);
        View end = child(Gravity.RIGHT);
        View start = child(Gravity.LEFT);
        if (content != null) {
            content.layout(-offset, 0, w - offset, h);
        }
        if (end != null) {
            end.layout(w - offset, 0, w - offset + end.getMeasuredWidth(), h);
        }
        if (start != null) {
            start.layout(-offset - start.getMeasuredWidth(), 0, -offset, h);
        }
    }

    private int clamp(int value) {
        View end = child(Gravity.RIGHT);
        View start = child(Gravity.LEFT);
        int max = (swipeFlags & LEFT) != 0 && end != null ? end.getMeasuredWidth() : 0;
        int min = (swipeFlags & RIGHT) != 0 && start != null ? -start.getMeasuredWidth() : 0;
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return swipeFlags != 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = clamp(offset + (int) (downX - ev.getX()));
                downX = ev.getX();
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = clamp(offset > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE);
                offset = Math.abs(offset) > Math.abs(target) / 2 ? target : 0;
                requestLayout();
                return true;
            default:
                return swipeFlags != 0;
        }
    }
}
