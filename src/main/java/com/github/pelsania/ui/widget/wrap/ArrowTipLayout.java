/*
 * Shows a tooltip bubble with an arrow pointing at an anchor view, inside a PopupWindow placed
 * above, below, left or right of it. showAt waits for the anchor's layout if needed and then calls
 * show. show builds a container holding the triangle and the tip view, measures it against the
 * anchor's window location to set x, y and the arrow offset, then opens the popup and plays a
 * scale-and-slide entry. Dismissal through the popup runs dismissAnimated, whose end callback
 * calls dismissPopup to really close it. The dismissing flag and the popup field keep these steps
 * from repeating.
 */
package com.github.pelsania.ui.widget.wrap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.thread.AppUtils;

import com.github.pelsania.common.DrawableUtils;
import com.github.pelsania.ui.widget.graph.TriangleView;

import app.activity2.ConfigWatcher;

public class ArrowTipLayout {
    public final int animDuration = 150;
    public TriangleView triangle;
    public LinearLayout container;
    public CharSequence text;
    public int inset = 0;
    /**
     * Triangle size in pixels: offset.x is its width and offset.y its height in the container.
     */
    public Point offset = new Point(AppUtils.dpToPx(16), AppUtils.dpToPx(6));
    public int arrowColor = Color.BLACK;
    public int textColor = Color.WHITE;
    /**
     * In dp units; createTipView applies it with COMPLEX_UNIT_DIP.
     */
    public int textSize = 13;
    public int x;
    public int y;
    public int margin;
    public Position position = Position.Bottom;
    public View anchor;
    public View customView;
    public TipPopupWindow popup;
    /**
     * The container's scale pivot, set to the triangle's center so the entry animation grows out
     * of the arrow.
     */
    public int pivotX;
    /**
     * Set while the exit animation runs, so repeated dismiss calls start it only once; show clears
     * it.
     */
    public boolean dismissing = false;

    /**
     * These static helpers route the deferred layout and animation callbacks back into the
     * instance.
     */
    public static void showAfterLayout(ArrowTipLayout tipLayout, View anchor) {
        tipLayout.show(anchor);
    }

    public static void dismissAfterLayout(ArrowTipLayout tipLayout) {
        tipLayout.dismissPopup();
    }

    public final void measureAnchor() {
        // UNSPECIFIED is the mode constant 0, so both specs mean unspecified mode with size 0, and
        // the container takes its natural size.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        computePosition(location);
    }

    public final void computePosition(int[] location) {
        // By default the container is centered horizontally on the anchor's center.
        int x = location[0] + anchor.getMeasuredWidth() / 2 - container.getMeasuredWidth() / 2;
        int y = 0;
        if (position == Position.Top || position == Position.Bottom) {
            LinearLayout.MarginLayoutParams layoutParams = (LinearLayout.MarginLayoutParams) triangle.getLayoutParams();
            // Right overflow example with screen 1080, inset 0, anchor at 1000 of width 40,
            // container 200 and triangle 48. The right edge is 1120, which exceeds 1080, so x
            // becomes 880 and leftMargin is (1000 - 880 - 24) + 20 = 116. That puts the arrow
            // center at 880 + 140 = 1020, the anchor's center.
            if ((location[0] + anchor.getMeasuredWidth() / 2 + container.getMeasuredWidth() / 2) > AppUtils.getScreenWidth() - inset) {
                x = AppUtils.getScreenWidth() - inset - container.getMeasuredWidth();
                // [triangle visual center - container visual center] + [triangle visual center - triangle container center]
                layoutParams.leftMargin = (location[0] - (AppUtils.getScreenWidth() - inset - container.getMeasuredWidth()) - triangle.getMeasuredWidth() / 2) + anchor.getMeasuredWidth() / 2;
            } else if (location[0] + anchor.getMeasuredWidth() / 2 - container.getMeasuredWidth() / 2 < 0) {
                // Left overflow: the margin is the anchor's center minus half the triangle width,
                // counted from the screen's left edge.
                layoutParams.leftMargin = location[0] + anchor.getMeasuredWidth() / 2 - triangle.getMeasuredWidth() / 2;
            } else {
                // Centered case: the triangle sits in the middle of the container.
                layoutParams.leftMargin = container.getMeasuredWidth() / 2 - triangle.getMeasuredWidth() / 2;
            }

            pivotX = layoutParams.leftMargin + triangle.getMeasuredWidth() / 2;
            triangle.setLayoutParams(layoutParams);

            if (position == Position.Top) {
                y = location[1] - container.getMeasuredHeight() - margin;
            } else if (position == Position.Bottom) {
                y = location[1] + anchor.getMeasuredHeight() + margin;
            }
        }
        // Side placements leave the triangle's margin untouched and center the container
        // vertically on the anchor.
        if (position == Position.Left || position == Position.Right) {
            x = position == Position.Left ? location[0] - container.getMeasuredWidth() - margin : location[0] + anchor.getMeasuredWidth() + margin;
            y = location[1] + anchor.getMeasuredHeight() / 2 - container.getMeasuredHeight() / 2;
        }
        this.x = x;
        this.y = y;
    }

    public void dismissAnimated() {
        // isShowing guards against a popup that is already gone, and dismissing guards against a
        // second run mid-animation.
        if (isShowing() && !dismissing) {
            dismissing = true;

            int y = 0;
            // The shrink also slides toward the anchor: down for a tip above it, up for a tip
            // below it. Side tips only shrink.
            if (position == Position.Top) {
                y = container.getMeasuredHeight();
            } else if (position == Position.Bottom) {
                y = -container.getMeasuredHeight();
            } else if (position == Position.Left) {
                y = 0;
                container.getMeasuredWidth();
            } else {
                y = 0;
                container.getMeasuredWidth();
            }

            container.animate()
                    .scaleX(0.0f).scaleY(0.0f)
                    .x(0).y(y)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            dismissAfterLayout(ArrowTipLayout.this);
                        }
                    })
                    .setDuration(animDuration)
                    .start();
        }
    }

    public void onDismiss() {
        dismissPopup();
    }

    public final void show(View anchor) {
        // Closes any earlier popup without animation, so only one is open per instance.
        dismissPopup();
        dismissing = false;
        // A fresh container and triangle are built on every show, so setter changes made since the
        // last show apply.
        container = createContainer(anchor);
        this.anchor = anchor;
        // Must run before showAtLocation, since it fills x and y.
        measureAnchor();
        popup = new TipPopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background leaves only the container's bubble and arrow visible.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // Focusable and outside-touchable, so a touch outside or Back dismisses the popup through
        // dismiss, which animates.
        popup.setFocusable(true);

        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        startEnterAnimation();
    }

    public final View createTipView(Context context) {
        if (customView != null) {
            // A view can have only one parent, so a custom view reused from an earlier show is
            // detached first.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            return customView;
        }
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);
        // The bubble uses the arrow color, so body and arrow read as one shape.
        textView.setBackgroundDrawable(DrawableUtils.createRoundRect(arrowColor, AppUtils.dpToPx(2)));
        textView.setPadding(AppUtils.dpToPx(10), AppUtils.dpToPx(8),
                AppUtils.dpToPx(10), AppUtils.dpToPx(8));
        return textView;
    }

    public final void dismissPopup() {
        // popup is nulled after closing, so isShowing turns false and a later show starts clean.
        if (isShowing()) {
            popup.superDismiss();
            popup = null;
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public final LinearLayout createContainer(View anchor) {
        LinearLayout stack = new LinearLayout(anchor.getContext());
        triangle = new TriangleView(anchor.getContext());
        triangle.setColor(arrowColor);
        applyTrianglePosition();
        // Side tips stack horizontally; top and bottom tips stack vertically.
        stack.setOrientation(position == Position.Left || position == Position.Right ?
                LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(offset.x, offset.y);


        // The triangle comes first for tips below or right of the anchor, so it always sits
        // between the anchor and the bubble.
        if (position == Position.Bottom || position == Position.Right) {
            stack.addView(triangle, layoutParams);
            stack.addView(createTipView(anchor.getContext()),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            stack.addView(createTipView(anchor.getContext()),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            stack.addView(triangle, layoutParams);
        }

        return stack;
    }

    public final void applyTrianglePosition() {
        // Maps each tip side to its opposite TriangleView side, the side facing the anchor.
        if (position == Position.Bottom) {
            triangle.setPosition(TriangleView.Position.Top);
        } else if (position == Position.Top) {
            triangle.setPosition(TriangleView.Position.Bottom);
        } else if (position == Position.Left) {
            triangle.setPosition(TriangleView.Position.Right);
        } else {
            triangle.setPosition(TriangleView.Position.Left);
        }
    }

    /**
     * Takes effect at the next show, when createContainer sizes the triangle.
     */
    public void setOffset(int x, int y) {
        offset = new Point(x, y);
    }

    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setInset(int inset) {
        this.inset = inset;
    }

    public void setTextResource(int textId) {
        text = AppUtils.getCachedString(textId);
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void showAt(View anchor) {
        // The activity's end (a configuration change too) dismisses the popup directly without animation.
        ConfigWatcher.registerDestroyListener(anchor.getContext(), new ConfigWatcher.ConfigCallback() {
            @Override
            public void onActivityDestroyed2() {
                onDismiss();
            }
        });
        // Measuring needs the anchor's size and location, so an anchor that is not laid out yet
        // defers show until its first global layout.
        if (ViewCompat.isLaidOut(anchor)) {
            show(anchor);
        } else {
            anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first, so the tip is shown only once and not on every later layout
                    // pass.
                    anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    showAfterLayout(ArrowTipLayout.this, anchor);
                }
            });
        }
    }

    public final void startEnterAnimation() {
        int y = 0;
        if (position == Position.Top) {
            y = container.getMeasuredHeight();
        } else if (position == Position.Bottom) {
            y = -container.getMeasuredHeight();
        } else if (position == Position.Left) {
            y = 0;
            container.getMeasuredWidth();
        } else {
            y = 0;
            container.getMeasuredWidth();
        }

        container.setPivotX(pivotX);

        // Starts shrunk to nothing and shifted by the container height toward the anchor. It then
        // scales to full size and slides to its laid-out spot.
        container.setScaleX(0.0f);
        container.setScaleY(0.0f);
        container.setX(0);
        container.setY(y);
        container.animate()
                .scaleX(1.0f).scaleY(1.0f)
                .x(0).y(0)
                .setDuration(animDuration)
                .start();
    }

    public class TipPopupWindow extends PopupWindow {

        /**
         * Not focusable at construction; show turns focus on afterwards.
         */
        public TipPopupWindow(View container, int wrapContent, int wrapContent1) {
            super(container, wrapContent, wrapContent1, false);
        }

        public void superDismiss() {
            // The only path that really closes the window, used by dismissPopup.
            super.dismiss();
        }

        // Runs the exit animation first; the real dismiss happens when it ends.
        @Override
        public void dismiss() {
            dismissAnimated();
        }
    }

    public enum Position {
        Left(0), Top(1), Right(2), Bottom(3);
        public int value;

        Position(int value) {
            this.value = value;
        }

        /**
         * Searches TriangleView.Position, not this enum, for a matching value and returns null
         * when none matches.
         */
        public static TriangleView.Position fromValue(int value) {
            for (TriangleView.Position position : TriangleView.Position.values()) {
                if (position.value == value) return position;
            }
            return null;
        }
    }
}
