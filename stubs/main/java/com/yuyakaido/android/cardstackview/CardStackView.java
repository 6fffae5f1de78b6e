// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): a RecyclerView of a card stack whose top card is
// dragged by hand or swiped away by code (a swipe asked for while its listener is being called takes no card).
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    private float downX;
    private float downY;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CardStackLayoutManager manager() {
        return getLayoutManager() instanceof CardStackLayoutManager ? (CardStackLayoutManager) getLayoutManager() : null;
    }

    private View top() {
        CardStackLayoutManager m = manager();
        return m == null ? null : m.findViewByPosition(m.getTopPosition());
    }

    /** Swipes the top card away as the layout manager's swipe settings say. */
    public void swipe() {
        // The swipeable method is not checked here, so a code swipe still goes with Manual or
        // None; the library swipes by code only for AutomaticAndManual or Automatic.
        CardStackLayoutManager m = manager();
        View top = top();
        if (m == null || top == null || m.telling) {
            return;
        }
        CardStackSettings s = m.getSwipeAnimationSetting();
        float tx = s.direction == Direction.Left ? -getWidth() * 2f : s.direction == Direction.Right ? getWidth() * 2f : 0;
        float ty = s.direction == Direction.Top ? -getHeight() * 2f : s.direction == Direction.Bottom ? getHeight() * 2f : 0;
        top.animate().translationX(tx).translationY(ty).setDuration(s.duration).setInterpolator(s.interpolator)
                .withEndAction(() -> m.swiped(s.direction)).start();
    }

    private static Direction direction(float dx, float dy) {
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        }
        CardStackLayoutManager m = manager();
        return m != null && e.getActionMasked() == MotionEvent.ACTION_MOVE && m.canDrag(e.getX() - downX, e.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        CardStackLayoutManager m = manager();
        View top = top();
        if (m == null || top == null) {
            return super.onTouchEvent(e);
        }
        float dx = e.getX() - downX;
        float dy = e.getY() - downY;
        Direction d = direction(dx, dy);
        float ratio = Math.max(Math.abs(dx) / Math.max(1, getWidth()), Math.abs(dy) / Math.max(1, getHeight()));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                top.setRotation(m.getMaxDegree() * dx / Math.max(1, getWidth()));
                m.dragged(d, ratio);
                return true;
            case MotionEvent.ACTION_UP:
                if (ratio >= m.getSwipeThreshold() && m.allows(d)) {
                    // A hand swipe replaces the app's swipe animation setting with a default one
                    // in the swipe's direction, so later code swipes use it; the library leaves
                    // the app's setting alone.
                    m.setSwipeAnimationSetting(new CardStackSettings.Builder().setDirection(d).build());
                    swipe();
                } else {
                    top.animate().translationX(0).translationY(0).rotation(0).setDuration(Duration.Fast.duration).start();
                    m.canceled();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                top.setTranslationX(0);
                top.setTranslationY(0);
                top.setRotation(0);
                m.canceled();
                return true;
            default:
                return true;
        }
    }
}
