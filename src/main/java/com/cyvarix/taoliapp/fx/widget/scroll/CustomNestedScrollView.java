/*
 * Lets this vertical NestedScrollView leave sideways drags to a horizontal RecyclerView among its
 * direct children when that list has items off screen. On every intercept call it first scans the
 * children for such a list. It then compares the current touch point with the last recorded one. A
 * mostly sideways move is not intercepted; every other event goes to NestedScrollView's own
 * intercept logic.
 */
package com.cyvarix.taoliapp.fx.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomNestedScrollView extends NestedScrollView {

    public float lastX;
    public float lastY;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // check for a horizontal RecyclerView whose items do not all fit on screen
        boolean shouldDisallowInterceptTouchEvent = false;
        // Only direct children are scanned, and a single list with hidden items is enough to set
        // the flag.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) childView;
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager &&
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int itemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // With 10 items and positions 0 to 3 visible, 3 is not 9, so not every item
                    // fits and the flag is set.
                    if (firstVisibleItemPosition != 0 || lastVisibleItemPosition != itemCount - 1) {
                        shouldDisallowInterceptTouchEvent = true;
                        break;
                    }
                }
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float currentX = event.getX();
            float currentY = event.getY();
            float diffX = currentX - lastX;
            float diffY = currentY - lastY;
            // A move from (100, 50) to (130, 55) gives 30 against 5, so the event is left to the
            // child. This return skips the update below, so the next move is measured from the
            // older point.
            if (Math.abs(diffX) > Math.abs(diffY) && shouldDisallowInterceptTouchEvent) {
                return false;
            }
        }
        lastX = event.getX();
        lastY = event.getY();
        return super.onInterceptTouchEvent(event);
    }

}
