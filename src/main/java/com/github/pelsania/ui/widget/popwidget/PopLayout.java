/*
 * A RelativeLayout that slides one content child in from, and back out to, the parent edge it is
 * aligned to, while fading the whole layout's alpha, and that also lets that child be dragged down
 * and flung away. showWithAnimation and hideWithAnimation choose the content child, then drive the
 * ViewPropertyAnimator slide in runShowAnimation or inline. A ViewDragHelper receives every touch
 * event through onInterceptTouchEvent and onTouchEvent, and computeScroll keeps advancing its
 * settle animation. A hide animation or a finished fling-dismiss both end by calling the
 * OnFinallyHideListener, which the hosting dialog or popup uses to really dismiss itself.
 */
package com.github.pelsania.ui.widget.popwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pelsania.alib.R;

import app.async.Logger2;

/**
 * PopLayout base on ViewDragHelper
 * - Support show and hide with animate
 * - Support to drag down this view, dismiss when elevation speed > 500
 * - Only added one view can take effect, the other will ignore
 */
public class PopLayout extends RelativeLayout {

    public static final int DEFAULT_SHOW_DURATION = 250;
    public static final int DEFAULT_HIDE_DURATION = 250;
    public static final int SLOW_DURATION = 400;
    public View targetView;
    /**
     * Set to true when a show or hide animation starts and back to false in that animation's end
     * listener, so it works as an in-progress guard that makes repeated show/hide calls return
     * early.
     */
    public boolean shown = false;
    /**
     * The child that the animations move; reassigned on every showWithAnimation and
     * hideWithAnimation call.
     */
    public View contentView;
    public int showDuration = DEFAULT_SHOW_DURATION;
    public int hideDuration = DEFAULT_HIDE_DURATION;
    /**
     * Drives the vertical drag; final because it is created once in the constructor and is also
     * used from within its own callback.
     */
    public final ViewDragHelper dragHelper;
    /**
     * Set when a release was fast enough to fling the child off-screen, so the next idle drag
     * state is treated as a finished dismissal instead of a snap-back.
     */
    public boolean dismissOnDrag;
    public float dragOffset;
    public OnFinallyHideListener onFinallyHideListener;

    public PopLayout(Context context) {
        this(context, null);
    }


    public PopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopLayout);
        //兼容一下多变量
        if (typedArray.hasValue(R.styleable.PopLayout_pl_AnimateShowHideTime)) {
            // One combined attribute overrides both durations; otherwise each falls back to its
            // own attribute, defaulting to 250 ms.
            showDuration = hideDuration = typedArray.getInteger(R.styleable.PopLayout_pl_AnimateShowHideTime, DEFAULT_SHOW_DURATION);
        } else {
            showDuration = typedArray.getInteger(R.styleable.PopLayout_pl_AnimateShowTime, DEFAULT_SHOW_DURATION);
            hideDuration = typedArray.getInteger(R.styleable.PopLayout_pl_AnimateHideTime, DEFAULT_HIDE_DURATION);
        }
        typedArray.recycle();
        // Sensitivity is left at the helper's default; the callback below lets any child be
        // captured and keeps the drag vertical only.
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return true;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return 0;
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                Logger2.d("onViewPositionChanged dy = %d", dy);
            }

            // When the child can still scroll further down and the finger moves up, the child is
            // pinned at its resting top (parent height minus child height) so the upward gesture
            // does not move it; in every other case it follows the finger. Example: parent 1000
            // px, child 400 px, so the pinned top is 600.
            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                Logger2.d("clampViewPositionVertical top = %d, dy = %d", top, dy);
                //如果底部view可以滚动，就不允许下拉动作
                return child.canScrollVertically(1) && dy < 0 ? getMeasuredHeight() - child.getMeasuredHeight() : top;
            }

            // Runs once the fling started in onViewReleased has settled; resetting the flag first
            // means a later drag that snaps back will not fire the listener again.
            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                Logger2.d("onViewDragStateChanged: %d", state);
                if (state == ViewDragHelper.STATE_IDLE && dismissOnDrag) {
                    dismissOnDrag = false;
                    if (null != onFinallyHideListener) {
                        onFinallyHideListener.onFinallyHide();
                    }
                }
            }

            // yvel is in pixels per second and positive downward. Above 500 the child slides to
            // top = parent height, fully below the visible area. Otherwise it settles back to the
            // bottom-aligned resting top. Invalidating starts the computeScroll loop that animates
            // either slide.
            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                //丢手，根据手指运动的速度来判断
                if (yvel > 500) {
                    //如果运动速度>500,直接开始下拉消失
                    dragHelper.smoothSlideViewTo(releasedChild, 0, getMeasuredHeight());
                    //标记为经过下拉消失
                    dismissOnDrag = true;
                } else {
                    //没有达到临界值，恢复到显示位置
                    dragHelper.settleCapturedViewAt(0, getMeasuredHeight() - releasedChild.getMeasuredHeight());
                }
                Logger2.d("松手: y = %f", yvel);
                PopLayout.this.invalidate();
            }
        });
    }

    /**
     * Each frame advances the helper's settle animation and asks for another frame until it
     * reports that settling is finished; without this, smoothSlideViewTo and settleCapturedViewAt
     * would never move the view.
     */
    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    /**
     * Needs contentView to be measured already, which is why showWithAnimation waits for layout
     * before calling it. The layout fades to full alpha while the content slides from just outside
     * its aligned edge to its resting spot.
     */
    public final void runShowAnimation() {
        ViewGroup.LayoutParams params = this.contentView.getLayoutParams();
        if (null == params) {
            return;
        }
        animate()
                .alpha(1f)
                .setDuration(showDuration)
                .start();
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) params;
        // With neither a top nor a bottom rule the slide is horizontal; otherwise it is vertical.
        if (rlParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] == 0 &&
                rlParams.getRules()[RelativeLayout.ALIGN_PARENT_TOP] == 0) {
            int startX = 0;
            int endX = 0;
            // Right-aligned content enters from the right edge: with a 1080 px parent and 300 px
            // content it moves from x=1080 to x=780. Any other horizontal case starts one content
            // width off the left and ends at x=0.
            if (rlParams.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] != 0) {
                startX = getMeasuredWidth();
                endX = getMeasuredWidth() - contentView.getMeasuredWidth();
            } else {
                //默认
                startX = -contentView.getMeasuredWidth();
            }
            contentView.setX(startX);
            contentView.animate()
                    .x(endX)
                    .setDuration(showDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            shown = false;
                        }
                    })
                    .start();

        } else {
            int startY = 0;
            int endY = 0;
            // Bottom-aligned content rises from below the parent to height minus content height.
            // Any other case drops from one content height above the top to y=0.
            if (rlParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0) {
                startY = getMeasuredHeight();
                endY = getMeasuredHeight() - contentView.getMeasuredHeight();
            } else {
                //默认
                startY = -contentView.getMeasuredHeight();
            }
            contentView.setY(startY);
            contentView.animate()
                    .y(endY)
                    .setDuration(showDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            shown = false;
                        }
                    })
                    .start();
        }
    }


    /**
     * Scans children from last to first, so the topmost child under the point wins. It compares
     * against on-screen window coordinates, so x and y must be window coordinates too. It recurses
     * only into LinearLayout, and returns that recursion's result directly, even when it is null.
     * It returns the first NestedScrollView, RecyclerView, ListView or ScrollView that contains
     * the point, or null.
     */
    public View findScrollableViewAt(ViewGroup viewGroup, int x, int y) {
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View childView = viewGroup.getChildAt(i);
            int[] position = new int[2];
            childView.getLocationInWindow(position);
            int viewX = position[0];
            int viewY = position[1];
            Rect rect = new Rect(viewX, viewY, viewX + childView.getMeasuredWidth(), viewY + childView.getMeasuredHeight());
            if (rect.contains(x, y)) {
                if (childView instanceof LinearLayout) {
                    return findScrollableViewAt((ViewGroup) childView, x, y);
                }
                if (childView instanceof NestedScrollView ||
                        childView instanceof RecyclerView ||
                        childView instanceof ListView ||
                        childView instanceof ScrollView) {
                    Logger2.d("scroll view");
                    return childView;
                }
            }
        }
        return null;
    }


    /**
     * Mirrors runShowAnimation: the layout fades to alpha 0 and the content slides back out past
     * its aligned edge. Only when that slide ends does the layout become GONE and the final-hide
     * listener fire.
     */
    public void hideWithAnimation() {
        /*
         * 隐藏该view但是不去掉
         */
        contentView = getChildAt(0);
        // The last VISIBLE child becomes the content; with no visible child the first child is
        // used.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == View.VISIBLE) {
                contentView = getChildAt(i);
            }
        }
        if (shown) {
            return;
        }
        shown = true;
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        if (null == params) {
            return;
        }
        animate()
                .alpha(0f)
                .setDuration(hideDuration)
                .start();

        // Exit targets use the same rules as on show: right-aligned content goes to x = parent
        // width, other horizontal content goes to minus its width, bottom-aligned content goes to
        // y = parent height, and other vertical content goes to minus its height.
        if (params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] == 0 &&
                params.getRules()[RelativeLayout.ALIGN_PARENT_TOP] == 0) {
            int endX = 0;
            if (params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] != 0) {
                endX = getMeasuredWidth();
            } else {
                endX = -contentView.getMeasuredWidth();
            }
            contentView.animate()
                    .x(endX)
                    .setDuration(hideDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        // Clearing the guard here, after the slide, lets a later show run; the
                        // listener is where the hosting window actually closes.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            shown = false;
                            setVisibility(View.GONE);
                            if (null != onFinallyHideListener) {
                                onFinallyHideListener.onFinallyHide();
                            }
                        }
                    })
                    .start();

        } else {
            int endY = 0;
            if (params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0) {
                endY = getMeasuredHeight();
            } else {
                endY = -contentView.getMeasuredHeight();
            }
            contentView.animate()
                    .y(endY)
                    .setDuration(hideDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            shown = false;
                            setVisibility(View.GONE);
                            if (null != onFinallyHideListener) {
                                onFinallyHideListener.onFinallyHide();
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * True only while a show or hide animation is running, because of how shown is toggled; it
     * does not report whether the content is on screen.
     */
    public boolean isShowing() {
        return shown;
    }

    /**
     * Picks the content child the same way as hideWithAnimation. It makes the layout visible
     * again, since a previous hide left it GONE, and starts the slide once sizes are known.
     */
    public void showWithAnimation() {
        contentView = getChildAt(0);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == VISIBLE) {
                contentView = getChildAt(i);
            }
        }
        if (shown) {
            return;
        }
        shown = true;
        // In case it was previously hidden
        setVisibility(View.VISIBLE);

        // If the layout has been done, do the animation now, otherwise register a listener to do it as
        // soon as we have our size
        if (ViewCompat.isLaidOut(this)) {
            runShowAnimation();
        } else {
            // Before the first layout the measured sizes are zero, so the start and end positions
            // would be wrong; the one-shot listener removes itself and then animates with real
            // sizes.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    runShowAnimation();
                }
            });
        }
    }

    /**
     * Letting the drag helper decide lets a downward drag over a child steal the gesture from that
     * child.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event also goes to the superclass so that a click listener set on this layout still
        // receives taps.
        dragHelper.processTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setAnimateHideTime(int dur) {
        this.hideDuration = dur;
    }

    /**
     * Sets the show and hide durations together, like the combined XML attribute.
     */
    public void setAnimateShowHideTime(int dur) {
        this.showDuration = hideDuration = dur;
    }

    public void setAnimateShowTime(int dur) {
        this.showDuration = dur;
    }

    public void setOnFinallyHideListener(OnFinallyHideListener listener) {
        this.onFinallyHideListener = listener;
    }

    public interface OnFinallyHideListener {

        void onFinallyHide();

    }
}
