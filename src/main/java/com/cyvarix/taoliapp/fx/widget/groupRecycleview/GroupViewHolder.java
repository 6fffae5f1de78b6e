/*
 * Wraps one RecyclerView row and caches its child views by id, so adapter code can set text,
 * images, colours, visibility and debounced clicks through chained calls. Every setter gets its
 * target through findView, which checks the sparse array first and calls findViewById only on a
 * miss. Each setter does nothing when the id is not found and returns this, so a chain keeps going
 * past missing views. The setters that take a resource id also skip a value of zero.
 */
package com.cyvarix.taoliapp.fx.widget.groupRecycleview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    /**
     * 用来存放控件的View集合
     */
    public SparseArray<View> views = new SparseArray<>();

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 根据id设置是否可见
     *
     * @param viewId    viewId
     * @param isVisible isVisible
     */
    public GroupViewHolder setVisibleOrGone(int viewId, boolean isVisible) {
        View view = findView(viewId);
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 根据id设置是否不可见
     *
     * @param viewId    viewId
     * @param isVisible isVisible
     */
    public GroupViewHolder setVisibleOrInvisible(int viewId, boolean isVisible) {
        View view = findView(viewId);
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    /**
     * 根据id得到相应的View
     *
     * @param viewId viewId
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong type, for example setImageRes on an id that
        // is a TextView, throws ClassCastException at the caller's assignment, not here.
        return (T) view;
    }

    /**
     * 根据id设置背景色
     *
     * @param viewId viewId
     * @param color  color
     */
    public GroupViewHolder setBackgroundColor(int viewId, int color) {
        View view = findView(viewId);
        if (view != null) {
            view.setBackgroundColor(color);
        }
        return this;
    }

    public GroupViewHolder setBackgroundRes(int viewId, int backRes) {
        View view = findView(viewId);
        // A zero resource id leaves the current background in place rather than clearing it.
        if (view != null && backRes != 0) {
            view.setBackgroundResource(backRes);
        }
        return this;
    }

    /**
     * 根据id设置显示的图片
     *
     * @param viewId viewId
     * @param bm     bm
     */
    public GroupViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView image = findView(viewId);
        if (image != null) {
            image.setImageBitmap(bm);
        }
        return this;
    }

    public GroupViewHolder setImageDrawable(int viewId, Drawable bm) {
        ImageView image = findView(viewId);
        if (image != null) {
            image.setImageDrawable(bm);
        }
        return this;
    }

    /**
     * 根据id设置显示的图片
     *
     * @param viewId viewId
     * @param resId  resId
     */
    public GroupViewHolder setImageRes(int viewId, int resId) {
        ImageView image = findView(viewId);
        // A zero resource id keeps the current image, so it cannot be used to clear the image;
        // pass a null Drawable to setImageDrawable for that.
        if (image != null && resId != 0) {
            image.setImageResource(resId);
        }
        return this;
    }

    /**
     * 根据id设置防抖点击监听（350毫秒）
     *
     * @param viewId        viewId
     * @param onClickListener onClickListener
     */
    public GroupViewHolder setDebouncedClick(int viewId, final View.OnClickListener onClickListener) {
        View view = findView(viewId);
        if (view != null) {
            // Hands the 350 ms window to ClickUtils, which wraps the listener so that repeated
            // taps inside the window are dropped.
            ClickUtils.applySingleDebouncing(view, 350L, onClickListener);
        }
        return this;
    }

    /**
     * 设置字符串文字
     *
     * @param viewId viewId
     * @param resId  resId
     */
    public GroupViewHolder setTextRes(int viewId, int resId) {
        TextView view = findView(viewId);
        if (view != null && resId != 0) {
            view.setText(resId);
        }
        return this;
    }

    /**
     * 设置字符串文字
     *
     * @param viewId viewId
     * @param text   text
     */
    public GroupViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    /**
     * 设置文字颜色
     *
     * @param viewId viewId
     * @param textColor  textColor
     */
    public GroupViewHolder setTextColor(int viewId, int textColor) {
        TextView view = findView(viewId);
        if (view != null) {
            view.setTextColor(textColor);
        }
        return this;
    }

    /**
     * 设置字体大小
     *
     * @param viewId   viewId
     * @param textSize textSize
     */
    public GroupViewHolder setTextSize(int viewId, int textSize) {
        TextView view = findView(viewId);
        if (view != null) {
            // The int is widened to float and read by TextView in scaled-pixel units.
            view.setTextSize(textSize);
        }
        return this;
    }

    /**
     * 设置View显示/隐藏
     *
     * @param viewId     viewId
     * @param visibility visibility
     */
    public GroupViewHolder setVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        if (view != null) {
            // Takes a raw View constant, VISIBLE, INVISIBLE or GONE, for callers that already hold
            // one.
            view.setVisibility(visibility);
        }
        return this;
    }
}
