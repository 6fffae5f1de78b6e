/*
 * Adds load-more paging to a swipe-to-refresh layout. After inflation it looks for a RecyclerView
 * among its children or their direct children and attaches a LoadMoreScrollListener. When the list
 * cannot scroll further down, that listener calls OnLoadListener.onLoad, unless a footer load is
 * in progress or noMore is set. The caller reports load progress through setFooterLoading or
 * setLoading, and setLoading(false) also ends the refresh spinner.
 */
package com.github.pelsania.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

public class RefreshLoadLayout extends SwipeRefreshLayout {

    public RecyclerView recyclerView;
    public boolean footerLoading;
    public boolean noMore;
    /**
     * Set by checkLoadMore: true when it last fired onLoad, false when the list could still scroll
     * down. Nothing in this class reads it.
     */
    public boolean loadingState;
    public OnLoadListener onLoadListener;

    public RefreshLoadLayout(Context context) {
        this(context, null);
    }

    public RefreshLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerLoading = false;
        noMore = false;
    }

    /**
     * Any reflection failure, such as a missing field, is only printed, and the field is left
     * unchanged.
     */
    public static void setFieldValue(String className, String fieldName, Object object, Object value) {
        try {
            Class<?> clasz = Class.forName(className);
            Field field = clasz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(object, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        // Searches only two levels deep. The outer loop also stops once the inner loop has found a
        // list, because that inner break only leaves the inner loop.
        for (int i = 0; i < count && recyclerView == null; i++) {
            View childView = getChildAt(i);
            if (childView instanceof RecyclerView) {
                recyclerView = (RecyclerView) childView;
                break;
            } else if (childView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) childView;
                int childCount = viewGroup.getChildCount();
                for (int i1 = 0; i1 < childCount; i1++) {
                    childView = viewGroup.getChildAt(i1);
                    if (childView instanceof RecyclerView) {
                        recyclerView = (RecyclerView) childView;
                        break;
                    }
                }
            }
        }
        // Without a RecyclerView no listener is attached, so onLoad is never called.
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new LoadMoreScrollListener());
    }

    public boolean isFooterLoading() {
        return footerLoading;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setFooterLoading(boolean footerLoading) {
        this.footerLoading = footerLoading;
    }

    public void setLoading(boolean footerLoading) {
        this.footerLoading = footerLoading;
        if (!footerLoading) {
            setRefreshing(false);
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    // Overrides SwipeRefreshLayout's private target view via reflection
    public void setTarget(View target) {
        setFieldValue(SwipeRefreshLayout.class.getName(), "mTarget", this, target);
    }

    public interface OnLoadListener {
        void onLoad(RefreshLoadLayout layout);
    }

    public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        public boolean scrolledDown = false;

        public LoadMoreScrollListener() {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            this.scrolledDown = dy > 0;
            if (dy > 0) {
                checkLoadMore();
            }
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // State 0 is the idle state, so a fling that moved down checks again once it settles.
            if (newState == 0 && this.scrolledDown) {
                checkLoadMore();
            }
        }

        public final void checkLoadMore() {
            // A positive direction means downward, so a list that can still scroll is not yet at
            // its end.
            if (recyclerView.canScrollVertically(1)) {
                loadingState = false;
            } else if (!footerLoading && onLoadListener != null && !noMore) {
                loadingState = true;
                onLoadListener.onLoad(RefreshLoadLayout.this);
            }
        }
    }
}
