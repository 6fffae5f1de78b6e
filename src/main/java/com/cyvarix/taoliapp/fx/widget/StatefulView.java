/*
 * Wraps a content view in a FrameLayout that shows one screen at a time: the content, or a
 * no-network, error, empty or loading layout. A state layout is inflated only when it is first
 * requested. It is then added as a hidden child and recorded in a map keyed by its layout resource
 * id, while the content is keyed by its view id. Each state is reached through a cached Stateful
 * handle that shares that map, so calling show() on any handle hides every recorded view and
 * reveals its own. Inflate listeners let callers set up a state layout once it exists. Changing a
 * state's layout id drops the old view and handle.
 */
package com.cyvarix.taoliapp.fx.widget;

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

import androidx.collection.ArrayMap;

import java.util.Collection;
import java.util.Map;

public class StatefulView extends FrameLayout {
    
    private final LayoutInflater mInflater;
    /**
     * Shared by reference with every Stateful handle, so show() on any handle sees every state
     * view and the content registered here.
     */
    private final Map<Integer, View> mLayouts = new ArrayMap<>();
    
    /**
     * Default to built-in layouts unless XML attributes override them in the constructor.
     */
    private int mNoNetworkLayoutId;
    private int mErrorLayoutId;
    private int mEmptyLayoutId;
    private int mLoadingLayoutId;
    
    /**
     * A content view without an id also reports -1 (View.NO_ID), so it is stored under the same
     * key as no content at all.
     */
    private int mContentId = -1;
    private OnInflateListener mOnNoNetworkInflateListener;
    private OnInflateListener mOnErrorInflateListener;
    private OnInflateListener mOnEmptyInflateListener;
    private OnInflateListener mOnLoadingInflateListener;
    
    /**
     * Built lazily by the matching get...Stateful method and then reused; setting a new layout id
     * for a state resets its handle to null so the next call rebuilds it.
     */
    private Stateful mNoNetworkStateful;
    private Stateful mExceptionStateful;
    private Stateful mEmptyStateful;
    private Stateful mLoadingStateful;
    private Stateful mNormalStateful;
    
    // 包裹Activity
    public static StatefulView wrap(Activity activity) {
        // Takes the first child of the window's content frame, which is the root of the activity's
        // layout, and puts the wrapper in its place.
        return wrap(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), true);
    }
    
    // 包裹Fragment
    public static StatefulView wrap(Fragment fragment) {
        // getView() is null before the fragment's view exists, and wrap then throws.
        return wrap(fragment.getView(), true);
    }
    
    /**
     * Moves the content view into a new StatefulView that it fills, then registers it as the
     * content. With useParent false the wrapper is returned unattached and the caller must add it,
     * even though the content has already left its old parent.
     */
    public static StatefulView wrap(View contentView, boolean useParent) {
        if (contentView == null) {
            throw new RuntimeException("content view can not be null");
        }
        int position = 0;
        
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // Kept before the content is added below, which would turn them into frame params.
        ViewGroup.LayoutParams originParams = contentView.getLayoutParams();
        if (parent != null) {
            // 记录contentview的位置
            position = parent.indexOfChild(contentView);
            // A view can have only one parent, so it must be detached before it is added to the
            // wrapper; the removed index keeps the wrapper in the same place among its siblings.
            parent.removeView(contentView);
        }
        // 构建StatefulView
        StatefulView statefulView = new StatefulView(contentView.getContext());
        statefulView.addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statefulView.setContentView(contentView);
        // 设置新布局
        if (useParent) {
            if (parent == null) {
                // By this point the content has already been moved into the wrapper, so the
                // failure leaves it detached from the rest of the tree.
                throw new RuntimeException("attachToRoot,parent view can not be null");
            }
            // Reuses the content view's own layout params, so the wrapper is sized and placed as
            // the content view was; inside the wrapper the content fills it.
            parent.addView(statefulView, position, originParams);
        }
        return statefulView;
    }
    
    public StatefulView(Context context) {
        this(context, null);
    }
    
    public StatefulView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public StatefulView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
        // attrs is null when the view is built from code, so every lookup then falls back to its
        // default layout.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatefulView);
        mNoNetworkLayoutId = a.getResourceId(R.styleable.StatefulView_sv_noNetworkLayoutId, R.layout.stateful_layout_error_no_network);
        mErrorLayoutId = a.getResourceId(R.styleable.StatefulView_sv_errorLayoutId, R.layout.stateful_layout_error);
        mEmptyLayoutId = a.getResourceId(R.styleable.StatefulView_sv_emptyLayoutId, R.layout.stateful_layout_empty);
        mLoadingLayoutId = a.getResourceId(R.styleable.StatefulView_sv_loadingLayoutId, R.layout.stateful_layout_loading);
        a.recycle();
    }
    
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A wrapper declared in XML with no children has no content to register.
        if (getChildCount() == 0) {
            return;
        }
        // Only the first XML child is treated as content; extra children are removed so they do
        // not stack on top of it in the frame.
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        View contentView = getChildAt(0);
        setContentView(contentView);
    }
    
    /**
     * Registers the content under its id so show() on any state hides it and getNormalStateful can
     * find it. It must run before getNormalStateful is first called, because a later call does not
     * rebuild the cached normal handle.
     */
    public void setContentView(View contentView) {
        mContentId = contentView.getId();
        mLayouts.put(mContentId, contentView);
    }
    
    /**
     * Returns false for a layout that was never inflated, so an uninflated state is never re-shown
     * by the setters below.
     */
    private boolean checkLayoutVisibility(int layoutId) {
        if (mLayouts.containsKey(layoutId)) {
            View view = mLayouts.get(layoutId);
            return (view != null && view.getVisibility() == VISIBLE);
        }
        return false;
    }
    
    /**
     * If the old layout was on screen, the new one is inflated and shown at once; otherwise its
     * inflation waits until getNoNetworkStateful is called. Passing the current id does nothing.
     */
    public StatefulView setNoNetworkLayout(int layoutId) {
        if (mNoNetworkLayoutId != layoutId) {
            boolean isVisibility = checkLayoutVisibility(mNoNetworkLayoutId);
            removeLayout(mNoNetworkLayoutId);
            mNoNetworkStateful = null;
            mNoNetworkLayoutId = layoutId;
            if (isVisibility) {
                getNoNetworkStateful().show();
            }
        }
        return this;
    }
    
    /**
     * Follows the same steps as setNoNetworkLayout for the error state.
     */
    public StatefulView setErrorLayout(int layoutId) {
        if (mErrorLayoutId != layoutId) {
            boolean isVisibility = checkLayoutVisibility(mErrorLayoutId);
            removeLayout(mErrorLayoutId);
            mExceptionStateful = null;
            mErrorLayoutId = layoutId;
            if (isVisibility) {
                getErrorStateful().show();
            }
        }
        return this;
    }
    
    public StatefulView setEmptyLayout(int layoutId) {
        if (mEmptyLayoutId != layoutId) {
            boolean isVisibility = checkLayoutVisibility(mEmptyLayoutId);
            removeLayout(mEmptyLayoutId);
            mEmptyStateful = null;
            mEmptyLayoutId = layoutId;
            if (isVisibility) {
                getEmptyStateful().show();
            }
        }
        return this;
    }
    
    public StatefulView setLoadingLayout(int layoutId) {
        if (mLoadingLayoutId != layoutId) {
            boolean isVisibility = checkLayoutVisibility(mLoadingLayoutId);
            removeLayout(mLoadingLayoutId);
            mLoadingStateful = null;
            mLoadingLayoutId = layoutId;
            if (isVisibility) {
                getLoadingStateful().show();
            }
        }
        return this;
    }
    
    /**
     * The view is removed from both the map and the child list, so a later request for the same id
     * inflates a fresh copy.
     */
    private void removeLayout(int layoutId) {
        if (mLayouts.containsKey(layoutId)) {
            View view = mLayouts.remove(layoutId);
            removeView(view);
        }
    }
    
    
    /**
     * If the layout already exists, the listener is called at once with it, so setup runs whether
     * the listener is set before or after inflation. Passing null only clears the listener.
     */
    public StatefulView setOnNetworkInflateListener(OnInflateListener l) {
        mOnNoNetworkInflateListener = l;
        if (mOnNoNetworkInflateListener != null && mLayouts.containsKey(mNoNetworkLayoutId)) {
            mOnNoNetworkInflateListener.onInflate(mLayouts.get(mNoNetworkLayoutId));
        }
        return this;
    }
    
    public StatefulView setOnErrorInflateListener(OnInflateListener l) {
        mOnErrorInflateListener = l;
        if (mOnErrorInflateListener != null && mLayouts.containsKey(mErrorLayoutId)) {
            mOnErrorInflateListener.onInflate(mLayouts.get(mErrorLayoutId));
        }
        return this;
    }
    
    public StatefulView setOnEmptyInflateListener(OnInflateListener l) {
        mOnEmptyInflateListener = l;
        if (mOnEmptyInflateListener != null && mLayouts.containsKey(mEmptyLayoutId)) {
            mOnEmptyInflateListener.onInflate(mLayouts.get(mEmptyLayoutId));
        }
        return this;
    }
    
    public StatefulView setOnLoadingInflateListener(OnInflateListener l) {
        mOnLoadingInflateListener = l;
        if (mOnLoadingInflateListener != null && mLayouts.containsKey(mLoadingLayoutId)) {
            mOnLoadingInflateListener.onInflate(mLayouts.get(mLoadingLayoutId));
        }
        return this;
    }
    
    /**
     * The first call inflates through layout(), which adds the hidden view to this frame and fires
     * the loading inflate listener.
     */
    public Stateful getLoadingStateful() {
        if (mLoadingStateful == null) {
            mLoadingStateful = new Stateful(layout(mLoadingLayoutId), mLayouts);
        }
        return mLoadingStateful;
    }
    
    public Stateful getNoNetworkStateful() {
        if (mNoNetworkStateful == null) {
            mNoNetworkStateful = new Stateful(layout(mNoNetworkLayoutId), mLayouts);
        }
        return mNoNetworkStateful;
    }
    
    public Stateful getErrorStateful() {
        if (mExceptionStateful == null) {
            mExceptionStateful = new Stateful(layout(mErrorLayoutId), mLayouts);
        }
        return mExceptionStateful;
    }
    
    public Stateful getEmptyStateful() {
        if (mEmptyStateful == null) {
            mEmptyStateful = new Stateful(layout(mEmptyLayoutId), mLayouts);
        }
        return mEmptyStateful;
    }
    
    /**
     * Looks the content up by mContentId, so the content must have been registered by wrap,
     * onFinishInflate or setContentView before the first call.
     */
    public Stateful getNormalStateful() {
        if (mNormalStateful == null) {
            mNormalStateful = new Stateful(layout(mContentId), mLayouts);
        }
        return mNormalStateful;
    }
    
    /**
     * Returns the recorded view if there is one. Otherwise it inflates with this frame as root but
     * not attached, so the XML layout params are built as FrameLayout params, then adds the view
     * hidden and records it.
     */
    private View layout(int layoutId) {
        if (mLayouts.containsKey(layoutId)) {
            return mLayouts.get(layoutId);
        }
        View layout = mInflater.inflate(layoutId, this, false);
        
        layout.setVisibility(GONE);
        this.addView(layout);
        mLayouts.put(layoutId, layout);
        // Ids are compared in a fixed order and only the first match's listener runs; if error and
        // empty share one id, only the error listener fires.
        if (layoutId == mNoNetworkLayoutId) {
            if (mOnNoNetworkInflateListener != null) {
                mOnNoNetworkInflateListener.onInflate(layout);
            }
        } else if (layoutId == mErrorLayoutId) {
            if (mOnErrorInflateListener != null) {
                mOnErrorInflateListener.onInflate(layout);
            }
        } else if (layoutId == mEmptyLayoutId) {
            if (mOnEmptyInflateListener != null) {
                mOnEmptyInflateListener.onInflate(layout);
            }
        } else if (layoutId == mLoadingLayoutId) {
            if (mOnLoadingInflateListener != null) {
                mOnLoadingInflateListener.onInflate(layout);
            }
        }
        return layout;
    }
    
    public interface OnInflateListener {
        void onInflate(View view);
    }
    
    /**
     * A handle on one state's view, with chained helpers that find child views by id and set text,
     * colors, size, images, backgrounds and click listeners.
     */
    public static class Stateful {
        
        private final View mView;
        private final Map<Integer, View> views = new ArrayMap<>();
        private final Map<Integer, View> layouts;
        
        Stateful(View v,Map<Integer, View> layouts) {
            this.mView = v;
            this.layouts = layouts;
        }
        
        /**
         * Checks the local map first, then searches this state's view. The cast follows the
         * caller's target type, so a wrong type throws ClassCastException, and a missing id
         * returns null, which makes the setters below throw.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = getView().findViewById(id);
            }
            return (T) view;
        }
        
        public View getView() {
            return mView;
        }
        
        public Stateful setText(int viewId, String txt) {
            TextView textView = findView(viewId);
            textView.setText(txt);
            return this;
        }
        
        /**
         * Resolves the string resource through this state's view, then delegates to the String
         * overload.
         */
        public Stateful setText(int viewId, int txtId) {
            String txt = this.getView().getResources().getString(txtId);
            return setText(viewId, txt);
        }
        
        public Stateful setTextColor(int viewId, int colorId) {
            TextView textView = findView(viewId);
            textView.setTextColor(this.mView.getResources().getColor(colorId));
            return this;
        }
        
        public Stateful setTextSize(int viewId,float size){
            TextView textView = findView(viewId);
            // The size is read as sp, so it scales with the user's font setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
            return this;
        }
        
        public Stateful setImageRes(int viewId, int res) {
            ImageView imageView = findView(viewId);
            imageView.setImageResource(res);
            return this;
        }
        
        public Stateful setBackground(int viewId, int colorId) {
            View view = findView(viewId);
            view.setBackgroundResource(colorId);
            return this;
        }
        
        public Stateful addListener(int viewId, View.OnClickListener listener) {
            View view = findView(viewId);
            view.setOnClickListener(listener);
            return this;
        }
        
        /**
         * Hides every view recorded in the shared map, including the content and the other states,
         * and then shows this one. Views no longer in the map, such as replaced layouts, keep
         * their current visibility.
         */
        public void show() {
            goneOther(mView);
            mView.setVisibility(VISIBLE);
        }
        
        private void goneOther(View view) {
            Collection<View> views = layouts.values();
            for (View v : views) {
                v.setVisibility(GONE);
            }
        }
    }
}
