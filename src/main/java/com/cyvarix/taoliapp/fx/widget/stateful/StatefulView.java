/*
 * Puts one content view and state screens for no network, error, empty and loading in a single
 * FrameLayout. State layouts are inflated only on demand, added hidden, and cached in views by
 * layout id, while the content view is cached under its own view id. Each state gets a ViewHelper
 * on first request, and its show hides every cached view before showing its own root. Layout ids
 * come from XML attributes or defaults and can be swapped later. Inflation callbacks run when a
 * layout is inflated, or at once if it already is.
 */
package com.cyvarix.taoliapp.fx.widget.stateful;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.collection.ArrayMap;

import com.cyvarix.taoliapp.fx.widget.R;

import app.strings.ResourceStrings;

import java.util.Map;

public class StatefulView extends FrameLayout {

    /**
     * Stays -1 until setContentView runs, either from wrap or from onFinishInflate when the XML
     * supplied a child.
     */
    public int contentViewId = -1;
    /**
     * Layout ids of the four states, read in the constructor and changed through the set…Layout
     * methods.
     */
    public int noNetworkLayoutId;
    public int errorLayoutId;
    public int emptyLayoutId;
    public int loadingLayoutId;

    /**
     * <layout id, inflated View>
     */
    public final Map<Integer, View> views = new ArrayMap<>();
    /**
     * {@link #inflateView} will call {@link OnViewInflatedListener#onInflated(View)}
     */
    public OnViewInflatedListener noNetworkCallback, errorCallback, emptyCallback, loadingCallback;

    // Private, so that Kotlin's `statefulView.loadingStateful` reads the getter, which creates the state view.
    private ViewHelper noNetworkStateful;
    private ViewHelper errorStateful;
    private ViewHelper emptyStateful;
    private ViewHelper loadingStateful;
    private ViewHelper normalStateful;

    /**
     * Created once from the view's context and used by inflateView for every state layout.
     */
    public final LayoutInflater inflater;

    /**
     * Wraps the first child of the activity's content frame, so the activity's content must
     * already be set; the wrapper takes that child's place.
     */
    public static StatefulView wrapActivity(Activity contextActivity) {
        final View contentView = ((ViewGroup) contextActivity.findViewById(android.R.id.content)).getChildAt(0);
        return wrap(contentView, true);
    }

    /**
     * Fragment.getView is null before the fragment's view exists, which makes wrap throw.
     */
    public static StatefulView wrapFragment(Fragment fragment) {
        return wrap(fragment.getView(), true);
    }

    /**
     * wrap a view to {@link StatefulView}
     *
     * @param contentView   wrap this view
     * @param attachToRoot whether attach {@link StatefulView} to the origin content view's {@link ViewGroup} parent
     * @return {@link StatefulView}
     */
    public static StatefulView wrap(View contentView, boolean attachToRoot) {
        if (contentView == null) {
            throw new RuntimeException("content view can not be null");
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // The wrapper takes the content's own params (a weight or a 0dp match-constraint size included);
        // inside the wrapper the content fills it. Adding it first would turn them into frame params.
        ViewGroup.LayoutParams originParams = contentView.getLayoutParams();
        // Stays 0 for a view without a parent; it is read only when re-attaching.
        int indexOfOriginChild = 0;

        if (parent != null) {
            indexOfOriginChild = parent.indexOfChild(contentView);
            // The content must leave its parent before it is added to the wrapper, since a view
            // can have only one parent.
            parent.removeView(contentView);
        }

        StatefulView stateView = new StatefulView(contentView.getContext());
        stateView.addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateView.setContentView(contentView);
        if (attachToRoot) {
            // Re-attaching needs the former parent, so a view without a parent can only be wrapped
            // with attachToRoot false.
            if (parent == null) {
                throw new RuntimeException("attachToRoot,parent view can not be null");
            }
            // Inserting at the old index keeps sibling order: content at index 2 puts the wrapper
            // back at index 2.
            parent.addView(stateView, indexOfOriginChild, originParams);
        }
        return stateView;
    }

    public StatefulView(Context context) {
        this(context, null);
    }

    public StatefulView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatefulView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        // Missing attributes fall back to the default stateful layouts. The TypedArray is recycled
        // right after the four reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatefulView);
        noNetworkLayoutId = a.getResourceId(R.styleable.StatefulView_sv_noNetworkLayoutId, R.layout.stateful_layout_error_no_network);
        errorLayoutId = a.getResourceId(R.styleable.StatefulView_sv_errorLayoutId, R.layout.stateful_layout_error);
        emptyLayoutId = a.getResourceId(R.styleable.StatefulView_sv_emptyLayoutId, R.layout.stateful_layout_empty);
        loadingLayoutId = a.getResourceId(R.styleable.StatefulView_sv_loadingLayoutId, R.layout.stateful_layout_loading);
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // A StatefulView declared in XML with no children keeps contentViewId at -1.
        if (getChildCount() == 0) {
            return;
        }
        // Only the first XML child stays as content: with three children, the last two are
        // removed.
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        setContentView(getChildAt(0));
    }

    /**
     * Keyed by the view's id, so a content view without an id is stored under View.NO_ID, which is
     * -1.
     */
    public void setContentView(View contentView) {
        this.contentViewId = contentView.getId();
        views.put(contentViewId, contentView);
    }

    /**
     * whether the cached view of the given layout id is currently visible.
     */
    public final boolean hasVisibleView(@LayoutRes int layoutId) {
        // Returns false for a missing entry, a null entry, or a view that is INVISIBLE or GONE.
        return views.containsKey(layoutId) && views.get(layoutId) != null && views.get(layoutId).getVisibility() == View.VISIBLE;
    }

    /**
     * A cached id returns its view without calling any callback again; only a first inflation adds
     * a view and notifies.
     */
    public final View inflateView(@LayoutRes int layoutId) {
        if (views.containsKey(layoutId)) {
            return views.get(layoutId);
        }
        // Inflating against this frame without attaching gives the view frame layout params from
        // its XML. Hiding it before addView keeps it unseen until a helper shows it.
        final View view = inflater.inflate(layoutId, this, false);
        view.setVisibility(View.GONE);
        // add hidden view to cache ,show gone
        addView(view);
        views.put(layoutId, view);
        // The checks run in this order and stop at the first match, so if two states share one
        // layout id, only the earlier state's callback runs. The content id matches none of them.
        if (layoutId == noNetworkLayoutId) {
            if (noNetworkCallback != null) {
                noNetworkCallback.onInflated(view);
            }
        } else if (layoutId == errorLayoutId) {
            if (errorCallback != null) {
                errorCallback.onInflated(view);
            }
        } else if (layoutId == emptyLayoutId) {
            if (emptyCallback != null) {
                emptyCallback.onInflated(view);
            }
        } else if (layoutId == loadingLayoutId) {
            if (loadingCallback != null) {
                loadingCallback.onInflated(view);
            }
        }
        return view;
    }

    public final void removeCachedView(@LayoutRes int layoutId) {
        // Drops the view from both the cache and this frame, so the next inflateView for that id
        // inflates a fresh copy.
        if (views.containsKey(layoutId)) {
            removeView(views.remove(layoutId));
        }
    }

    public StatefulView setEmptyLayout(@LayoutRes int layoutId) {
        // Setting the current id does nothing. Otherwise visibility is read before the old view
        // goes, and the helper is cleared so the getter rebuilds it for the new id. A visible old
        // empty layout is replaced by the new one at once; a hidden one leaves the new layout
        // uninflated.
        if (emptyLayoutId != layoutId) {
            final boolean hasShowing = hasVisibleView(emptyLayoutId);
            removeCachedView(emptyLayoutId);
            emptyStateful = null;
            emptyLayoutId = layoutId;
            if (hasShowing) {
                getEmptyStateful().show();
            }
        }
        return this;
    }

    /**
     * Same swap steps as setEmptyLayout, applied to the error state.
     */
    public StatefulView setErrorLayout(@LayoutRes int layoutId) {
        if (errorLayoutId != layoutId) {
            final boolean hasShowing = hasVisibleView(errorLayoutId);
            removeCachedView(errorLayoutId);
            errorStateful = null;
            errorLayoutId = layoutId;
            if (hasShowing) {
                getErrorStateful().show();
            }
        }
        return this;
    }

    /**
     * Same swap steps as setEmptyLayout, applied to the loading state.
     */
    public StatefulView setLoadingLayout(@LayoutRes int layoutId) {
        if (loadingLayoutId != layoutId) {
            final boolean hasShowing = hasVisibleView(loadingLayoutId);
            removeCachedView(loadingLayoutId);
            loadingStateful = null;
            loadingLayoutId = layoutId;
            if (hasShowing) {
                getLoadingStateful().show();
            }
        }
        return this;
    }

    /**
     * Same swap steps as setEmptyLayout, applied to the no-network state.
     */
    public StatefulView setNoNetworkLayout(@LayoutRes int layoutId) {
        if (noNetworkLayoutId != layoutId) {
            final boolean hasShowing = hasVisibleView(noNetworkLayoutId);
            removeCachedView(noNetworkLayoutId);
            noNetworkStateful = null;
            noNetworkLayoutId = layoutId;
            if (hasShowing) {
                getNoNetworkStateful().show();
            }
        }
        return this;
    }

    public ViewHelper getEmptyStateful() {
        // Asking for the helper the first time inflates the layout, so the hidden view is added
        // and the empty callback fires even before show.
        if (emptyStateful == null) {
            emptyStateful = new ViewHelper(inflateView(emptyLayoutId), views);
        }
        return emptyStateful;
    }

    public ViewHelper getErrorStateful() {
        if (errorStateful == null) {
            errorStateful = new ViewHelper(inflateView(errorLayoutId), views);
        }
        return errorStateful;
    }

    public ViewHelper getLoadingStateful() {
        if (loadingStateful == null) {
            loadingStateful = new ViewHelper(inflateView(loadingLayoutId), views);
        }
        return loadingStateful;
    }

    public ViewHelper getNoNetworkStateful() {
        if (noNetworkStateful == null) {
            noNetworkStateful = new ViewHelper(inflateView(noNetworkLayoutId), views);
        }
        return noNetworkStateful;
    }

    public ViewHelper getNormalStateful() {
        // contentViewId is the key setContentView used, so this finds the cached content view
        // instead of inflating.
        if (normalStateful == null) {
            normalStateful = new ViewHelper(inflateView(contentViewId), views);
        }
        return normalStateful;
    }

    public StatefulView setEmptyCallback(OnViewInflatedListener emptyCallback) {
        this.emptyCallback = emptyCallback;
        // A callback set after the layout was inflated runs at once on the cached view; otherwise
        // inflateView calls it later. Passing null clears it.
        if (emptyCallback != null && views.containsKey(emptyLayoutId)) {
            emptyCallback.onInflated(views.get(emptyLayoutId));
        }
        return this;
    }

    public StatefulView setErrorCallback(OnViewInflatedListener errorCallback) {
        this.errorCallback = errorCallback;
        if (errorCallback != null && views.containsKey(errorLayoutId)) {
            errorCallback.onInflated(views.get(errorLayoutId));
        }
        return this;
    }

    public StatefulView setLoadingCallback(OnViewInflatedListener loadingCallback) {
        this.loadingCallback = loadingCallback;
        if (loadingCallback != null && views.containsKey(loadingLayoutId)) {
            loadingCallback.onInflated(views.get(loadingLayoutId));
        }
        return this;
    }

    public StatefulView setNoNetworkCallback(OnViewInflatedListener noNetworkCallback) {
        this.noNetworkCallback = noNetworkCallback;
        if (noNetworkCallback != null && views.containsKey(noNetworkLayoutId)) {
            noNetworkCallback.onInflated(views.get(noNetworkLayoutId));
        }
        return this;
    }

    /**
     * Receives a state view once, right after its inflation or when set on a layout already
     * inflated.
     */
    public interface OnViewInflatedListener {
        void onInflated(View inflatedView);
    }

    /**
     * Handle for one cached view, built by the StatefulView getters. It holds a reference to the
     * StatefulView's own views map, so views inflated after the helper was made are still hidden
     * by show. Its setters return the helper for chaining.
     */
    public static class ViewHelper {
        public final View rootView;
        /**
         * {@link StatefulView}'s all views,cache Views
         */
        public final Map<Integer, View> views;
        /**
         * cache to find view
         */
        public final Map<Integer, View> viewCache = new ArrayMap<>();

        public ViewHelper(View rootView, Map<Integer, View> views) {
            this.rootView = rootView;
            this.views = views;
        }

        /**
         * viewId must exist under rootView, or the call fails on null; the same holds for the
         * other setters here.
         */
        public ViewHelper setOnClickListener2(@IdRes int viewId, View.OnClickListener listener) {
            findView(viewId).setOnClickListener(listener);
            return this;
        }

        /**
         * Looks in viewCache first, then searches rootView's subtree. An unknown id yields null,
         * and the cast is unchecked, so a wrong target type fails at the caller.
         */
        public <T extends View> T findView(@IdRes int viewId) {
            View view = viewCache.get(viewId);
            if (view == null) {
                view = getRootView().findViewById(viewId);
            }
            return (T) view;
        }

        public View getRootView() {
            return rootView;
        }

        public final void hideAll(View resource) {
            // Every cached view is set to GONE, the content view included.
            for (View view : views.values()) {
                view.setVisibility(View.GONE);
            }
        }

        public ViewHelper setBackgroundRes(@IdRes int viewId, @DrawableRes int resId) {
            findView(viewId).setBackgroundResource(resId);
            return this;
        }

        public ViewHelper setImageRes(@IdRes int viewId, @DrawableRes int resId) {
            ((ImageView) findView(viewId)).setImageResource(resId);
            return this;
        }

        public ViewHelper setTextRes(@IdRes int viewId, @StringRes int txtResId) {
            // Resolves the string through ResourceStrings.getString and hands it to setText2.
            return setText2(viewId, ResourceStrings.getString(txtResId));
        }

        public ViewHelper setText2(@IdRes int viewId, String text) {
            ((TextView) findView(viewId)).setText(text);
            return this;
        }

        public ViewHelper setTextColor2(@IdRes int viewId, @ColorRes int colorResId) {
            ((TextView) findView(viewId)).setTextColor(rootView.getResources().getColor(colorResId));
            return this;
        }

        public ViewHelper setTextSize2(@IdRes int viewId, float pixels) {
            ((TextView) findView(viewId)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, pixels);
            return this;
        }

        /**
         * show current view,hide all views
         */
        public void show() {
            // Hiding everything first, then showing this root, leaves only this view visible among
            // the cached ones. Calling show on the normal helper returns to the content.
            hideAll(rootView);
            rootView.setVisibility(View.VISIBLE);
        }
    }
}
