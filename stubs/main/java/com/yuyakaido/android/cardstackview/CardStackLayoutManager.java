// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): lays the adapter's items out as a stack, the top
// card in front and the next ones smaller behind it; swiping the top card away shows the next one.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private int topPosition;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = new ArrayList<>();
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator = new LinearInterpolator();
    private CardStackSettings swipeSettings = new CardStackSettings.Builder().build();
    private View appeared;
    boolean telling; // while the listener hears of a swipe or a new top card: CardStackView.swipe() then takes no card

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (topPosition > count) {
            topPosition = count;
        }
        int last = Math.min(count, topPosition + visibleCount) - 1;
        for (int i = last; i >= topPosition; i--) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            layoutDecoratedWithMargins(v, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int depth = i - topPosition;
            float scale = (float) Math.pow(scaleInterval, depth);
            v.setScaleX(scale);
            v.setScaleY(scale);
            v.setTranslationX(0);
            v.setRotation(0);
            float shift = depth * translationInterval * v.getResources().getDisplayMetrics().density;
            // StackFrom.Left and Right give the back cards no shift here, so they stack with no
            // offset; the library shifts them sideways.
            v.setTranslationY(stackFrom == StackFrom.Top ? -shift : stackFrom == StackFrom.Bottom ? shift : 0);
        }
        View top = topPosition < count ? findViewByPosition(topPosition) : null;
        if (top != null && top != appeared) {
            appeared = top;
            telling = true;
            listener.onCardAppeared(top, topPosition);
            telling = false;
        }
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        // as the library does: a removal before the top card moves the top back to it (to the last card at most)
        if (positionStart < topPosition) {
            topPosition = Math.max(0, Math.min(positionStart, getItemCount() - 1));
        }
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
        requestLayout();
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        // A count below 1 becomes 1 here, whereas the library throws an IllegalArgumentException
        // for it.
        this.visibleCount = Math.max(1, visibleCount);
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = new ArrayList<>(directions);
    }

    public void setCanScrollHorizontal(boolean can) {
        canScrollHorizontal = can;
    }

    public void setCanScrollVertical(boolean can) {
        canScrollVertical = can;
    }

    public void setSwipeableMethod(SwipeableMethod method) {
        swipeableMethod = method;
    }

    public void setOverlayInterpolator(Interpolator interpolator) {
        overlayInterpolator = interpolator;
    }

    public void setSwipeAnimationSetting(CardStackSettings settings) {
        swipeSettings = settings;
    }

    CardStackSettings getSwipeAnimationSetting() {
        return swipeSettings;
    }

    boolean canDrag(float dx, float dy) {
        return swipeableMethod.canSwipeManually() && (canScrollHorizontal && dx != 0 || canScrollVertical && dy != 0);
    }

    float getSwipeThreshold() {
        return swipeThreshold;
    }

    float getMaxDegree() {
        return maxDegree;
    }

    boolean allows(Direction direction) {
        return directions.isEmpty() || directions.contains(direction);
    }

    void dragged(Direction direction, float ratio) {
        listener.onCardDragging(direction, overlayInterpolator.getInterpolation(Math.min(1f, ratio)));
    }

    void canceled() {
        listener.onCardCanceled();
    }

    /** The top card has left the stack in direction: the next one becomes the top. */
    void swiped(Direction direction) {
        View gone = findViewByPosition(topPosition);
        topPosition++;
        telling = true;
        listener.onCardSwiped(direction);
        // onCardDisappeared is called here only when the last card leaves the stack; the library
        // calls it for each card that leaves the top.
        if (topPosition >= getItemCount() && gone != null) {
            listener.onCardDisappeared(gone, topPosition - 1);
        }
        telling = false;
        requestLayout();
    }
}
